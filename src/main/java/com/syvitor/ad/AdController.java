/*
 * Rewarded video ads through the TradPlus SDK, built on AdControllerBase. InitAd starts the base
 * retry timer, sets up the SDK and asks for the first rewarded video. Each SDK listener event goes
 * to the matching base callback, which updates the load state and reports to AdUACommunication.
 * The interstitial methods only run the base behaviour and never report ready.
 */
package com.syvitor.ad;

import android.app.Activity;

import com.syvitor.util.LogUtil;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.mobileads.util.TestDeviceUtil;
import com.tradplus.ads.open.TradPlusSdk;
import com.tradplus.ads.open.reward.RewardAdListener;
import com.tradplus.ads.open.reward.TPReward;

//这里用tradplus广告SDK埋广告
public class AdController extends AdControllerBase {

	private String TAG = "AdController";
	private String INTERSTITIAL_UNIT_ID = "";
	private String REWARDED_UNIT_ID = "YOUR_REWARDED_UNIT_ID";
	/**
	 * Created on the first load and reused after that; it stays null until InitAd has run.
	 */
	private TPReward tpReward;					//激励视频广告

	@Override
	public void InitAd(Activity activity) {
		// Stores the activity and starts the shared retry timer before the SDK is set up, so the
		// first timer tick comes one second later.
		super.InitAd(activity);

		TradPlusSdk.initSdk(mActivity, "YOUR_TRADPLUS_APP_ID");
		// Debug mode and test-device mode both follow LogUtil.isDebug.
		TradPlusSdk.setDebugMode(LogUtil.isDebug);
		TestDeviceUtil.getInstance().setNeedTestDevice(LogUtil.isDebug);

		LoadRewardedVideoAd();
	}

	@Override
	public void LoadInterstitialAd() {				//加载插页式广告
		super.LoadInterstitialAd();
	}

	@Override
	public void ShowInterstitialAd() {				//展示插页式广告
		super.ShowInterstitialAd();
	}

	@Override
	public void LoadRewardedVideoAd() {				//加载激励视频广告
		// Marks the rewarded state as loading first, so a later onAdFailed can move it to failed
		// and let the timer retry.
		super.LoadRewardedVideoAd();

		LogUtil.d(TAG, "LoadRewardedVideoAd --- tpReward = " + (tpReward == null));

		if(tpReward == null){
			tpReward = new TPReward(mActivity, REWARDED_UNIT_ID, true);
		}

		// The listener is set again on every load and replaces the previous one.
		tpReward.setAdListener(new RewardAdListener() {     //设置回调
			@Override
			public void onAdLoaded(TPAdInfo info) {// 加载成功的时候会调用
				LogUtil.d(TAG, "RewardedVideoAd --- onAdLoaded");
				OnRewardedVideoAdLoadSucceed();
			}

			@Override
			public void onAdClicked(TPAdInfo info) {// 点击的时候会调用到
				LogUtil.d(TAG, "RewardedVideoAd --- onAdClicked");
				OnRewardedVideoAdClick();
			}

			@Override
			public void onAdImpression(TPAdInfo info) {// 广告展示
				LogUtil.d(TAG, "RewardedVideoAd --- onAdImpression" + "广告展示");
				OnRewardedVideoAdDisplay();
			}

			@Override
			public void onAdFailed(TPAdError error) {// 失败回调
				LogUtil.d(TAG, "RewardedVideoAd --- onAdFailed" + "广告加载失败"
						+" " +" ErrorCode = "+ error.getErrorCode()+ ", ErrorMsg = " + error.getErrorMsg());
				// A load failure goes through the base, which marks the state failed and leaves
				// the retry to the timer.
				OnRewardedVideoAdLoadFailed();
			}

			@Override
			public void onAdClosed(TPAdInfo info) {// 关闭会调用到
				LogUtil.d(TAG, "RewardedVideoAd --- onAdClosed");
				OnRewardedVideoAdClosed();
			}

			@Override
			public void onAdReward(TPAdInfo info) {// 可以给玩家奖励
				LogUtil.d(TAG, "RewardedVideoAd --- onAdReward");
				OnUserRewarded();
			}

			@Override
			public void onAdPlayAgainReward(TPAdInfo info) {

			}

			@Override
			public void onAdVideoError(TPAdInfo tpAdInfo, TPAdError error) {
				LogUtil.d(TAG, "RewardedVideoAd --- onAdVideoError" + "广告展示失败 ");
				OnRewardedVideoAdDisplayFailed();
			}
		});
	}

	@Override
	public boolean RewardedVideoAdReady() {			//激励视频广告是否已经成功加载
		// tpReward has no null check here, so call this only after InitAd.
		boolean isReady = tpReward.isReady();
		LogUtil.d(TAG, "RewardedVideoAdReady --- isReady = " + isReady);
		return isReady;
	}

	@Override
	public void ShowRewardedVideoAd() {				//展示激励视频广告
		// Reports CallShow to AdUACommunication before the SDK is asked to show the ad.
		super.ShowRewardedVideoAd();
		LogUtil.d(TAG, "ShowRewardedVideoAd --- tpReward = " + (tpReward == null));
		if(tpReward!=null){
			tpReward.showAd(mActivity, "");
		}
	}

	@Override
	public boolean InterstitialAdReady() {			//插页式广告是否已经成功加载
		return false;
	}
}
