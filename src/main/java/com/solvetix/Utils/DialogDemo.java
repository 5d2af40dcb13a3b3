package com.solvetix.Utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

public class DialogDemo {

	/** 没有网络时提示用户去设置 */
	public static void Internetdialogs(final Context context) {
		// A fresh dialog is built and shown on every call. The context must be able to show
		// windows, as an Activity does, and it also starts the settings screen.
		new AlertDialog.Builder(context)
				.setTitle("网络提示")
				.setMessage("当前没有可用的网络，请设置网络")
				.setPositiveButton("设置网络", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();
	}
}
