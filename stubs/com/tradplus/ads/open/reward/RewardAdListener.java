// Stand-in for the TradPlus ad SDK's rewarded-video callbacks.
package com.tradplus.ads.open.reward;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

/**
 * TPReward never fires onAdClicked, onAdFailed or onAdPlayAgainReward.
 */
public interface RewardAdListener {
    void onAdLoaded(TPAdInfo info);

    void onAdClicked(TPAdInfo info);

    void onAdImpression(TPAdInfo info);

    void onAdFailed(TPAdError error);

    void onAdClosed(TPAdInfo info);

    void onAdReward(TPAdInfo info);

    void onAdPlayAgainReward(TPAdInfo info);

    void onAdVideoError(TPAdInfo info, TPAdError error);
}
