/*
 * Shows a pull-to-refresh list of NewsPage items fetched page by page over HTTP, and opens a
 * detail screen when a row is tapped. initView builds the list, adapter and progress dialog;
 * process requests page 1 or, when offline, polls until a connection appears; the refresh listener
 * resets to page 1 or moves to the next page. Every load goes through httpsUtils, whose success
 * path appends to parseJsonArray, the adapter's list, and posts pullorpush to handler so the
 * matching completion feedback runs. process and setAllClick rely on the views and adapter that
 * initView creates.
 */
package com.solvetix.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.solvetix.TQZX.A76985a89.DetailPageActivity;
import com.solvetix.TQZX.A76985a89.R;
import com.solvetix.Utils.Constant;
import com.solvetix.Utils.DialogDemo;
import com.solvetix.Utils.Internetutils;
import com.solvetix.Utils.MyPrgView;
import com.solvetix.Utils.ParseJsonUtils;
import com.solvetix.Utils.PostUtil;
import com.solvetix.adapters.ClassificationAdapter;
import com.solvetix.bean.NewsPage;
import com.solvetix.finstatic.Constan;

import cpm.tianqi.base.BaseFragment;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class classificationFragment extends BaseFragment {
	private BitmapUtils mBitmapUtils;
	private PullToRefreshListView cl_listview;
	/**
	 * Page for the next request: starts at 1, reset by refresh, raised by load-more.
	 */
	private int page = 1;
	private String title = "";
	private String result = "";
	private String url = "";
	private String detailid = "";
	private static String ClassificationID = Constan.CLASSIFICATIONID;
	private static String URL_REQUEST1 = "http://203.0.113.10"+ "/public/advs/widgetinfo.json?page=";
	/**
	 * A request URL is URL_REQUEST1, the page and URL_REQUEST2 joined, e.g. page 3 gives
	 * URL_REQUEST1 + "3&ps=5&stype=c199" with the default id.
	 */
	private static String URL_REQUEST2 = "&ps=5&stype="+ ClassificationID;
	/**
	 * Mode of the request in flight: 0 for the first load, 1 for pull-down refresh, 2 for
	 * load-more; it becomes the message code sent to handler.
	 */
	private int pullorpush = 0;
	/** 添加指定ID打点 */
	private String pageid = "";
	/** 添加指定comefrom打点 */
	private String comefrom = "";
	/** 添加指定type_flag打点 */
	private String type_flag = "3";
	private ClassificationAdapter adapter;
	private MyPrgView dialog;
	private RelativeLayout rels;
	private ImageView tfwlan;

	HttpUtils httpRequest = new HttpUtils();
	/**
	 * parseJsonArr briefly holds each parsed response; parseJsonArray accumulates all rows as the
	 * adapter's list, and every change to it is followed by notifyDataSetChanged.
	 */
	private ArrayList<NewsPage> parseJsonArr = new ArrayList<NewsPage>();
	private ArrayList<NewsPage> parseJsonArray = new ArrayList<NewsPage>();
	
	/**
	 * Code 0 closes the progress dialog after the first load, 1 and 2 show a toast; every code
	 * then ends the list's refreshing state.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 0:
				dialog.cancel();
				break;
			case 1:
				Toast.makeText(getActivity(), "刷新完成", Toast.LENGTH_SHORT).show();
				
				break;
			case 2:
				Toast.makeText(getActivity(), "加载完成", Toast.LENGTH_SHORT).show();
				break;
			}
			cl_listview.onRefreshComplete();
		}
	};
	
	/**
	 * Repeats the pull-down reset and reload on any message, ignoring its content; this is the
	 * handler type Callback.Refresh receives.
	 */
	private Handler refreshHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			page = 1;
			url = URL_REQUEST1 + page + URL_REQUEST2;
			parseJsonArray.clear();
			adapter.notifyDataSetChanged();
			pullorpush = 1;
			httpsUtils(url);
		}
	};
	/**
	 * The polling thread posts here so the offline image is hidden on the handler's thread rather
	 * than from the background thread.
	 */
	private Handler internetHandler = new Handler() {

		public void handleMessage(Message msg) {

			tfwlan.setVisibility(View.GONE);

		}
	};
	private Callback callback;

	public classificationFragment() {

	}

	public classificationFragment(Callback callback) {
		this.callback = callback;
	}

	public interface Callback {
		public void Refresh(Handler refreshHandler);
	}

	private void httpsUtils(String url) {

		// Asynchronous GET; failure ends the refresh state directly, success does so through
		// handler.
		httpRequest.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException exception, String error) {
				Log.e("moreten", error);
				if (pullorpush == 2) {
					page--; // 加载更多失败，下次仍加载这一页
				}
				dialog.cancel();
				cl_listview.onRefreshComplete();
			}

			@Override
			public void onStart() {
				super.onStart();
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				result = responseInfo.result;
				// Results are appended, never replaced, so a refresh must clear parseJsonArray
				// first, as the pull-down path and refreshHandler do.
				parseJsonArr = (ArrayList<NewsPage>) ParseJsonUtils
						.parseJsonArrayC(result);
				parseJsonArray.addAll(parseJsonArr);
				// Clearing the temporary list after addAll leaves the rows copied into
				// parseJsonArray in place.
				parseJsonArr.clear();
				adapter.notifyDataSetChanged();
				handler.sendEmptyMessage(pullorpush);
			}
		});
	}
	@Override
	protected void initView(View view) {
		cl_listview = (PullToRefreshListView) view.findViewById(R.id.cl_listview);
		rels=(RelativeLayout) view.findViewById(R.id.gonevis);
		rels.setVisibility(View.GONE);
		tfwlan=(ImageView) view.findViewById(R.id.first_wlan);
		cl_listview.setMode(PullToRefreshBase.Mode.BOTH);
		mBitmapUtils = new BitmapUtils(getActivity());
		adapter = new ClassificationAdapter(getActivity(), parseJsonArray, mBitmapUtils);
		cl_listview.setAdapter(adapter);		
		dialog = MyPrgView.createDialog(getActivity());
		// The dialog stays open until the first load succeeds or fails, or process finds no
		// connection.
		dialog.show();
	}
	@Override
	protected View loadView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.fragment_classification, null);
	}
	@Override
	protected void process() {
		url = URL_REQUEST1 + page + URL_REQUEST2;
		// Offline: show the offline image, close the dialog, show the network dialog and start a
		// poller.
		if (Internetutils.isConnect(getActivity())) {
			Log.i("moreten","--->"+ url);
			httpsUtils(url);
		} else {
			tfwlan.setVisibility(View.VISIBLE);
			dialog.cancel();
			DialogDemo.Internetdialogs(getActivity());
			// Checks every 2000 ms; it stops once getActivity() returns null, or on finding a
			// connection, then loads the current url and hides the offline image.
			new Thread(){
				public void run() {
					while (true) {
						try {
							sleep(2000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						Context context = getActivity();
						if (context == null) { // 界面已关闭，不再检查网络
							break;
						}
						if (Internetutils.isConnect(context)) {
							httpsUtils(url);
							internetHandler.sendEmptyMessage(0);
							break;
						}
					}
				};
			}.start();

		}

	}
	
	@Override
	protected void setAllClick() {
		cl_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
			/**
			 * 下拉刷新
			 */
			@SuppressLint("SimpleDateFormat")
			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase refreshView) {
				SimpleDateFormat format = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss");
				cl_listview.getLoadingLayoutProxy().setLastUpdatedLabel(
						format.format(new Date(System.currentTimeMillis())));

				// Back to page 1, emptying the list at once so old rows vanish, then request in
				// mode 1.
				page = 1;
				url = URL_REQUEST1 + page + URL_REQUEST2;
				parseJsonArray.clear();
				adapter.notifyDataSetChanged();
				pullorpush = 1;
				httpsUtils(url);

			}

			/**
			 * 上拉刷新-加载更多
			 */
			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase refreshView) {
				// Requests the next page; onFailure steps page back so a retry asks for the same
				// one.
				page++;
				url = URL_REQUEST1 + page + URL_REQUEST2;
				pullorpush = 2;
				httpsUtils(url);
			}

		});

		tfwlan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping the offline image reopens the network dialog only while still
				// disconnected.
				if (!Internetutils.isConnect(getActivity())) {
					DialogDemo.Internetdialogs(getActivity());
				}

			}
		});
		
		cl_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// position runs one ahead of the index in parseJsonArray; the first data row
				// arrives as 1.
				detailid = parseJsonArray.get(position - 1).getAu();
				Intent intent = new Intent(getActivity(),
						DetailPageActivity.class);
				intent.putExtra("id", detailid);
				try {
					title = URLDecoder.decode(parseJsonArray.get(position - 1)
							.getK(), "utf-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				intent.putExtra("title", title);
				String pageinfo = parseJsonArray.get(position - 1)
						.getBr();
				// br must contain an underscore, otherwise substring(0, -1) throws; it is split at
				// the first one, so "p5_home_x" gives pageid "p5" and comefrom "home_x".
				pageid = pageinfo.substring(0, pageinfo.indexOf("_"));
				Log.i("moreten", pageid);
				comefrom = pageinfo.substring(pageinfo.indexOf("_") + 1,
						pageinfo.length());
				Log.i("moreten", comefrom);
				// Shared Constant fields are filled before PostUtil.postRequst runs; status is "1"
				// only when getStatus() returns "1", otherwise "3", including when it returns
				// null.
				Constant.type_flag = type_flag;
				Constant.PAGE_ID = pageid;
				Constant.COME_FROM = comefrom;
				Constant.channel = "c3";
				if ("1".equals(PostUtil.getStatus())) {
					Constant.status = "1";
				} else {
					Constant.status = "3";
				}
				PostUtil.postRequst(getActivity());
				// The tracking request is sent before the detail screen starts with its custom
				// transition.
				getActivity().startActivity(intent);
				getActivity().overridePendingTransition(R.anim.ap2, R.anim.ap1);
			}
		});
		
	}

}
