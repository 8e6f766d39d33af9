/*
 * Controller operations: start-up with an activity, a reload timer, and load, show and ready
 * checks for interstitial and rewarded ads.
 */
package com.syvitor.ad;

import android.app.Activity;

//广告控制器 这里能做的，就是申请广告，显现广告，各个功能通过AdManager调用
interface AdControllerListener {

    void InitAd(Activity activity);

    void StartAdTimer();
    void TimerAdUpdate();
    void StopAdTimer();
    void LoadInterstitialAd();
    void ShowInterstitialAd();
    boolean InterstitialAdReady();

    void LoadRewardedVideoAd();
    void ShowRewardedVideoAd();
    boolean RewardedVideoAdReady();

}
