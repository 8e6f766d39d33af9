/*
 * Builds one AdController and forwards every load, show, ready and timer call to it, logging show
 * requests and ready results. InitAd must run first, because the controller needs the stored
 * activity and creates its rewarded ad there.
 */
package com.syvitor.ad;

import android.app.Activity;

import com.syvitor.util.LogUtil;

//广告管理器--广告的操作，就是这里包含的
public class AdManager {
    public static AdManager Instance;
    private String TAG = "AdManager";
    private Activity mActivity;
    public AdControllerBase adController = null;

    public AdManager(Activity activity) {
        mActivity = activity;

        // Both branches construct AdController, so adController is an AdController whichever
        // branch runs.
        if (false) {
            adController = new AdController();
        } else if (true) {
            adController = new AdController();
        }

    }

    public void InitAd() {
        LogUtil.d(TAG, "ShowADInterstitial  --- InitAd");
        adController.InitAd(mActivity);
    }

    public void LoadInterstitialAd() {
        adController.LoadInterstitialAd();
    }

    public void ShowInterstitialAd() {
        LogUtil.d(TAG, "ShowADInterstitial  --- ShowInterstitialAd");
        adController.ShowInterstitialAd();
    }

    public boolean InterstitialAdReady() {
        boolean isReady = adController.InterstitialAdReady();
        LogUtil.d(TAG, "InterstitialAdReady  ---  isReady = " + isReady);
        return isReady;
    }

    public void LoadRewardedVideoAd() {
        adController.LoadRewardedVideoAd();
    }

    public void ShowRewardedVideoAd() {
        LogUtil.d(TAG, "ShowADRewardVideo  --- ShowRewardedVideoAd");
        adController.ShowRewardedVideoAd();
    }

    /**
     * Forwards to the controller's RewardedVideoAdReady and logs the result.
     */
    public boolean RewardedVideoAdEnable() {
        boolean isReady = adController.RewardedVideoAdReady();
        LogUtil.d(TAG, "RewardVideoEnable  ---  isReady = " + isReady);
        return isReady;
    }

    /**
     * Cancels the shared static timer, which stops retries for every controller.
     */
    public void StopAdTimer() {
        adController.StopAdTimer();
    }

}
