/*
 * Shows one article in a WebView. The "id" extra is either a full link or an id appended to
 * DETAILURL, and the "title" extra is shown in the header. onCreate configures the WebView,
 * attaches MyWebClient and MyWebChromeClient, loads the URL and wires the back key and the
 * title-bar buttons. Network images stay blocked until MyWebClient.onPageFinished, which also
 * closes the progress dialog. Pages may open new windows, which MyWebChromeClient adds as new
 * WebViews in the same layout.
 */
package com.solvetix.TQZX.A76985a89;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solvetix.Utils.MyPrgView;
import com.solvetix.Utils.ShareUtils;

@SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface" })
public class DetailPageActivity extends SwipeBackActivity {

	private WebSettings webSettings;
	private WebView mWebView, newWebView;
	private static final String DETAILURL = "http://203.0.113.10/public/hot_news/widget.php?id=";// 服务器前缀
	private String id="",url="",title="";
	private MyPrgView dialog;// 等待画面的加载
	private TextView tvtitle;
	private ImageButton left;
	private ImageButton right;
	public String imei;

	// addJavascriptInterface exposes this method to page scripts under the name "DownLoad", and
	// the annotation makes it callable from script. It only logs.
	@JavascriptInterface
	public void Down() {
		Log.i("moreten", "JS回传数据");
	}

	@JavascriptInterface
	public void Down( String thiss, String selected) {
		Log.i("moreten", "JS回传数据1111" + thiss + selected);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detailpage_layout);

		mWebView = (WebView) findViewById(R.id.webdemo);
		tvtitle = (TextView) findViewById(R.id.det_tv_title);
		left = (ImageButton) findViewById(R.id.det_title_ib1);
		right = (ImageButton) findViewById(R.id.det_title_ib2);
		id = getIntent().getStringExtra("id");
		title = getIntent().getStringExtra("title");
		tvtitle.setText(title);

		// An id containing "http:" is used as the whole URL. Any other id, such as "123", becomes
		// DETAILURL followed by "123".
		if (id.contains("http:")) {
			url = id;
		} else {
			url = DETAILURL + id;
		}
		Log.i("moreten", "webview打印：" + url);
		// 设置弹出小圈圈的对话框
		dialog = MyPrgView.createDialog(this);
		dialog.show();

		mWebView.requestFocus();
		webSettings = mWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		mWebView.addJavascriptInterface(this, "DownLoad");
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setSupportMultipleWindows(true); // 设置支持多窗口
		// Images are not fetched while the page loads. onPageFinished turns this off, so they load
		// once the page is in.
		webSettings.setBlockNetworkImage(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		// 渲染优先级设为高
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		webSettings.setDomStorageEnabled(true);
		webSettings.setDatabaseEnabled(true);
		// The same "cache" folder under the files dir is used both as the database path and as the
		// application cache path.
		String appCachePath = getFilesDir().getAbsolutePath() + "/cache"; // 缓存数据存放路径
		webSettings.setDatabasePath(appCachePath);
		webSettings.setAppCachePath(appCachePath); // 设置 Application Caches 缓存目录
		webSettings.setAppCacheEnabled(true); // 开启 Application Caches 功能

		mWebView.setWebViewClient(new MyWebClient());
		mWebView.setWebChromeClient(new MyWebChromeClient());

		mWebView.loadUrl(url);

		// keyEvent
		mWebView.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Back steps back in the page history and consumes the key. With no history, this
				// returns false so the activity handles back.
				boolean groBack = false;
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					if (mWebView != null && mWebView.canGoBack()) {
						mWebView.goBack();
						groBack = true;
					}
				}
				return groBack;
			}
		});

		// 监听返回按钮
		left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// 分享按钮
		right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Shares the header title and the URL built in onCreate.
				ShareUtils.IntentShare(DetailPageActivity.this, title,url);
			}
		});
	}

	final class MyWebClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Loads each followed link in this same WebView and returns true.
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// Closes the dialog shown in onCreate, which onReceivedError also does.
			dialog.cancel();
			webSettings.setBlockNetworkImage(false);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			dialog.cancel();
			Toast.makeText(getApplicationContext(), "当前网络加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			// Registers the view for a context menu each time a page starts.
			registerForContextMenu(view);// 注册上下文菜单
		}
	}

	final class MyWebChromeClient extends WebChromeClient {
		@Override
		@SuppressLint("SetJavaScriptEnabled")
		public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
			// Builds a second WebView with JavaScript and multiple windows enabled, set up like
			// the first but with no image blocking.
			newWebView = new WebView(DetailPageActivity.this);
			WebSettings webSettings = newWebView.getSettings();
			webSettings.setJavaScriptEnabled(true);
			webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
			webSettings.setSupportMultipleWindows(true); // 设置支持多窗口
			webSettings.setUseWideViewPort(true);
			webSettings.setLoadWithOverviewMode(true);
			LinearLayout layout = (LinearLayout) mWebView.getParent(); // 新窗口放在原网页的位置上显示
			// Inserted at mWebView's index in its parent, so it takes that slot and moves the
			// original after it. The cast requires that parent to be a LinearLayout.
			layout.addView(newWebView, layout.indexOfChild(mWebView), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT));

			// The window request completes when the new view is handed back through the message's
			// WebViewTransport and the message is sent. Returning true reports that a window was
			// created.
			WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
			transport.setWebView(newWebView);
			resultMsg.sendToTarget();
			return true;
		}

		/**
		 * Left empty, so progress and titles are not handled.
		 */
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
		}

		@Override
		public void onReceivedTitle(WebView view, String title) {
		}
	}

}
