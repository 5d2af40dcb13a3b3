package cpm.tianqi.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment基类：加载布局，取得控件，设置监听，处理业务
 */
public abstract class BaseFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Runs each time the fragment's view is created again, so process repeats with it. The
		// inflated view reaches initView before listeners are set.
		View view = loadView(inflater);
		initView(view);
		setAllClick();
		process();
		return view;
	}

	/** 加载布局 */
	protected abstract View loadView(LayoutInflater inflater);

	/** 取得控件 */
	protected abstract void initView(View view);

	/** 设置监听 */
	protected abstract void setAllClick();

	/** 业务处理 */
	protected abstract void process();
}
