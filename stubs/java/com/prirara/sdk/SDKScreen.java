// Stand-in for the prirara offer-wall ad SDK (com.prirara.sdk): no wall is shown and no offer
// is ever completed here. It logs the call, runs the ShowCallBack and keeps the OfferCallBack;
// only a test's own call may run that callback.
package com.prirara.sdk;

import android.content.Context;
import android.util.Log;

public class SDKScreen {

    public interface OfferCallBack {
        void execute();
    }

    public interface ShowCallBack {
        void execute();
    }

    /** The arguments of the last regOffer call, for the tests to read. */
    public static String imei;
    public static String packageName;
    public static int marketId;
    public static OfferCallBack offerCallBack;

    public static void regOffer(Context context, String title, String imei, String packageName, int marketId,
                                OfferCallBack offerCallBack, ShowCallBack showCallBack) {
        Log.i("SDKScreen", "regOffer " + title + " imei=" + imei + " pkg=" + packageName + " market=" + marketId);
        SDKScreen.imei = imei;
        SDKScreen.packageName = packageName;
        SDKScreen.marketId = marketId;
        SDKScreen.offerCallBack = offerCallBack;
        showCallBack.execute();
    }
}
