package com.solvetix.Utils;

/**
 * 打点统计发给服务器的数据
 */
public class Constant {
	/** 屏幕宽*高 */
	public static String WandH = "";
	/** 本机IP */
	public static String IP = "";
	/** 服务器是否已应答：1 已应答，3 未应答 */
	public static String status = "";
	/**
	 * PostUtil.postRequst reads all these fields at the moment it is called, so set them first.
	 */
	public static String type_flag = "";
	public static String PAGE_ID = "";
	public static String COME_FROM = "";
	/** 频道 */
	public static String channel = "";
}
