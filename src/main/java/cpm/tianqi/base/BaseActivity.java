package cpm.tianqi.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * 界面基类：先找布局，再取控件，再设监听，最后处理业务
 */
public abstract class BaseActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initView must set the content view, since loadView looks up controls right after it.
		initView();
		loadView();
		setAllClick();
		process();
	}

	/** 设置布局 */
	public abstract void initView();

	/** 取得控件 */
	public abstract void loadView();

	/** 设置监听 */
	public abstract void setAllClick();

	/** 业务处理 */
	public abstract void process();
}
