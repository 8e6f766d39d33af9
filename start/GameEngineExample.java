// The example beside the start: past the agreement and the network check, it does only what the
// game engine's scripts would do, and prints what the stand-ins received after each step.
import android.app.Activity;

import com.syvitor.ad.AdManager;
import com.syvitor.ad.MSRewardVideoAdapter;

import endless.nightmare.weird.prison.horror.scary.free.cn.android.AppTestSupport;
import endless.nightmare.weird.prison.horror.scary.free.cn.android.MainActivity;
import endless.nightmare.weird.prison.horror.scary.free.cn.android.R;

import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * A scripted walk-through rather than a test. Each step drives the app the way the player or the
 * game would, then prints what was recorded.
 */
public class GameEngineExample {
    /**
     * Expects a MainActivity launched with no stored agreement, because the first step clicks
     * Agree on the latest dialog. Each idle() runs the callbacks that its step queued on the main
     * looper.
     */
    static void run(Activity activity) throws InterruptedException {
        MainActivity game = (MainActivity) activity;

        step("The player taps Agree");
        ShadowDialog.getLatestDialog().findViewById(R.id.userInfo_dialog_btn_agree).performClick();
        Start.printStandIns();

        step("The network check runs (online here)");
        // awaitTick runs the first network check; while online, it adds the Unity view beneath the
        // splash.
        AppTestSupport.awaitTick();
        Start.printScreen(game);

        step("HideSplash");
        game.HideSplash();
        AppTestSupport.idle();
        Start.printStandIns();
        Start.printScreen(game);

        step("OpenInput(\"CDK-2026\"), then CloseInput");
        game.OpenInput("CDK-2026");
        AppTestSupport.idle();
        Start.printScreen(game);
        game.CloseInput();
        Start.printStandIns();

        step("AdManager.Instance.InitAd, then ShowRewardedVideoAd when the ad is ready");
        AdManager.Instance.InitAd();
        AppTestSupport.idle();
        // The load result arrives only through the idled looper, so the show is guarded by the
        // readiness check rather than assumed.
        if (AdManager.Instance.RewardedVideoAdEnable()) {
            AdManager.Instance.ShowRewardedVideoAd();
        }
        AppTestSupport.idle();
        Start.printStandIns();

        step("The TradPlus SDK loads and shows MSRewardVideoAdapter");
        MSRewardVideoAdapter adapter = new MSRewardVideoAdapter();
        Map<String, String> serviceExtras = new HashMap<>();
        serviceExtras.put("placementId", "ms-placement");
        // The placementId in the service extras is what makes the load succeed. Without it isReady
        // stays false and showAd is skipped.
        adapter.loadCustomAd(game, new HashMap<>(), serviceExtras);
        if (adapter.isReady()) {
            adapter.showAd();
        }
        // clean runs whether or not the ad was shown, so the adapter's ad is always released.
        adapter.clean();
        Start.printStandIns();
    }

    private static void step(String name) {
        System.out.println("=== " + name);
    }
}
