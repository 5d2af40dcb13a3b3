package com.solvetix.Utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class AUtils {

	/**
	 * Both methods run on the download thread, never on the main thread.
	 */
	public interface Callback {
		/** 返回 true 则不再回传数据 */
		public boolean isCancelled(String id);

		public void response(String id, byte[] data);
	}

	/** 取得指定包名的 versionCode，未安装时为 0 */
	public static int getVerCode(Context context, String pkg) {
		try {
			return context.getPackageManager().getPackageInfo(pkg, 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("moreten", "没有找到包：" + pkg);
			return 0;
		}
	}

	/** GET 请求并把返回内容解析成 JSONObject，出错返回 null */
	public static JSONObject getJsonObject(String url) {
		try {
			// Network and parse failures both end here. The body is always read as UTF-8.
			return new JSONObject(new String(get(url), "utf-8"));
		} catch (Exception e) {
			Log.e("moreten", "获取失败：" + url, e);
			return null;
		}
	}

	/** 在子线程中下载，下载完成后回传给 callback */
	public static void getAsync(int priority, final String url, final Callback callback) {
		Thread thread = new Thread() {
			@Override
			public void run() {
				try {
					byte[] data = get(url);
					// Cancellation is asked only after the whole body arrived, so a cancelled
					// request still downloads fully.
					if (!callback.isCancelled(url)) {
						callback.response(url, data);
					}
				} catch (IOException e) {
					Log.e("moreten", "下载失败：" + url, e);
				}
			}
		};
		// priority must lie from Thread.MIN_PRIORITY to MAX_PRIORITY (1 to 10), or setPriority
		// throws and no thread starts.
		thread.setPriority(priority);
		thread.start();
	}

	private static byte[] get(String url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		// Five seconds each for connecting and for every read; a timeout comes out as an
		// IOException.
		connection.setConnectTimeout(5000);
		connection.setReadTimeout(5000);
		return readBytes(connection.getInputStream());
	}

	/**
	 * Reads to the end and closes the stream even when a read fails. Package-private so PostUtil
	 * can reuse it.
	 */
	static byte[] readBytes(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len;
		try {
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
		} finally {
			in.close();
		}
		return out.toByteArray();
	}
}
