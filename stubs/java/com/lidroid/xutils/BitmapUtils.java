// Stand-in for xUtils 2's BitmapUtils (com.lidroid.xutils, not served by any registry):
// downloads and decodes the picture on a worker thread, hands it over on the main thread. No cache.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;

import java.net.URL;

public class BitmapUtils {

    /**
     * Ignores the context, unlike xUtils, whose BitmapUtils builds its picture cache from it.
     */
    public BitmapUtils(Context context) {
    }

    public <T extends View> void display(final T container, final String uri, final BitmapLoadCallBack<T> callBack) {
        new Thread() {
            public void run() {
                Bitmap decoded = null;
                try {
                    byte[] data = HttpUtils.read(new URL(uri).openStream());
                    decoded = BitmapFactory.decodeByteArray(data, 0, data.length);
                } catch (Exception e) {
                    decoded = null;
                }
                final Bitmap bitmap = decoded;
                HttpUtils.MAIN.post(new Runnable() {
                    public void run() {
                        if (bitmap != null) {
                            callBack.onLoadCompleted(container, uri, bitmap, new BitmapDisplayConfig(), BitmapLoadFrom.URI);
                        } else {
                            callBack.onLoadFailed(container, uri, null);
                        }
                    }
                });
            }
        }.start();
    }
}
