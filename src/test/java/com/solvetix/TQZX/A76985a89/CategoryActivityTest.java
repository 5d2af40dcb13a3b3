package com.solvetix.TQZX.A76985a89;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solvetix.AppTest;
import com.solvetix.Utils.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CategoryActivityTest extends AppTest {

    /**
     * setup() runs create, start and resume, so the first load has begun when this returns.
     */
    private static CategoryActivity start(String type, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class)
                .putExtra("type", type).putExtra("title", title);
        return Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
    }

    private static ListView list(CategoryActivity activity) {
        // The pull view wraps an inner ListView that has the platform id list.
        return activity.findViewById(R.id.cl_listview).findViewById(android.R.id.list);
    }

    @Test
    public void categoryScreenListsRefreshesLoadsMoreAndGoesBack() throws Exception {
        CategoryActivity activity = start("c199", "汽车");
        assertEquals("汽车", ((TextView) activity.findViewById(R.id.tv_title_d)).getText().toString());
        ListView list = list(activity);
        // The adapter counts 2 rows besides the items, so 5 items give 7.
        waitFor(() -> list.getAdapter().getCount() == 5 + 2);

        server.requests.clear();
        activity.findViewById(R.id.title_ib2_d).performClick();
        drag(list, 100, 300, 100, 60); // scrolls while the refresh runs
        waitFor(() -> "刷新完成".equals(ShadowToast.getTextOfLatestToast()));
        // The refresh asks for page 1 again, with 5 items per page.
        assertNotNull(request("GET http://203.0.113.10/public/advs/widgetinfo.json?page=1&ps=5&stype=c199"));
        assertEquals(5 + 2, list.getAdapter().getCount());

        PullToRefreshListView pull = activity.findViewById(R.id.cl_listview);
        // Drags up until the list reaches its end and page 2 adds 3 items: 8 + 2 rows.
        waitFor(() -> {
            drag(pull, 100, 360, 100, 40);
            return list.getAdapter().getCount() == 8 + 2;
        });
        assertEquals("加载完成", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.cate_title_ib).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedLoadsCloseTheProgressAndTheRefreshAndLeaveThePageToLoad() throws Exception {
        // With the servers down the first load fails, and the progress dialog must still close.
        serversDown();
        CategoryActivity activity = start("c7", "财经");
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
        serversUp();
        PullToRefreshListView pull = activity.findViewById(R.id.cl_listview);
        ListView list = list(activity);
        // Dragging down from the top refreshes, and this time the 3 items of c7 arrive.
        drag(pull, 100, 20, 100, 420);
        waitFor(() -> list.getAdapter().getCount() == 3 + 2);

        // A failed load of more items must still end the refreshing state.
        serversDown();
        waitFor(() -> {
            drag(pull, 100, 360, 100, 40);
            return pull.isRefreshing();
        });
        waitFor(() -> !pull.isRefreshing());
        serversUp();
        // After clearing the log, the next GET comes only from this drag. It must ask for page 2
        // again, so the failed page wasn't counted.
        server.requests.clear();
        waitFor(() -> {
            drag(pull, 100, 360, 100, 40);
            return request("GET http://203.0.113.10/") != null;
        });
        assertNotNull(request("widgetinfo.json?page=2&ps=5&stype=c7"));
    }

    @Test
    public void aRowReusedForAnItemWithoutATagShowsNoTag() throws Exception {
        // Only the first item has a bq tag. The tag is percent-encoded in the answer and shown
        // decoded.
        server.answers.put("203.0.113.10/public/advs/widgetinfo.json",
                "[{\"k\":\"a\",\"bq\":\"%E5%A4%A9%E6%B0%94\",\"br\":\"1_hot\",\"au\":\"1\"},{\"k\":\"b\",\"br\":\"2_hot\",\"au\":\"2\"}]");
        ListView list = list(start("c7", "财经"));
        waitFor(() -> list.getAdapter().getCount() == 2 + 2);
        // Position 1 is the first item, since position 0 is the extra top row.
        View row = list.getAdapter().getView(1, null, list);
        TextView tag = row.findViewById(R.id.cl_item_text_3);
        assertEquals("天气", tag.getText().toString());
        // Reusing the tagged item's row for the untagged item must clear the tag text.
        list.getAdapter().getView(2, row, list);
        assertEquals("", tag.getText().toString());
    }

    @Test
    public void offlineShowsNoNetworkPictureAndLoadsWhenBack() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network, the screen shows its offline picture and the network dialog.
        shadowOf(cm).setActiveNetworkInfo(null);
        CategoryActivity activity = start("c7", "财经");
        View wlan = activity.findViewById(R.id.first_wlan);
        assertEquals(View.VISIBLE, wlan.getVisibility());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        // Once the network returns, the list fills and the picture hides without any tap, so the
        // screen must notice the network itself.
        shadowOf(cm).setActiveNetworkInfo(network);
        ListView list = list(activity);
        waitFor(() -> list.getAdapter().getCount() == 3 + 2 && wlan.getVisibility() == View.GONE);
    }

    @Test
    public void newsTapPostsCategoryAsChannelAndOpensDetailPage() throws Exception {
        CategoryActivity activity = start("c7", "财经");
        ListView list = list(activity);
        waitFor(() -> list.getAdapter().getCount() == 3 + 2);
        // Position 1 is the first news item; its id and title go to the detail page.
        list.performItemClick(null, 1, 0);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailPageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2001", intent.getStringExtra("id"));
        assertEquals("股市三连涨", intent.getStringExtra("title"));
        // The category type becomes the channel sent with the tap.
        assertEquals("c7", Constant.channel);
        // The post carries type_flag 3 and COME_FROM hot for a news tap, together with the
        // channel.
        waitFor(() -> request("POST http://api.example/", "type_flag=3&PAGE_ID=2001&COME_FROM=hot&channel=c7") != null);
    }
}
