package com.solvetix.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.solvetix.AppTest;
import com.solvetix.TQZX.A76985a89.CategoryActivity;
import com.solvetix.TQZX.A76985a89.MainActivity;
import com.solvetix.TQZX.A76985a89.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RecommendFragmentTest extends AppTest {

    @Test
    public void categoryGridShowsSixCategoriesAndOpensOne() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.rec_gridview);
        assertEquals(6, grid.getAdapter().getCount());
        String[] names = "汽车,财经,笑话,体育,推荐,小游戏".split(",");
        for (int cell = 0; cell < 6; cell++) {
            View view = grid.getAdapter().getView(cell, null, grid);
            assertEquals(names[cell], ((TextView) view.findViewById(R.id.recommend_item_title)).getText().toString());
        }
        // Waits until a cell picture reaches the server, so the grid has begun loading before the
        // click.
        waitFor(() -> request("GET http://static.appserver.example/Public/upload/material/20151021/5626fe49f115e.jpg") != null);

        // Cell 2 is the third name; its type extra is expected to be "c2".
        grid.performItemClick(null, 2, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("c2", intent.getStringExtra("type"));
        assertEquals("笑话", intent.getStringExtra("title"));
    }

    @Test
    public void aCellReusedAfterItsPictureFailedShowsThePictureAgain() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.rec_gridview);
        // With the servers down, the picture load fails and the cell hides its image (GONE).
        serversDown();
        View cell = grid.getAdapter().getView(0, null, grid);
        View picture = cell.findViewById(R.id.recommend_item_image);
        waitFor(() -> picture.getVisibility() == View.GONE);
        // Reusing the cell for another position must make the image visible again, not keep GONE
        // from the failed load.
        grid.getAdapter().getView(1, cell, grid);
        assertEquals(View.VISIBLE, picture.getVisibility());
    }
}
