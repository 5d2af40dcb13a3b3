package com.solvetix.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solvetix.AppTest;
import com.solvetix.TQZX.A76985a89.DetailPageActivity;
import com.solvetix.TQZX.A76985a89.MainActivity;
import com.solvetix.TQZX.A76985a89.R;
import com.solvetix.Utils.Constant;
import com.solvetix.Utils.MyPrgView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ClassificationFragmentTest extends AppTest {

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static ListView list(MainActivity activity) {
        return activity.findViewById(R.id.cl_listview).findViewById(android.R.id.list);
    }

    /** Lays the view out again, as the next frame does. */
    private static void layOut(View view) {
        // Measures and lays out at the current size, so rows removed from the list leave the view
        // tree.
        view.requestLayout();
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    @Test
    public void newsTabShowsRowsAndPullsRefreshAndLoadMore() throws Exception {
        MainActivity activity = start();
        // The first dialog shown at start is the loading spinner.
        Dialog progress = ShadowDialog.getShownDialogs().get(0);
        assertTrue(progress instanceof MyPrgView);
        ListView list = list(activity);
        waitFor(() -> list.getAdapter().getCount() == 5 + 2);
        // The spinner closes once the first page is listed.
        assertFalse(progress.isShowing());

        View row = list.getAdapter().getView(1, null, list);
        assertEquals("城市迎来今冬第一场雪", ((TextView) row.findViewById(R.id.cl_item_title_1)).getText().toString());
        // The time column shows only hours and minutes.
        assertTrue(((TextView) row.findViewById(R.id.cl_item_time_1)).getText().toString().matches("\\d\\d:\\d\\d"));
        assertEquals("天气", ((TextView) row.findViewById(R.id.cl_item_text_3)).getText().toString());
        // Pictures are fetched after the rows show, so wait until one is requested.
        waitFor(() -> request("GET http://img.appserver.example/news/pic2.jpg") != null);
        // A null row makes getView build a fresh one, so nothing reused from another item shows
        // here.
        View gifRow = list.getAdapter().getView(3, null, list);
        assertEquals(View.GONE, gifRow.findViewById(R.id.cl_item_image_3).getVisibility());

        PullToRefreshListView pull = activity.findViewById(R.id.cl_listview);
        server.requests.clear();
        // Pulling down from the top starts a refresh.
        drag(pull, 100, 20, 100, 420);
        layOut(list);
        // While refreshing, no news row may stay in the list.
        assertNull(list.findViewById(R.id.cl_item_title_1));
        waitFor(() -> "刷新完成".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(request("GET http://203.0.113.10/public/advs/widgetinfo.json?page=1&ps=5&stype=c199"));
        assertEquals(5 + 2, list.getAdapter().getCount());

        // Drags up until the last rows show, since loading more starts only at the end.
        waitFor(() -> {
            drag(pull, 100, 360, 100, 40);
            return list.getLastVisiblePosition() >= list.getCount() - 2;
        });
        // One more drag past the end starts loading page 2.
        drag(pull, 100, 400, 100, 0);
        waitFor(() -> "加载完成".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(request("GET http://203.0.113.10/public/advs/widgetinfo.json?page=2&ps=5&stype=c199"));
        // Page 2 adds 3 items: 8 items plus the 2 extra rows.
        assertEquals(8 + 2, list.getAdapter().getCount());
    }

    @Test
    public void offlineShowsNoNetworkPictureAndLoadsWhenBack() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity activity = start();
        View wlan = activity.findViewById(R.id.first_wlan);
        assertEquals(View.VISIBLE, wlan.getVisibility());
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(first.isShowing());
        // Tapping the offline picture must show a new dialog, not the first one again.
        wlan.performClick();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(first, again);
        assertTrue(again.isShowing());
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the queued click so that the settings screen is started.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        shadowOf(cm).setActiveNetworkInfo(network);
        ListView list = list(activity);
        // Back online, 5 items are listed and the picture hides without any tap.
        waitFor(() -> list.getAdapter().getCount() == 5 + 2 && wlan.getVisibility() == View.GONE);
    }

    @Test
    public void failedLoadClosesTheProgressAndTheRefresh() throws Exception {
        serversDown();
        MainActivity activity = start();
        Dialog progress = ShadowDialog.getShownDialogs().get(0);
        waitFor(() -> !progress.isShowing());
        PullToRefreshListView pull = activity.findViewById(R.id.cl_listview);
        drag(pull, 100, 20, 100, 420);
        // The refresh starts even with the servers down, then must end after the failure.
        assertTrue(pull.isRefreshing());
        waitFor(() -> !pull.isRefreshing());
    }

    @Test
    public void closingTheScreenWhileOfflineEndsTheNetworkCheck() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        List<Throwable> crashes = Collections.synchronizedList(new ArrayList<Throwable>());
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Catches crashes on any thread, such as the network check running after the screen is
        // gone.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            controller.pause().stop().destroy();
            // Gives any pending check time to run after destroy.
            Thread.sleep(2500);
        } finally {
            // Restored so later tests keep the usual handler.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertEquals(Collections.emptyList(), crashes);
    }

    @Test
    public void newsTapPostsStatisticsAndOpensDetailPage() throws Exception {
        MainActivity activity = start();
        ListView list = list(activity);
        waitFor(() -> list.getAdapter().getCount() == 5 + 2);
        // Position 2 is the second news item, id 1002.
        list.performItemClick(null, 2, 0);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailPageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1002", intent.getStringExtra("id"));
        assertEquals("早高峰地铁客流创新高", intent.getStringExtra("title"));
        // The tap sets PAGE_ID and COME_FROM before posting.
        assertEquals("1002", Constant.PAGE_ID);
        assertEquals("hot", Constant.COME_FROM);
        // The post carries the tap's fields. The channel here is c3, not the listed type c199.
        waitFor(() -> request("POST http://api.example/index.php?s=/Api/User", "type_flag=3&PAGE_ID=1002&COME_FROM=hot&channel=c3") != null);
    }
}
