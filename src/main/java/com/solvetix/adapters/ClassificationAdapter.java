/*
 * Binds a list of NewsPage rows to views built from one item layout, showing a URL-decoded title,
 * the current clock time, an optional decoded bq text and an optional image. getView reuses
 * recycled rows through a ViewHolder kept in the view tag. It fills the text first, then decides
 * whether to show the image and hands its address to the shared BitmapUtils, whose callback either
 * sets the bitmap or hides the image view. The list is held by reference, so its owner changes it
 * and then calls notifyDataSetChanged.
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

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.solvetix.TQZX.A76985a89.R;
import com.solvetix.bean.ImageBeans;
import com.solvetix.bean.NewsPage;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ClassificationAdapter extends BaseAdapter {

	private List<NewsPage> list;
	private Context context;
	private SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
	private BitmapUtils mBitmapUtils;
	/**
	 * Scratch fields overwritten on every getView call; they hold only the last decoded values.
	 */
	private String main_title;
	private String main_type;

	public ClassificationAdapter(Context context, List<NewsPage> list, BitmapUtils mBitmapUtils) {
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
		// Every row reports id 0, so rows cannot be told apart by id.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder viewholder = null;
		// With no recycled row, inflate the layout and look up the four child views once, keeping
		// them in the tag so later reuses skip findViewById.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.classification_item_3,
					null);
			viewholder = new ViewHolder();
			// Title and time are searched inside the cl_item_lineartitle_3 container rather than
			// across the whole row.
			viewholder.title = (TextView) convertView
					.findViewById(R.id.cl_item_lineartitle_3)
					.findViewById(R.id.cl_item_title_1);
			viewholder.Ttime = (TextView) convertView.findViewById(
					R.id.cl_item_lineartitle_3).findViewById(
					R.id.cl_item_time_1);
			viewholder.tvbody = (TextView) convertView 
					.findViewById(R.id.cl_item_text_3);
			viewholder.iv = (ImageView) convertView
					.findViewById(R.id.cl_item_image_3);
			convertView.setTag(viewholder);
		} else {
			viewholder = (ViewHolder) convertView.getTag();
		}
		try {
			// k must not be null, since URLDecoder.decode rejects null; decoding turns %xx
			// sequences and '+' into characters, e.g. "a+b%21" becomes "a b!".
			main_title = URLDecoder.decode(list.get(position).getK(),"utf-8");
			viewholder.title.setText(main_title);
			// Shows the clock time at the moment of binding, formatted like 14:05, not a value
			// taken from the row.
			viewholder.Ttime.setText(sdf.format(new Date(System.currentTimeMillis())));
			if (list.get(position).getBq() != null) {
				main_type = URLDecoder.decode(list.get(position).getBq(),"utf-8");
				viewholder.tvbody.setText(main_type);
			} else {
				// A null bq clears the text so a recycled row does not keep the previous row's
				// label.
				viewholder.tvbody.setText("");
			}
			// Undoes a GONE left on this recycled view by an earlier failed load.
			viewholder.iv.setVisibility(View.VISIBLE);

		} catch (UnsupportedEncodingException e1) {
			// UTF-8 support is required by the Java platform, so this branch is not reached in
			// practice; if it were, the remaining setters in the try would be skipped.
			e1.printStackTrace();
		}

		
		// The checks run left to right, so size() and get(0) are only reached on a non-null,
		// non-empty bo.
		if (list.get(position).getBo() != null&& list.get(position).getBo().size() > 0 &&list.get(position).getBo().get(0) != null) {
			// The test looks at the whole raw JSON string, so "gif" anywhere in it, not just in a
			// file extension, hides the image.
			if (!list.get(position).getBo().get(0).contains("gif")) {
				String uristr = list.get(position).getBo().get(0);
				// The first bo entry is JSON that fastjson maps onto ImageBeans; only its au value
				// is used as the address.
				ImageBeans ib = JSONObject.parseObject(uristr,ImageBeans.class);
				String iv_url = ib.getAu();
				try {
					// 编码后把空格、冒号和斜杠还原成可用的地址
					iv_url = URLEncoder.encode(iv_url, "utf-8").replaceAll(
							"\\+", "%20");
					iv_url = iv_url.replaceAll("%3A", ":").replaceAll("%2F", "/");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				// The load is asynchronous; on failure the view stays hidden until this row is
				// bound again.
				mBitmapUtils.display(viewholder.iv, iv_url,
						new BitmapLoadCallBack<ImageView>() {
							@Override
							public void onLoadCompleted(
									ImageView container, String uri,
									Bitmap bitmap,
									BitmapDisplayConfig config,
									BitmapLoadFrom from) {
								container.setImageBitmap(bitmap);
								Log.i("moreten1", "下载成功"+"container"+container+"uri"+uri);
							}
							@Override
							public void onLoadFailed(
									ImageView container, String uri,
									Drawable drawable) {
								container.setVisibility(View.GONE);
								Log.i("moreten1", "下载失败"+"container"+container+"uri"+uri+"drawable"+drawable);
							}
						});
			} else {
				viewholder.iv.setVisibility(View.GONE);
			}
		} else {
			viewholder.iv.setVisibility(View.GONE);

		}

		return convertView;
	}

	/**
	 * Holds one inflated row's child views so a recycled row is refilled without new lookups.
	 */
	class ViewHolder{
		TextView title;
		TextView Ttime;
		TextView tvbody;
		ImageView iv;
	}

}
