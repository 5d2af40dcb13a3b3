package com.solvetix.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Internetutils {

	/** 当前是否联网 */
	public static boolean isConnect(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// Without an active network the result is null. A network that is still connecting counts
		// as offline.
		return info != null && info.isConnected();
	}
}
