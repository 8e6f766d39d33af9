package com.syvitor.ad;

//广告回调，主要是各功能之间数据交流
interface AdCallBackListener {

	/**
	 * Each callback is forwarded by AdControllerBase as an E_AdCallBackState ordinal; only
	 * OnUserRewarded means the player may be rewarded.
	 */
	void OnInterstitialAdLoadSucceed();   			//插页式广告加载成功
	void OnInterstitialAdLoadFailed();  			//插页式广告加载失败
	void OnInterstitialAdDisplay(); 				//插页式广告展示
	void OnInterstitialAdClosed();					//插页式广告关闭
	void OnInterstitialAdClicked();					//插页式广告被点击
	void OnInterstitialAdDisplayFailed();			//插页式广告展示错误

	void OnRewardedVideoAdLoadSucceed(); 			//激励视频广告加载成功
	void OnRewardedVideoAdLoadFailed();  			//激励视频广告加载失败
	void OnRewardedVideoAdDisplay();   				//激励视频广告展示
	void OnRewardedVideoAdClosed();  				//激励视频广告关闭
	void OnRewardedVideoAdStart();  				//激励视频广告开始播放
	void OnRewardedVideoAdCompleted();  			//激励视频广告播放完成
	void OnRewardedVideoAdClick(); 					//激励视频广告被点击
	void OnRewardedVideoAdDisplayFailed(); 			//激励视频广告展示错误
	void OnUserRewarded();                          //可以给玩家奖励

}
