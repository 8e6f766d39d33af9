// Stand-in for the Meishu ad SDK's rewarded-video loader: a load fills at once (loaded, then
// ready).
package com.meishu.sdk.core.ad.reward;

import android.app.Activity;
import android.util.Log;

public class RewardVideoLoader {
    private final String placementId;
    private final RewardVideoAdListener listener;

    public RewardVideoLoader(Activity activity, String placementId, RewardVideoAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        Log.i("RewardVideoLoader", "loadAd " + placementId);
        RewardVideoAd ad = new RewardVideoAd(placementId, listener);
        listener.onAdLoaded(ad);
        listener.onAdReady(ad);
    }
}
