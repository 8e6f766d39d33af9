// Stand-in for the Meishu ad SDK's rewarded-video callbacks.
package com.meishu.sdk.core.ad.reward;

import com.meishu.sdk.core.loader.AdPlatformError;

import java.util.Map;

/**
 * Nothing here fires onVideoCached, onAdRenderFail, onAdError or onAdPlatformError.
 */
public interface RewardVideoAdListener {
    void onVideoCached();

    void onAdReady(RewardVideoAd rewardVideoAd);

    void onAdRenderFail(String message, int code);

    void onAdExposure();

    void onAdClosed();

    void onReward(Map<String, Object> map);

    void onAdError();

    void onAdPlatformError(AdPlatformError error);

    void onAdLoaded(RewardVideoAd rewardVideoAd);
}
