// Stand-in for the TradPlus ad SDK's entry point: it logs what it is given.
package com.tradplus.ads.open;

import android.content.Context;
import android.util.Log;

public class TradPlusSdk {
    private static final String TAG = "TradPlusSdk";

    public static void initSdk(Context context, String appId) {
        Log.i(TAG, "initSdk " + appId);
    }

    public static void setDebugMode(boolean debug) {
        Log.i(TAG, "setDebugMode " + debug);
    }
}
