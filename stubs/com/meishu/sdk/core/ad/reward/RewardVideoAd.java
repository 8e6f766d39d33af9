// Stand-in for the Meishu ad SDK's loaded rewarded video: showing it plays exposure, reward and
// close.
package com.meishu.sdk.core.ad.reward;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * showAd fires exposure, reward and close synchronously; the reward map holds only placementId,
 * and destroy just logs.
 */
public class RewardVideoAd {
    private static final String TAG = "RewardVideoAd";
    private final String placementId;
    private final RewardVideoAdListener listener;

    RewardVideoAd(String placementId, RewardVideoAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void showAd() {
        Log.i(TAG, "showAd " + placementId);
        listener.onAdExposure();
        Map<String, Object> reward = new HashMap<>();
        reward.put("placementId", placementId);
        listener.onReward(reward);
        listener.onAdClosed();
    }

    public void destroy() {
        Log.i(TAG, "destroy " + placementId);
    }
}
