package com.solvetix.Utils;

import android.content.Context;
import android.util.Log;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * 把 Constant 中的打点数据发给统计服务器
 */
public class PostUtil {
	private static final String URL_POST = "http://api.example/index.php?s=/Api/User";
	/** 服务器最近一次应答的 status */
	private static volatile String status;

	public static String getStatus() {
		return status;
	}

	public static void postRequst(Context context) {
		// Built on the calling thread, so the body holds the Constant values of this moment, not
		// later ones.
		final String body = "WandH=" + encode(Constant.WandH)
				+ "&IP=" + encode(Constant.IP)
				+ "&status=" + encode(Constant.status)
				+ "&type_flag=" + encode(Constant.type_flag)
				+ "&PAGE_ID=" + encode(Constant.PAGE_ID)
				+ "&COME_FROM=" + encode(Constant.COME_FROM)
				+ "&channel=" + encode(Constant.channel);
		// Each call starts its own thread. The only result reaching callers is the value returned
		// by getStatus.
		new Thread() {
			@Override
			public void run() {
				HttpURLConnection connection = null;
				try {
					connection = (HttpURLConnection) new URL(URL_POST).openConnection();
					connection.setConnectTimeout(5000);
					connection.setReadTimeout(5000);
					connection.setDoOutput(true);
					connection.setRequestMethod("POST");
					connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
					OutputStream os = connection.getOutputStream();
					os.write(body.getBytes("utf-8"));
					// The body is closed before the answer is read, which sends the request.
					os.close();
					String answer = new String(AUtils.readBytes(connection.getInputStream()), "utf-8");
					Log.i("moreten", "统计服务器返回：" + answer);
					// A missing status key sets null. An answer that isn't JSON throws here and
					// keeps the previous value.
					status = new JSONObject(answer).optString("status", null);
				} catch (Exception e) {
					Log.e("moreten", "打点数据发送失败", e);
				} finally {
					if (connection != null) {
						connection.disconnect(); // 出错时也释放连接
					}
				}
			}
		}.start();
	}

	private static String encode(String value) {
		try {
			// null is sent as an empty value, e.g. "status=".
			return URLEncoder.encode(value == null ? "" : value, "utf-8");
		} catch (java.io.UnsupportedEncodingException e) {
			return "";
		}
	}
}
