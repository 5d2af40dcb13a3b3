package com.solvetix.TQZX.A76985a89;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.prirara.sdk.SDKScreen;
import com.solvetix.AppTest;
import com.solvetix.Utils.Constant;
import com.solvetix.Utils.PostUtil;
import com.solvetix.bean.NewsPage;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URLDecoder;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class MainActivityTest extends AppTest {
    private static final String CONFIG = "203.0.113.10/public/awards/infoapkwallconfig.json";

    private static MainActivity start() {
        // setup() runs the whole start, so loading has begun when this returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void startsAndListsFirstNewsPageOfC199() throws Exception {
        MainActivity activity = start();
        ListView list = activity.findViewById(R.id.cl_listview).findViewById(android.R.id.list);
        waitFor(() -> list.getAdapter().getCount() == 5 + 2);
        assertNotNull(request("GET http://203.0.113.10/public/advs/widgetinfo.json?page=1&ps=5&stype=c199"));
        // Titles arrive percent-encoded in the JSON and are decoded here.
        assertEquals("城市迎来今冬第一场雪", URLDecoder.decode(((NewsPage) list.getAdapter().getItem(1)).getK(), "utf-8"));
        // Position 5 is the fifth item, after the extra top row.
        assertEquals("1005", ((NewsPage) list.getAdapter().getItem(5)).getI());
    }

    @Test
    public void tabsAndPagerFollowEachOtherAndSetTheTitle() {
        MainActivity activity = start();
        ViewPager pager = activity.findViewById(R.id.main_vp);
        TextView title = activity.findViewById(R.id.tv_title);
        // Tabs and pager follow each other both ways; the third tab shows page 2 and sets its
        // title.
        activity.findViewById(R.id.rb3_choose).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(activity.getString(R.string.main_title2), title.getText().toString());
        pager.setCurrentItem(1);
        assertTrue(((RadioButton) activity.findViewById(R.id.rb2_choose)).isChecked());
        assertEquals(activity.getString(R.string.main_title1), title.getText().toString());
        activity.findViewById(R.id.rb1_choose).performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void titleTapOpensTheDetailPageOnItsAddress() {
        MainActivity activity = start();
        activity.findViewById(R.id.tv_title).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        DetailPageActivity page = Robolectric.buildActivity(DetailPageActivity.class, intent).setup().get();
        // The title opens the detail page with an empty id, which leaves only the base address.
        assertEquals("http://203.0.113.10/public/hot_news/widget.php?id=",
                shadowOf((WebView) page.findViewById(R.id.webdemo)).getLastLoadedUrl());
    }

    @Test
    public void secondBackWithinTwoSecondsFinishes() throws Exception {
        MainActivity activity = start();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press only shows the toast and consumes the key.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // After more than 2000 ms, the next press counts as a first press again.
        Thread.sleep(2100);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(activity.isFinishing());
        // This press comes within 2000 ms of the previous one, so it finishes.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startPostsScreenSizeAddressAndStatus() throws Exception {
        // status is static and lasts between tests. Clearing it makes this start count as
        // unanswered.
        ReflectionHelpers.setStaticField(PostUtil.class, "status", null);
        start();
        // Under this test setup the screen measures 320 by 470 and the address is 0.0.0.0.
        assertEquals("320*470", Constant.WandH);
        assertEquals("0.0.0.0", Constant.IP);
        assertEquals("3", Constant.status);
        waitFor(() -> request("POST http://api.example/index.php?s=/Api/User", "WandH=320*470&IP=0.0.0.0&status=3") != null);
        waitFor(() -> "1".equals(PostUtil.getStatus()));
        // Once the server's answer has set status to 1, the next start must report 1.
        start();
        assertEquals("1", Constant.status);
    }

    @Test
    public void withWifiOffTheAddressIsTheFirstNonLoopbackOne() throws Exception {
        String expected = Constant.IP = "unset";
        // Takes the first address that isn't loopback, in interface order. With none, IP must keep
        // the value set above.
        find:
        for (NetworkInterface network : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            for (InetAddress address : Collections.list(network.getInetAddresses())) {
                if (!address.isLoopbackAddress()) {
                    expected = address.getHostAddress();
                    break find;
                }
            }
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        ((WifiManager) controller.get().getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
        controller.setup();
        assertEquals(expected, Constant.IP);
    }

    @Test
    public void firstRunRegistersTheOfferWallUntilAnOfferIsCompleted() throws Exception {
        SDKScreen.offerCallBack = null;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // A device id set before setup is what the start passes on as imei.
        shadowOf((TelephonyManager) controller.get().getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
        MainActivity activity = controller.setup().get();
        // Registration is asynchronous, hence the wait.
        waitFor(() -> SDKScreen.offerCallBack != null);
        assertEquals("860000000000001", SDKScreen.imei);
        assertEquals("com.solvetix.TQZX.A76985a89", SDKScreen.packageName);
        assertEquals(12, SDKScreen.marketId);

        // Completing an offer clears isfirst, so the next start registers nothing.
        SDKScreen.offerCallBack.execute();
        assertFalse(activity.getSharedPreferences("test", Context.MODE_PRIVATE).getBoolean("isfirst", true));
        SDKScreen.offerCallBack = null;
        server.requests.clear();
        start();
        assertNoOfferWallAfterTheConfig();
    }

    @Test
    public void aConfigOtherThanOneCallsNoOfferWall() throws Exception {
        SDKScreen.offerCallBack = null;
        // Any config value other than 1 must skip the offer wall.
        server.answers.put(CONFIG, "{\"config\":\"0\"}");
        start();
        assertNoOfferWallAfterTheConfig();
    }

    private void assertNoOfferWallAfterTheConfig() throws Exception {
        waitFor(() -> request("GET http://" + CONFIG) != null);
        // Allows half a second for a registration that must not come.
        Thread.sleep(500);
        assertNull(SDKScreen.offerCallBack);
    }
}
