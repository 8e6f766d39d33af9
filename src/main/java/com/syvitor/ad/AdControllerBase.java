/*
 * Tracks a load state for each ad type and turns every ad event into an E_AdCallBackState ordinal
 * sent to AdUACommunication. Load methods set the state to loading, and load callbacks move it to
 * success or failed. A shared timer reloads any type that is in failed every 20 seconds, and close
 * callbacks start a new load straight away. The state fields and the timer are static, so all
 * instances share them.
 */
package com.syvitor.ad;

import android.app.Activity;

import com.syvitor.util.LogUtil;

import java.util.Timer;
import java.util.TimerTask;

//广告控制器
public class AdControllerBase implements AdControllerListener,AdCallBackListener {

	private static String TAG = "AdControllerBase";
	public Activity mActivity;
	/**
	 * States run 0 none, 1 loading, 2 success, 3 failed; each one is one more than the one before.
	 */
	private static int State_Load_None = 0;      		//未加载状态
	private static int State_Load_Ing = State_Load_None + 1;  			//正在加载状态
	private static int State_Load_Success = State_Load_Ing + 1;  		//加载成功
	private static int State_Load_Failed = State_Load_Success + 1;  	//加载失败
	/**
	 * Static like the states, so every instance reads and writes the same two values.
	 */
	private static int State_LoadInterstitial = State_Load_None;  		//插页式广告 加载状态
	private static int State_LoadRewardedVideo = State_Load_None;  		//激励视频广告 加载状态

	private static int Schedule_Timer = 20000;		//20秒的定时器
	/**
	 * One static timer for all instances; null means no timer is running.
	 */
	private static Timer timer;

	@Override
	public void InitAd(Activity activity) {
		mActivity = activity;
		// Both types start from none, so the timer retries nothing until a load has failed.
		State_LoadInterstitial = State_LoadRewardedVideo = State_Load_None;
		StartAdTimer();
	}

	//timer定时去重新加载失败的广告
	@Override
	public void StartAdTimer() {
		LogUtil.d(TAG, "StartAdTimer --- ");
		// The null check keeps a second InitAd from starting a second timer.
		if (timer == null) {
			timer = new Timer();
			TimerTask timerTask = new TimerTask() {
				@Override
				public void run() {
					// Runs on the timer's own background thread, not on the activity's main
					// thread.
					TimerAdUpdate();
				}
			};
			// The first tick comes after 1 s and then every 20 s. For example, a rewarded load
			// that fails at 5 s is retried at the 21 s tick, which sets the state back to loading.
			timer.schedule(timerTask, 1000, Schedule_Timer);
		}
	}

	@Override
	public void TimerAdUpdate() {
		// Only failed types are reloaded; none, loading and success are left as they are.
		if (State_LoadInterstitial == State_Load_Failed){
			LoadInterstitialAd();
		}
		if (State_LoadRewardedVideo == State_Load_Failed){
			LoadRewardedVideoAd();
		}
	}

	@Override
	public void StopAdTimer() {
		if (timer != null) {
			timer.cancel();
			// Clearing the field lets a later StartAdTimer create a new timer.
			timer = null;
		}
	}

	@Override
	public void LoadInterstitialAd() {
		State_LoadInterstitial = State_Load_Ing;

	}

	@Override
	public void ShowInterstitialAd() {
		// Only reports CallShow; subclasses do the actual showing.
		AdUACommunication.AdInterstitialChange(E_AdCallBackState.CallShow.ordinal());
	}

	@Override
	public boolean InterstitialAdReady() {
		// Never ready unless a subclass overrides it.
		return false;
	}

	@Override
	public void LoadRewardedVideoAd() {
		State_LoadRewardedVideo = State_Load_Ing;
	}

	@Override
	public boolean RewardedVideoAdReady() {
		return false;
	}

	@Override
	public void ShowRewardedVideoAd() {
		AdUACommunication.AdRewardVideoChange(E_AdCallBackState.CallShow.ordinal());
	}

	@Override
	public void OnRewardedVideoAdLoadFailed() {
		// The state changes only from loading, so a callback that comes when no load is pending
		// just forwards the event.
		if (State_LoadRewardedVideo == State_Load_Ing)
			State_LoadRewardedVideo = State_Load_Failed;
		AdUACommunication.AdRewardVideoChange(E_AdCallBackState.LoadFailed.ordinal());
	}

	@Override
	public void OnRewardedVideoAdLoadSucceed() {
		if (State_LoadRewardedVideo == State_Load_Ing)
			State_LoadRewardedVideo = State_Load_Success;
		AdUACommunication.AdRewardVideoChange(E_AdCallBackState.LoadSuccess.ordinal());
	}

	@Override
	public void OnUserRewarded() {
		AdUACommunication.AdRewardVideoChange(E_AdCallBackState.Rewarded.ordinal());
	}

	@Override
	public void OnRewardedVideoAdClosed() {
		// Starts the next load before reporting Close, so a new ad is requested as soon as one is
		// dismissed.
		LoadRewardedVideoAd();
		AdUACommunication.AdRewardVideoChange(E_AdCallBackState.Close.ordinal());
	}

	@Override
	public void OnRewardedVideoAdStart() {
		AdUACommunication.AdRewardVideoChange(E_AdCallBackState.Start.ordinal());
	}

	@Override
	public void OnRewardedVideoAdDisplayFailed() {
		AdUACommunication.AdRewardVideoChange(E_AdCallBackState.DisplayFailed.ordinal());
	}

	@Override
	public void OnRewardedVideoAdClick() {
		AdUACommunication.AdRewardVideoChange(E_AdCallBackState.Click.ordinal());
	}

	@Override
	public void OnRewardedVideoAdDisplay() {
		AdUACommunication.AdRewardVideoChange(E_AdCallBackState.Display.ordinal());
	}

	@Override
	public void OnRewardedVideoAdCompleted() {
		AdUACommunication.AdRewardVideoChange(E_AdCallBackState.Completed.ordinal());
	}

	@Override
	public void OnInterstitialAdLoadSucceed() {
		if (State_LoadInterstitial == State_Load_Ing)
			State_LoadInterstitial = State_Load_Success;
		AdUACommunication.AdInterstitialChange(E_AdCallBackState.LoadSuccess.ordinal());
	}

	@Override
	public void OnInterstitialAdLoadFailed() {
		if (State_LoadInterstitial == State_Load_Ing)
			State_LoadInterstitial = State_Load_Failed;
		AdUACommunication.AdInterstitialChange(E_AdCallBackState.LoadFailed.ordinal());
	}

	@Override
	public void OnInterstitialAdDisplay() {
		AdUACommunication.AdInterstitialChange(E_AdCallBackState.Display.ordinal());
	}

	@Override
	public void OnInterstitialAdClosed() {
		LoadInterstitialAd();
		AdUACommunication.AdInterstitialChange(E_AdCallBackState.Close.ordinal());
	}

	@Override
	public void OnInterstitialAdClicked() {
		AdUACommunication.AdInterstitialChange(E_AdCallBackState.Click.ordinal());
	}

	@Override
	public void OnInterstitialAdDisplayFailed() {
		AdUACommunication.AdInterstitialChange(E_AdCallBackState.DisplayFailed.ordinal());
	}

}
