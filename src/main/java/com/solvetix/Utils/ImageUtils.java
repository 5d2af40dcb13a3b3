package com.solvetix.Utils;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 图片缓存到SD卡
 */
public class ImageUtils {
	/**
	 * Evaluated once, when the class loads.
	 */
	public static final String CACHE_DIR = Environment.getExternalStorageDirectory() + "/TQZX/cache";

	/** 由地址生成文件名 */
	public static String getName(String url) {
		try {
			// Encoding keeps the slashes of the address out of the file name, e.g. "a/b.jpg"
			// becomes "a%2Fb.jpg".
			return URLEncoder.encode(url, "utf-8");
		} catch (UnsupportedEncodingException e) {
			return String.valueOf(url.hashCode());
		}
	}

	public static void saveImg(String url, byte[] data) {
		File dir = new File(CACHE_DIR);
		// The result is ignored; if the folder can't be made, the write below fails and is only
		// logged.
		dir.mkdirs();
		try {
			FileOutputStream os = new FileOutputStream(new File(dir, getName(url)));
			try {
				os.write(data);
			} finally {
				os.close();
			}
		} catch (IOException e) {
			Log.e("moreten", "图片保存失败：" + url, e);
		}
	}
}
