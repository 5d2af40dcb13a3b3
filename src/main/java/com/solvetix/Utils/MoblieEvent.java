package com.solvetix.Utils;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.Toast;

public class MoblieEvent {
	private static long lastBackTime = 0;

	/** 两秒内连按两次返回键才退出 */
	public static boolean keyCodeBack(int keyCode, KeyEvent event, Activity activity, String msg) {
		long now = System.currentTimeMillis();
		// The time is shared by every screen. A press more than 2000 ms after the last one toasts
		// again.
		if (now - lastBackTime > 2000) {
			Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
			lastBackTime = now;
		} else {
			activity.finish();
		}
		// Always consumes the key, so the system back handling never runs.
		return true;
	}
}
