package com.solvetix.fragments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solvetix.AppTest;
import com.solvetix.TQZX.A76985a89.MainActivity;
import com.solvetix.TQZX.A76985a89.R;
import com.solvetix.TQZX.A76985a89.VersionService;
import com.solvetix.Utils.ImageUtils;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class MineFragmentTest extends AppTest {
    private static final String UPDATE = "api.appserver.example/search/game/upgradegame.php";

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static byte[] served(String path) throws Exception {
        return Files.readAllBytes(new File("stubs/data/" + path).toPath());
    }

    /** Taps a button of the newest dialog; the dialog hands the tap on through the main looper. */
    private static void tap(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void shareRowOpensAChooserWithTheShareText() {
        MainActivity activity = start();
        activity.findViewById(R.id.ownshare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the share intent in EXTRA_INTENT, so its type and text are read from
        // there.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals("汇聚热文、段子、两性和游戏 \n每天都有微惊喜！", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void updateOfflineSaysSo() {
        MainActivity activity = start();
        // With no active network, the tap should end in the offline toast.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity.findViewById(R.id.ownupdate).performClick();
        assertEquals("没联网就想更新，你是在逗我吗~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void updateAnsweredErrorOrNoJsonIsTheLatestVersion() throws Exception {
        // An error status and a body that is not JSON must both end in the latest-version toast.
        // Each answer gets a fresh activity.
        for (String answer : new String[] {"{\"status\":\"error\"}", "<html>502</html>"}) {
            server.answers.put(UPDATE, answer);
            MainActivity activity = start();
            activity.findViewById(R.id.ownupdate).performClick();
            waitFor(() -> "报告老板，当前已经是最新版本了!".equals(ShadowToast.getTextOfLatestToast()));
            // Without the reset, the second answer would pass on the toast left by the first.
            ShadowToast.reset();
        }
    }

    @Test
    public void updateOfTheInstalledVersionOpensNoDialog() throws Exception {
        // Version 1 counts as the installed version here, so no offer dialog may follow.
        server.answers.put(UPDATE, "{\"status\":\"ok\",\"version\":1,\"apkurl\":\"\",\"title\":\"t\",\"description\":\"d\"}");
        start().findViewById(R.id.ownupdate).performClick();
        // Nothing marks that the answer was handled. So once the request is seen, the test sleeps
        // and drains the main looper before checking that no dialog came.
        waitFor(() -> request("GET http://" + UPDATE) != null);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void newerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        // No override is set, so the update answer and the package come from the data files.
        MainActivity activity = start();
        activity.findViewById(R.id.ownupdate).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("天气资讯 2.0", shadowOf(offer).getTitle().toString());
        assertEquals("新增分类频道，修复已知问题", shadowOf(offer).getMessage().toString());

        // After the negative button, the newest dialog is the progress dialog.
        tap(DialogInterface.BUTTON_NEGATIVE);
        AlertDialog progress = ShadowAlertDialog.getLatestAlertDialog();
        TextView text = progress.findViewById(R.id.tv);
        waitFor(() -> "已为您加载了：100%".equals(text.getText().toString()));
        assertEquals(100, ((ProgressBar) progress.findViewById(R.id.down_pb)).getProgress());
        // The installer intent only comes once the download has ended, so wait for it rather than
        // read it at once.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent install = shadowOf(activity).getNextStartedActivity();
        // The package lands at the external storage root, and its bytes must equal the served
        // file.
        File apk = new File(Environment.getExternalStorageDirectory(), "FreeGame.apk");
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(Uri.fromFile(apk), install.getData());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertArrayEquals(served("127.0.0.1/download/FreeGame.apk"), Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void downloadErrorShowsAToast() throws Exception {
        // Nothing is expected to listen on loopback port 1, so the download fails without any
        // server answer.
        server.answers.put(UPDATE, "{\"status\":\"ok\",\"version\":9,\"apkurl\":\"http://127.0.0.1:1/FreeGame.apk\",\"title\":\"t\",\"description\":\"d\"}");
        start().findViewById(R.id.ownupdate).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        tap(DialogInterface.BUTTON_NEGATIVE);
        waitFor(() -> "下载失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aDownloadThatIsNoPackageOfTheAppIsNotInstalled() throws Exception {
        // An HTML page is served in place of the package. The failure toast must show, and no
        // installer may start.
        server.answers.put("127.0.0.1/download/FreeGame.apk", "<html>请先登录</html>");
        MainActivity activity = start();
        activity.findViewById(R.id.ownupdate).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        tap(DialogInterface.BUTTON_NEGATIVE);
        waitFor(() -> "下载失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backgroundDownloadShowsProgressUntilDone() throws Exception {
        MainActivity activity = start();
        activity.findViewById(R.id.ownupdate).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        tap(DialogInterface.BUTTON_NEGATIVE);
        // A second negative tap, on the progress dialog, hands the download to VersionService.
        tap(DialogInterface.BUTTON_NEGATIVE);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(VersionService.class.getName(), started.getComponent().getClassName());
        // The download is left to reach 100 first, so it can no longer overwrite the values the
        // test sets below.
        waitFor(() -> mineFragment.loading_process == 100);

        // 40 should show as "当前进度：40% ", with the trailing space, and as a bar at 40.
        mineFragment.loading_process = 40;
        ServiceController<VersionService> controller = Robolectric.buildService(VersionService.class, started).create();
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // The service posts its progress under notification id 0.
        Notification notification = shadowOf(manager).getNotification(0);
        android.view.View shown = notification.contentView.apply(activity, null);
        assertEquals("当前进度：40% ", ((TextView) shown.findViewById(R.id.n_text)).getText().toString());
        assertEquals(40, ((ProgressBar) shown.findViewById(R.id.n_progress)).getProgress());

        // At 99 the test already expects the service to drop notification 0 and stop itself.
        mineFragment.loading_process = 99;
        waitFor(() -> shadowOf(manager).getNotification(0) == null && shadowOf(controller.get()).isStoppedBySelf());
    }

    @Test
    public void shareLogoIsSavedUnderTheCache() throws Exception {
        start();
        String url = "http://www.baidu.com/img/bdlogo.png";
        // The file name comes from ImageUtils.getName of the address, under ImageUtils.CACHE_DIR.
        File logo = new File(ImageUtils.CACHE_DIR, ImageUtils.getName(url));
        byte[] served = served("www.baidu.com/img/bdlogo.png");
        // A matching length alone could come from wrong contents; the byte comparison below
        // catches that.
        waitFor(() -> logo.length() == served.length);
        assertArrayEquals(served, Files.readAllBytes(logo.toPath()));
    }
}
