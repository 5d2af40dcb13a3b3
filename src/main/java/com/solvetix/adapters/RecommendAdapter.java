/*
 * Shows RecommendBean rows as a title plus an image fetched through the shared BitmapUtils,
 * reusing recycled rows via a ViewHolder stored in the view tag. Each bind resets the image view
 * before starting a new load, and the load callback either sets the bitmap or hides the view.
 */
package com.solvetix.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.solvetix.TQZX.A76985a89.R;
import com.solvetix.bean.RecommendBean;

import java.util.List;

public class RecommendAdapter extends BaseAdapter {

	private Context context;
	private List<RecommendBean> list;
	private BitmapUtils mBitmapUtils;
	/**
	 * Overwritten on every bind; it holds only the last title set.
	 */
	private String main_title = "";

	public RecommendAdapter(Context context, List<RecommendBean> list, BitmapUtils mBitmapUtils) {
		this.context = context;
		this.list = list;
		this.mBitmapUtils = mBitmapUtils;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// All rows report id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewholder = null;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.recommend_item, null);
			viewholder = new ViewHolder();
			viewholder.title = (TextView) convertView.findViewById(R.id.recommend_item_title);
			viewholder.iv = (ImageView) convertView.findViewById(R.id.recommend_item_image);
			convertView.setTag(viewholder);
		} else {
			viewholder = (ViewHolder) convertView.getTag();
		}
		// Unlike ClassificationAdapter, k is shown as it is, without URL decoding.
		main_title = list.get(position).getK();
		viewholder.title.setText(main_title);
		// 复用的格子先清掉上一项的图片，并恢复加载失败时隐藏的图片
		viewholder.iv.setImageBitmap(null);
		viewholder.iv.setVisibility(View.VISIBLE);

		// Without a j address or a BitmapUtils, no load starts and the row keeps the cleared,
		// visible image view.
		if (list.get(position).getJ() != null && mBitmapUtils != null) {
			Log.i("moreten", "$$$$$$$$$$$$$$" + list.get(position).getJ());
			// After a failed load the view stays hidden until the next bind of this row makes it
			// visible again.
			mBitmapUtils.display(viewholder.iv, list.get(position).getJ(),
					new BitmapLoadCallBack<ImageView>() {

						@Override
						public void onLoadCompleted(ImageView container, String uri,
								Bitmap bitmap, BitmapDisplayConfig config,
								BitmapLoadFrom from) {
							container.setImageBitmap(bitmap);
							Log.i("moreten1", "下载成功"+"container"+container+"uri"+uri);
						}

						@Override
						public void onLoadFailed(ImageView container, String uri,
								Drawable drawable) {
							container.setVisibility(View.GONE);
							Log.i("moreten1", "下载失败"+"container"+container+"uri"+uri+"drawable"+drawable);
						}
					});
		}

		return convertView;
	}

	class ViewHolder {
		TextView title;
		ImageView iv;
	}

}
