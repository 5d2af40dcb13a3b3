package com.solvetix.Utils;

import android.app.Dialog;
import android.content.Context;

import com.solvetix.TQZX.A76985a89.R;

/**
 * 加载中的小圈圈对话框
 */
public class MyPrgView extends Dialog {

	public MyPrgView(Context context) {
		super(context, R.style.CustomProgressDialog);
		setContentView(R.layout.item_prg);
	}

	/**
	 * Only builds the dialog; the caller shows and dismisses it.
	 */
	public static MyPrgView createDialog(Context context) {
		return new MyPrgView(context);
	}
}
