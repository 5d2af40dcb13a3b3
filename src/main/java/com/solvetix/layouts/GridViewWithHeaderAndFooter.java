package com.solvetix.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 分类页的网格，在布局文件中使用
 */
public class GridViewWithHeaderAndFooter extends GridView {

	/**
	 * Layout inflation calls this two-argument constructor; it is needed for use in layout files.
	 */
	public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
