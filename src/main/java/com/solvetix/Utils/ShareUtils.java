package com.solvetix.Utils;

import android.content.Context;
import android.content.Intent;

public class ShareUtils {

	/** 调用系统分享 */
	public static void IntentShare(Context context, String title, String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, title);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		// The chooser asks for an app each time; title becomes the subject and text the shared
		// body.
		context.startActivity(Intent.createChooser(intent, "分享到"));
	}
}
