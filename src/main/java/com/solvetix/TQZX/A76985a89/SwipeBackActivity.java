package com.solvetix.TQZX.A76985a89;

import android.app.Activity;
import android.view.MotionEvent;

/**
 * 向右滑过半个屏幕即关闭当前界面
 */
public class SwipeBackActivity extends Activity {
	private float downX;

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// downX is kept from every press. A release closes the screen only past half the width to
		// the right, e.g. more than 160 px on a 320 px screen.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
		} else if (ev.getAction() == MotionEvent.ACTION_UP
				&& ev.getX() - downX > getResources().getDisplayMetrics().widthPixels / 2) {
			finish();
			// Consuming the release keeps it from reaching views of a screen that is closing.
			return true;
		}
		return super.dispatchTouchEvent(ev);
	}
}
