/*
 * Robolectric tests of the rewarded-video and interstitial flow through AdManager and its
 * controller, and of MSRewardVideoAdapter used directly as a custom adapter. Load and show results
 * arrive as callbacks queued on the main looper, so idle() must run between a call and the check
 * of its result. The timer that InitAd starts runs in real time and retries failed loads. Results
 * are read from the Unity messages and from the TPReward, TPRewardAdapter and RewardVideoAd log
 * entries.
 */
package com.syvitor.ad;

import static endless.nightmare.weird.prison.horror.scary.free.cn.android.AppTestSupport.*;
import static org.junit.Assert.*;

import endless.nightmare.weird.prison.horror.scary.free.cn.android.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdTest {
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        reset();
        activity = launchAgreed();
    }

    /**
     * InitAd starts a repeating timer that keeps running in real time. Stopping it here keeps its
     * reloads out of later tests.
     */
    @After
    public void tearDown() {
        AdManager.Instance.StopAdTimer();
    }

    /**
     * Counts rewarded-video loads as the setAdListener entries logged under TPReward; the tests
     * below rely on one entry per load.
     */
    private static long loads() {
        return logs("TPReward").stream().filter(m -> m.startsWith("setAdListener")).count();
    }

    @Test
    public void rewardedVideo_loadsShowsSendsEachCallbackAndReloadsOnClose() {
        AdManager.Instance.InitAd();
        // The ad is not ready until idle() runs the queued load-success callback. Showing it makes
        // it unready again until the reload succeeds.
        assertFalse(AdManager.Instance.RewardedVideoAdEnable());
        idle();
        assertTrue(AdManager.Instance.RewardedVideoAdEnable());

        AdManager.Instance.ShowRewardedVideoAd();
        assertFalse(AdManager.Instance.RewardedVideoAdEnable());
        idle();
        assertTrue(AdManager.Instance.RewardedVideoAdEnable());
        // LoadSuccess, CallShow, Display, Rewarded, Close, and LoadSuccess of the reload.
        assertEquals(Arrays.asList("AdRewardVideoChange(10)", "AdRewardVideoChange(0)", "AdRewardVideoChange(2)",
                "AdRewardVideoChange(6)", "AdRewardVideoChange(7)", "AdRewardVideoChange(10)"), unityMessages());
        // Two loads: the one from InitAd and the reload that follows Close.
        assertEquals(2, loads());
    }

    @Test
    public void interstitial_sendsCallShowAndIsNeverReady() {
        AdManager.Instance.InitAd();
        AdManager.Instance.ShowInterstitialAd();
        // The call-to-show state is sent at once, before any callback runs. InterstitialAdReady
        // stays false after the show.
        assertEquals("AdInterstitialChange(0)", unityMessages().get(0));
        assertFalse(AdManager.Instance.InterstitialAdReady());
        idle();
    }

    @Test
    public void adTimer_startedByInitAd_reloadsFailedLoad_stopsAndStartsAgain() throws Exception {
        AdManager.Instance.InitAd();
        // After a failure, 1.5 s of real time lets the timer reload once, so the count goes from 1
        // to 2. Once the timer is stopped, a further failure adds nothing. InitAd restarts the
        // timer and loads again (3), and the timer reloads after the next failure (4).
        AdManager.Instance.adController.OnRewardedVideoAdLoadFailed();
        Thread.sleep(1500);
        assertEquals(2, loads());

        AdManager.Instance.StopAdTimer();
        AdManager.Instance.adController.OnRewardedVideoAdLoadFailed();
        Thread.sleep(1500);
        assertEquals(2, loads());

        AdManager.Instance.InitAd();
        AdManager.Instance.adController.OnRewardedVideoAdLoadFailed();
        Thread.sleep(1500);
        assertEquals(4, loads());
        idle();
    }

    @Test
    public void loadFailure_countsOnlyWhileLoading_andTimerReloadsOnlyFailed() {
        AdControllerBase controller = AdManager.Instance.adController;
        AdManager.Instance.InitAd();
        // The timer is stopped so that TimerAdUpdate runs only when the test calls it. idle() lets
        // the first load succeed.
        AdManager.Instance.StopAdTimer();
        idle();
        // A failure reported after the ad has loaded still sends state 9 to the game, but the
        // timer tick does not reload, so the count stays at 1. A failure during a fresh load is
        // retried: the load makes 2 and the tick's reload makes 3.
        controller.OnRewardedVideoAdLoadFailed();
        controller.TimerAdUpdate();
        assertEquals(1, loads());
        assertEquals("AdRewardVideoChange(9)", unityMessages().get(unityMessages().size() - 1));

        AdManager.Instance.LoadRewardedVideoAd();
        controller.OnRewardedVideoAdLoadFailed();
        controller.TimerAdUpdate();
        assertEquals(3, loads());
        idle();
    }

    @Test
    public void msAdapter_loadsWithPlacementId_showsStartRewardEnd_cleans() {
        MSRewardVideoAdapter adapter = new MSRewardVideoAdapter();
        Map<String, String> extras = new HashMap<>();
        extras.put("placementId", "ms-1");
        // The placement id comes from the service extras. Loading succeeds with it, showing logs
        // start, reward and close, and clean makes the adapter unready and destroys the ad for
        // that id.
        adapter.loadCustomAd(activity, new HashMap<>(), extras);
        assertTrue(adapter.isReady());
        adapter.showAd();
        adapter.clean();
        assertFalse(adapter.isReady());
        assertEquals(Arrays.asList("loadAdapterLoaded", "onAdVideoStart", "onReward", "onAdClosed", "clean"),
                logs("TPRewardAdapter"));
        assertEquals(Arrays.asList("showAd ms-1", "destroy ms-1"), logs("RewardVideoAd"));
    }

    @Test
    public void msAdapter_withoutPlacementIdFails_showWithoutAdReportsVideoError() {
        MSRewardVideoAdapter adapter = new MSRewardVideoAdapter();
        Map<String, String> extras = new HashMap<>();
        extras.put("other", "x");
        // Without placementId the load fails with a configuration message. Showing then reports a
        // video error, and the loader is never touched.
        adapter.loadCustomAd(activity, new HashMap<>(), extras);
        assertFalse(adapter.isReady());
        adapter.showAd();
        assertEquals(Arrays.asList(
                "loadAdapterLoadFailed Native Network or Custom Event adapter was configured incorrectly.",
                "onAdVideoError Didn't find valid adv.Show Failed"), logs("TPRewardAdapter"));
        assertTrue(logs("RewardVideoLoader").isEmpty());
    }
}
