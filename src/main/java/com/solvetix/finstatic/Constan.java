/*
 * Public static fields, none final, so any code may reassign them at runtime.
 */
package com.solvetix.finstatic;

public class Constan {
	public static  String GJIDNUM ="c199,c7,c2,c186,c0,c5";//这个ID
	public static  String GJIDPIC ="./Public/upload/material/20151021/5626fe49eb2c0.jpg,./Public/upload/material/20151021/5626fe49ecb07.jpg,./Public/upload/material/20151021/5626fe49eee34.jpg,./Public/upload/material/20151021/5626fe49ef9ef.jpg,./Public/upload/material/20151021/5626fe49f05a4.jpg,./Public/upload/material/20151021/5626fe49f115e.jpg";//这个是图片
	public static  String GJIDNAME ="汽车,财经,笑话,体育,推荐,小游戏";//这个是名称
	/**
	 * Equals the first GJIDNUM entry; classificationFragment copies it into its request URL when
	 * that class loads, so a later reassignment does not change that URL.
	 */
	public static  String CLASSIFICATIONID ="c199";//这个是分类的ID
	public static int marketid = 12;
}
