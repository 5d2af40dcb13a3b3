package com.solvetix.TQZX.A76985a89;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.WebView;
import android.widget.TextView;

import com.solvetix.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class DetailPageActivityTest extends AppTest {
    /**
     * A plain id is appended to this address to form the page that is loaded.
     */
    private static final String DETAILURL = "http://203.0.113.10/public/hot_news/widget.php?id=";

    private static DetailPageActivity open(String id, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailPageActivity.class)
                .putExtra("id", id).putExtra("title", title);
        return Robolectric.buildActivity(DetailPageActivity.class, intent).setup().get();
    }

    private static String loadedUrl(DetailPageActivity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webdemo)).getLastLoadedUrl();
    }

    @Test
    public void detailPageLoadsSharesAndGoesBack() {
        DetailPageActivity activity = open("1001", "城市迎来今冬第一场雪");
        assertEquals(DETAILURL + "1001", loadedUrl(activity));
        assertEquals("城市迎来今冬第一场雪", ((TextView) activity.findViewById(R.id.det_tv_title)).getText().toString());

        activity.findViewById(R.id.det_title_ib2).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(DETAILURL + "1001", share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("城市迎来今冬第一场雪", share.getStringExtra(Intent.EXTRA_SUBJECT));

        activity.findViewById(R.id.det_title_ib1).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anHttpIdIsLoadedAsItIs() {
        // An id that is already an http address is loaded unchanged, not appended.
        assertEquals("http://news.appserver.example/story/1005.html", loadedUrl(open("http://news.appserver.example/story/1005.html", "")));
    }

    @Test
    public void aWindowThePageOpensIsShownOnTheScreen() {
        DetailPageActivity activity = open("1001", "");
        WebView page = activity.findViewById(R.id.webdemo);
        WebView.WebViewTransport transport = page.new WebViewTransport();
        // Asks the page's chrome client for a new window, as a page script would. The transport
        // must receive a view that is shown.
        shadowOf(page).getWebChromeClient().onCreateWindow(page, false, true, Message.obtain(new Handler(Looper.getMainLooper()), 0, transport));
        assertTrue(transport.getWebView().isShown());
    }

    @Test
    public void swipeRightAcrossTheScreenFinishesAndAShortOneDoesNot() {
        DetailPageActivity activity = open("1001", "");
        // The screen is 320 px wide. 50 px to the right is under half and must not close the page;
        // 290 px is over 160 and does.
        drag(activity.getWindow().getDecorView(), 10, 200, 60, 200);
        assertFalse(activity.isFinishing());
        drag(activity.getWindow().getDecorView(), 10, 200, 300, 200);
        assertTrue(activity.isFinishing());
    }
}
