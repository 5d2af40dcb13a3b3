/*
 * Shows a paged list of news items for the category passed in the intent's "type" extra, and opens
 * a detail screen when an item is tapped. onCreate builds the list and adapter, shows a progress
 * dialog, wires the listeners and calls loaddata. loaddata fetches page 1, or, when there is no
 * network, polls every two seconds until a connection appears. httpsUtils is the one request path:
 * each success appends the parsed items to parseJsonArray, which the adapter shares, then posts
 * pullorpush to handler so the matching completion step runs. Refresh resets page to 1 and clears
 * the list first, while pull-up moves page forward and appends.
 */
package com.solvetix.TQZX.A76985a89;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.solvetix.Utils.Constant;
import com.solvetix.Utils.DialogDemo;
import com.solvetix.Utils.Internetutils;
import com.solvetix.Utils.MyPrgView;
import com.solvetix.Utils.ParseJsonUtils;
import com.solvetix.Utils.PostUtil;
import com.solvetix.adapters.ClassificationAdapter;
import com.solvetix.bean.NewsPage;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 
 * 这个界面里面需要有这些listview,adapter,title
 */
public class CategoryActivity extends SwipeBackActivity {
	private PullToRefreshListView lv;
	private BitmapUtils mBitmapUtils;
	private TextView tvtitle;
	private ImageButton title_bt;
	private ImageButton title_back;
	private ClassificationAdapter adapter;
	private MyPrgView dialog;
	private ImageView tfwlan;

	private String titleSon = "";
	private String URL1 = "http://203.0.113.10/public/advs/widgetinfo.json?page=";
	/**
	 * The 1-based page number spliced into url: refresh sets it back to 1, pull-up adds 1, and a
	 * failed pull-up takes that 1 back.
	 */
	private int page = 1;
	private String URL2 = "&ps=5&stype=";
	private String type = "";
	private String url = "";
	/**
	 * Marks the request in flight: 0 is the first load, 1 a refresh and 2 a load-more. It is sent
	 * as the message code to handler and checked in onFailure.
	 */
	private int pullorpush = 0;
	/**
	 * The backing list shared with the adapter. Every successful response is appended here, so it
	 * only shrinks when a refresh clears it.
	 */
	private List<NewsPage> parseJsonArray = new ArrayList<NewsPage>();
	/**
	 * Holds one response's parsed items just long enough to copy them into parseJsonArray.
	 */
	private List<NewsPage> parseJsonArr = new ArrayList<NewsPage>();
	private String detailid = "";
	private String title = "";
	HttpUtils httpRequest = new HttpUtils();

