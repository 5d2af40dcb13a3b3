/*
 * Shows an ongoing status-bar notification whose progress bar follows the static progress value in
 * mineFragment. onCreate gets the NotificationManager and runs the handler once; each handler pass
 * redraws the notification only when progress has risen, then starts a thread that posts another
 * message back to it. This forms a polling loop that ends when progress exceeds 98, which cancels
 * notification 0 and stops the service, or when onDestroy sets isDestroyed.
 */
package com.solvetix.TQZX.A76985a89;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.widget.RemoteViews;

import com.solvetix.fragments.mineFragment;

public class VersionService extends Service {

	private Notification notification; // 定义通知栏类
	private NotificationManager notificationMrg; // 定义通知栏管理类
	/**
	 * Starts at 0, so a progress of 0 is never drawn; the first redraw happens once progress rises
	 * above it.
	 */
	private int old_process = 0; // 缓存上一个进度

	private boolean isFirstStart = false; // 定义一个boolean量标记通知栏是不是第一次启动
	private boolean isDestroyed = false; // 服务已销毁，不再更新通知栏
	// 定义一个hanlder，通过mineFragment.loading_process的值控制更新UI
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (isDestroyed) {
				return;
			}
			if (mineFragment.loading_process > 98) {
				notificationMrg.cancel(0); // 取消通知
				stopSelf(); // 最后记着停止这个服务
			} else {
				if (mineFragment.loading_process > old_process) {
					displayNotificationMessage(mineFragment.loading_process); // 执行通知栏显示
				}
				// The thread only posts a new message with no delay, so the handler re-checks
				// progress continuously until a stop condition is met.
				new Thread() {
					public void run() {
						isFirstStart = false; // 第一次启动标记设为false
						Message msg = mHandler.obtainMessage(); // 开线程，通过handler更新UI
						mHandler.sendMessage(msg); // 发送handler更新UI
					};
				}.start();
				old_process = mineFragment.loading_process; // 更新进度缓存
			}
		}
	};

	/**
	 * 方法说明 : 显示或更新带进度条的通知栏
	 * 
	 * @param progress
	 *            : 当前进度
	 */
	private void displayNotificationMessage(int progress) {
		Intent intent = new Intent(this, MainActivity.class); // 定义一个意图，用于处理用户对通知栏的操作时跳转
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP); // 设置跳转标记为单一TOP模式
		PendingIntent contentitent = PendingIntent.getActivity(this, 0, intent,
				0); // pending这个意图

		notification = new Notification(R.drawable.icon_256, "免费游戏更新",
				System.currentTimeMillis()); // 新建通知，并设置在状态栏要显示的文本
		if (isFirstStart || mineFragment.loading_process > 99) {
			notification.defaults |= Notification.DEFAULT_SOUND; // 开启声音
			notification.defaults |= Notification.DEFAULT_VIBRATE; // 开启震动
		}
		// An ongoing notification cannot be cleared by the user; only cancel(0) removes it.
		notification.flags |= Notification.FLAG_ONGOING_EVENT; // 设置为常驻通知

		// 设置通知提示的布局对象
		RemoteViews rv = new RemoteViews(getPackageName(),
				R.layout.notification_version);
		rv.setTextViewText(R.id.n_title, "升级提示"); // remoteview 设置标题
		rv.setTextViewText(R.id.n_text, "当前进度：" + progress + "% "); // 设置进度文字
		rv.setProgressBar(R.id.n_progress, 100, progress, false); // 设置进度条
		notification.contentView = rv; // 设置通知对象显示的布局对象
		notification.contentIntent = contentitent; // 设置通知的点击处理意图

		// 在状态栏加载一个新的通知，ID为0，可以通过cancel删除它，用相同ID再次调用即可更新
		notificationMrg.notify(0, notification);
	}

	/**
	 * 方法说明 : 通知栏服务启动的时候，就进行通知栏的实例化，启动第一次设置的标记
	 */
	public void onCreate() {
		super.onCreate();
		isFirstStart = true; // 记录第一次启动标记
		notificationMrg = (NotificationManager) getSystemService(NOTIFICATION_SERVICE); // 通过系统服务初始化管理类
		// Calls handleMessage directly so the first pass runs immediately and starts the loop.
		mHandler.handleMessage(new Message()); // 发动手柄，开始
	}

	public void onDestroy() {
		super.onDestroy();
		// Set before cancelling so any message still queued returns at once without posting
		// another, ending the loop.
		isDestroyed = true;
		notificationMrg.cancel(0);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
