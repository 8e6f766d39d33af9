/*
 * Connects a reward-video ad SDK to a mediation adapter. loadCustomAd reads the placement id,
 * builds a RewardVideoLoader with a listener and starts loading. The listener turns SDK events
 * into calls on the load listener (loaded, failed) and the show listener (start, reward, close).
 * The ad handed over in onAdReady is kept so that showAd can play it and clean can destroy it, and
 * isReady reports a flag that the callbacks keep. loadCustomAd must therefore finish its load
 * before showAd is called.
 */
package com.syvitor.ad;

import android.app.Activity;
import android.content.Context;

import com.syvitor.util.LogUtil;
import com.meishu.sdk.core.ad.reward.RewardVideoAd;
import com.meishu.sdk.core.ad.reward.RewardVideoAdListener;
import com.meishu.sdk.core.ad.reward.RewardVideoLoader;
import com.meishu.sdk.core.loader.AdPlatformError;
import com.tradplus.ads.base.adapter.reward.TPRewardAdapter;
import com.tradplus.ads.base.common.TPError;

import java.util.Map;

public class MSRewardVideoAdapter extends TPRewardAdapter {
    private final String TAG = "MSRewardVideoAdapter";
    /**
     * Ad object from onAdReady; showAd plays it, and clean destroys it and sets it back to null.
     */
    private RewardVideoAd mRewardVideoAd = null;
    private RewardVideoLoader mRewardVideoLoader;
    /**
     * The value isReady returns; onAdReady and onAdLoaded set it, and onAdError and clean clear it
     * when their own checks pass.
     */
    private boolean isRewardVideoAdReady = false;//视频是否加载成功
    private String mPlacementId = "";


    @Override
    public void loadCustomAd(Context context, Map<String, Object> map, Map<String, String> serviceExtras) {
        LogUtil.d(TAG, "loadCustomAd ---");
        // Loading needs a placementId entry in serviceExtras; without one the load listener gets a
        // configuration error and no loader is created.
        if (serviceExtras.size() <= 0 || !serviceExtras.containsKey("placementId")) {
            if (mLoadAdapterListener != null) {
                mLoadAdapterListener.loadAdapterLoadFailed(new TPError("Native Network or Custom Event adapter was configured incorrectly."));
            }
            return;
        }
        mPlacementId = serviceExtras.get("placementId");
        LogUtil.d(TAG, "loadCustomAd --- " + " mPlacementId：" + mPlacementId);
        // The context is cast to Activity, so any other kind of context throws ClassCastException
        // here. The callbacks below arrive after loadAd and act only through the adapter's fields
        // and listeners.
        mRewardVideoLoader = new RewardVideoLoader((Activity) context, mPlacementId, new RewardVideoAdListener() {
            @Override
            public void onVideoCached() {
                LogUtil.d(TAG, "MSAdRewardVideoLoader --- onVideoCached");
            }

            @Override
            public void onAdReady(RewardVideoAd rewardVideoAd) {
                LogUtil.d(TAG, "MSAdRewardVideoLoader --- onAdReady");
                // This is the only place a playable ad is stored, so showAd fails until this
                // callback has run.
                mRewardVideoAd = rewardVideoAd;
                isRewardVideoAdReady = true;
            }

            @Override
            public void onAdRenderFail(String message, int code) {
                LogUtil.d(TAG, "MSAdRewardVideoLoader --- onAdRenderFail");
            }

            @Override
            public void onAdExposure() {
                LogUtil.d(TAG, "MSAdRewardVideoLoader --- onAdExposure");
                // Exposure is reported to the mediation layer as the start of the video.
                if (mShowListener != null) {
                    mShowListener.onAdVideoStart();
                }
            }

            @Override
            public void onAdClosed() {
                LogUtil.d(TAG, "MSAdRewardVideoLoader --- onAdClosed");
                // Closing is forwarded as onAdClosed, the only end event this adapter sends.
                if (mShowListener != null) {
                    mShowListener.onAdClosed();
                }
            }

            @Override
            public void onReward(Map<String, Object> map) {
                LogUtil.d(TAG, "MSAdRewardVideoLoader --- onReward");
                if (mShowListener != null) {
                    // The reward details in map are not passed on; only the plain reward event is.
                    mShowListener.onReward();
                }
            }

            @Override
            public void onAdError() {
                LogUtil.d(TAG, "MSAdRewardVideoLoader --- onAdError");
                if (mLoadAdapterListener != null) {
                    // Every SDK error is reported as a load failure with a generic message.
                    TPError e = new TPError("Third-party network failed to provide an ad.");
                    mLoadAdapterListener.loadAdapterLoadFailed(e);
                    isRewardVideoAdReady = false;
                }
            }

            @Override
            public void onAdPlatformError(AdPlatformError error) {
                LogUtil.d(TAG, "MSAdRewardVideoLoader ---");
            }

            @Override
            public void onAdLoaded(RewardVideoAd rewardVideoAd) {
                LogUtil.d(TAG, "MSAdRewardVideoLoader ---  onAdLoaded  mRewardVideoLoader：" + (mRewardVideoLoader != null));
                // With an empty loader field the event is dropped and the load listener is not
                // told.
                if (mRewardVideoLoader == null) {
                    return;
                }

                if (mLoadAdapterListener != null) {
                    // Load success is reported with no extra info (null).
                    mLoadAdapterListener.loadAdapterLoaded(null);
                    isRewardVideoAdReady = true;
                }
            }
        });
        // Starts the request; the outcome arrives only through the listener above, so this method
        // returns before any ad is ready.
        mRewardVideoLoader.loadAd();
    }

    @Override
    public void showAd() {
        LogUtil.d(TAG, "MSAdRewardVideoLoader --- showAd" + "  mRewardVideoAd：" + (mRewardVideoAd != null));
        // Without an ad from onAdReady, the show listener gets a video error and the SDK is not
        // called.
        if (mRewardVideoAd != null) {
            mRewardVideoAd.showAd();
        } else {
            if (mShowListener != null) {
                mShowListener.onAdVideoError(new TPError("Didn't find valid adv.Show Failed"));
            }
        }
    }

    @Override
    public void clean() {
        // Base cleanup runs first; destroying and then nulling the ad makes a later showAd report
        // an error instead of using a destroyed ad.
        super.clean();
        LogUtil.d(TAG, "MSAdRewardVideoLoader --- clean" + "  mRewardVideoAd：" + (mRewardVideoAd != null));
        if (mRewardVideoAd != null) {
            mRewardVideoAd.destroy();
            mRewardVideoAd = null;
            isRewardVideoAdReady = false;
        }
    }

    @Override
    public boolean isReady() {
        LogUtil.d(TAG, "MSAdRewardVideoLoader --- isReady  mRewardVideoAd：" + (mRewardVideoAd != null) + ", isRewardVideoAdReady：" + isRewardVideoAdReady);
        // Readiness depends only on the flag; mRewardVideoAd is logged but not checked.
        return isRewardVideoAdReady;

    }

    @Override
    public String getNetworkName() {
        // Fixed name this adapter reports to the mediation layer.
        return "Admate_rv_1";
    }

    @Override
    public String getNetworkVersion() {
        return "0.9.1.28";
    }
}
