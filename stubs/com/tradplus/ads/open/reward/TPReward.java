// Stand-in for the TradPlus ad SDK's rewarded video: with auto-load, each listener set starts a
// load that fills on the main thread; a filled ad plays once (impression, reward, close).
package com.tradplus.ads.open.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

public class TPReward {
    private static final String TAG = "TPReward";
    private final String adUnitId;
    private final boolean autoLoad;
    private RewardAdListener listener;
    private TPAdInfo loadedAd;

    public TPReward(Activity activity, String adUnitId, boolean autoLoad) {
        this.adUnitId = adUnitId;
        this.autoLoad = autoLoad;
    }

    public void setAdListener(RewardAdListener adListener) {
        listener = adListener;
        Log.i(TAG, "setAdListener " + adUnitId);
        if (autoLoad) {
            new Handler(Looper.getMainLooper()).post(() -> {
                loadedAd = new TPAdInfo();
                adListener.onAdLoaded(loadedAd);
            });
        }
    }

    public boolean isReady() {
        return loadedAd != null;
    }

    public void showAd(Activity activity, String sceneId) {
        Log.i(TAG, "showAd " + adUnitId + ", ready = " + isReady());
        TPAdInfo ad = loadedAd;
        loadedAd = null;
        if (ad == null) {
            listener.onAdVideoError(new TPAdInfo(), new TPAdError(-1, "no ad loaded"));
            return;
        }
        listener.onAdImpression(ad);
        listener.onAdReward(ad);
        listener.onAdClosed(ad);
    }
}
