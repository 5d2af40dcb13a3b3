package com.solvetix.TQZX.A76985a89;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.ListView;

import com.solvetix.AppTest;
import com.solvetix.bean.NewsPage;

import java.net.URLDecoder;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppTest {

    @Test
    public void startsAndListsFirstNewsPageOfC199() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.cl_listview).findViewById(android.R.id.list);
        waitFor(() -> list.getAdapter().getCount() == 5 + 2);
        assertNotNull(request("GET http://203.0.113.10/public/advs/widgetinfo.json?page=1&ps=5&stype=c199"));
        assertEquals("城市迎来今冬第一场雪", URLDecoder.decode(((NewsPage) list.getAdapter().getItem(1)).getK(), "utf-8"));
        assertEquals("1005", ((NewsPage) list.getAdapter().getItem(5)).getI());
    }
}