	private String result = "";// 用来存储返回的值
	private String pageid = "";// br 中 "_" 之前的部分
	private String comefrom = "";// br 中 "_" 之后的部分
	/**
	 * Copied into Constant.type_flag on every item click.
	 */
	private String type_flag = "3";


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_classification);
		type = getIntent().getStringExtra("type");
		title = getIntent().getStringExtra("title");
		Log.i("moreten", "type====" + type);
		// The request URL is URL1 + page + URL2 + type, so the first load asks for page 1 of this
		// category, five items per page.
		url = URL1 + page + URL2 + type;
		Log.i("moreten", url);

		tfwlan=(ImageView) findViewById(R.id.first_wlan);
		lv = (PullToRefreshListView) findViewById(R.id.cl_listview);
		tvtitle = (TextView) findViewById(R.id.tv_title_d);
		title_bt = (ImageButton) findViewById(R.id.title_ib2_d);
		title_back = (ImageButton) findViewById(R.id.cate_title_ib);
		tvtitle.setText(title);
		lv.setMode(PullToRefreshBase.Mode.BOTH);
		mBitmapUtils = new BitmapUtils(getApplicationContext());
		adapter = new ClassificationAdapter(getApplicationContext(),parseJsonArray, mBitmapUtils);
		lv.setAdapter(adapter);

		// 设置弹出小圈圈的对话框
		dialog = MyPrgView.createDialog(this);
		// Cancelled by handler case 0 after the first success, or by onFailure.
		dialog.show();

		setlistener();
		loaddata();
	}

	/**
	 * 网络恢复后 隐藏无网络提示
	 */
	private Handler internetHandler=new Handler(){
		// Runs on the main thread, so the polling thread in loaddata hides the offline banner
		// through it.
		public void handleMessage(Message msg) {
			tfwlan.setVisibility(View.GONE);
		};
	};
	/**
	 * 解析完成后 通知更新UI
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			// msg.what is pullorpush: 0 closes the first-load dialog, while 1 and 2 only show a
			// toast.
			switch (msg.what) {
			case 0:// 首次加载完成
				dialog.cancel();
				break;
			case 1:// 刷新完成
				Toast.makeText(getApplicationContext(), "刷新完成", Toast.LENGTH_SHORT).show();
				break;
			case 2:// 加载完成
				Toast.makeText(getApplicationContext(), "加载完成", Toast.LENGTH_SHORT).show();
				break;
			}
			// Runs for every code, so the pull-to-refresh header or footer stops spinning.
			lv.onRefreshComplete();
		};
	};

	private void httpsUtils(String url) {
		httpRequest.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException exception, String error) {
				Log.e("moreten", error);
				// Only a load-more moved page forward, so only it is rolled back. If page 3 fails,
				// page returns to 2 and the next pull-up asks for 3 again.
				if (pullorpush == 2) {
					page--; // 加载更多失败，下次仍加载这一页
				}
				dialog.cancel();
				lv.onRefreshComplete();
			}

			@Override
			public void onStart() {
				super.onStart();
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				result = responseInfo.result;
				parseJsonArr = ParseJsonUtils.parseJsonArrayC(result);
				// Results are appended, not swapped in, which is why a refresh clears
				// parseJsonArray before it requests.
				parseJsonArray.addAll(parseJsonArr);
				parseJsonArr.clear();
				adapter.notifyDataSetChanged();
				handler.sendEmptyMessage(pullorpush);
			}
		});
	}

	private void loaddata() {
		if(Internetutils.isConnect(getApplicationContext())){
			httpsUtils(url);
			Log.i("moreten", "首次加载的URL"+url );
		}else{
			tfwlan.setVisibility(View.VISIBLE);
			DialogDemo.Internetdialogs(this);
			// 每两秒检查一次网络，连上后再加载
			new Thread(){
				@Override
				public void run() {
					// Polls until the network returns or the activity finishes. An interrupted
					// sleep is logged and the loop goes on.
					while (!isFinishing()) {
						try {
							Thread.sleep(2000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						if(Internetutils.isConnect(CategoryActivity.this)){
							httpsUtils(url);
							// After the request starts, message 0 hides the banner and the break
							// ends the loop, so the load is issued only once.
							internetHandler.sendEmptyMessage(0);
							break;
						}
					}
				}
			}.start();
		}
	}

	private void setlistener() {
		// 刷新按钮
		title_bt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The refresh button does the same as pull-down: it goes back to page 1, empties
				// the list and marks the request as a refresh.
				page = 1;
				url = URL1 + page + URL2 + type;
				Log.i("moreten", "刷新的URL" + url);
				parseJsonArray.clear();
				adapter.notifyDataSetChanged();
				pullorpush = 1;
				httpsUtils(url);
			}
		});

		lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {

			// 下拉刷新
			@Override
			@SuppressLint("SimpleDateFormat")
			public void onPullDownToRefresh(PullToRefreshBase refreshView) {
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				// 更新显示的label
				lv.getLoadingLayoutProxy().setLastUpdatedLabel(format.format(new Date(System.currentTimeMillis())));
				Log.i("moreten", "*****=====" + (format.format(new Date(System.currentTimeMillis()))));
				page = 1;
				url = URL1 + page + URL2 + type;
				Log.i("moreten", "刷新的URL" + url);
				parseJsonArray.clear();
				adapter.notifyDataSetChanged();
				pullorpush = 1;
				httpsUtils(url);
			}

			// 上拉加载
			@Override
			public void onPullUpToRefresh(PullToRefreshBase refreshView) {
				// page moves forward before the request. From page 2, for example, url asks for
				// page 3 and the result is appended below the items already shown.
				page++;
				url = URL1 + page + URL2 + type;
				Log.i("moreten", "加载的URL" + url);
				pullorpush = 2;
				httpsUtils(url);
			}
		});

		// listview点击事件
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position counts the list's header row, so the tapped item sits at position - 1
				// in parseJsonArray.
				detailid = parseJsonArray.get(position - 1).getAu();
				try {
					titleSon = URLDecoder.decode(parseJsonArray.get(position - 1).getK(), "utf-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				Intent intent = new Intent(CategoryActivity.this, DetailPageActivity.class);
				String br = parseJsonArray.get(position - 1).getBr();
				// br holds pageid and comefrom split at the first "_". For example, "12_home"
				// gives pageid "12" and comefrom "home".
				pageid = br.substring(0, br.indexOf("_"));
				Log.i("moreten", pageid);
				comefrom = br.substring(br.indexOf("_") + 1, br.length());
				Log.i("moreten", comefrom);
				// These shared values are set before PostUtil.postRequst, so that call can read
				// this click's page, source and channel.
				Constant.type_flag = type_flag;
				Constant.PAGE_ID = pageid;
				Constant.COME_FROM = comefrom;
				Constant.channel = type;
				// status becomes "1" when PostUtil.getStatus() returns "1", otherwise "3".
				if ("1".equals(PostUtil.getStatus())) {
					Constant.status = "1";
				} else {
					Constant.status = "3";
				}
				PostUtil.postRequst(CategoryActivity.this);
				// DetailPageActivity reads "id" to build its URL and "title" for its header.
				intent.putExtra("id", detailid);
				intent.putExtra("title", titleSon);
				startActivity(intent);
			}
		});

		// titlebar 返回按钮监听
		title_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}

}
