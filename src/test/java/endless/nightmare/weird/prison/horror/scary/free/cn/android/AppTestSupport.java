package endless.nightmare.weird.prison.horror.scary.free.cn.android;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.syvitor.ad.AdManager;
import com.syvitor.analytics.AnalyticsManager;
import com.syvitor.antiaddiction.AntiaddictionManager;
import com.syvitor.common.CommonManager;
import com.syvitor.oneSignal.OneSignalManager;
import com.syvitor.pay.IAPManager;
import com.syvitor.util.LogUtil;
import com.tapsdk.antiaddiction.AntiAddictionKit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.stream.Collectors;

/** Starts the app as Android does and reads back what the game and the stand-ins received. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /** Clears what one test leaves in the app's and the stand-ins' static state. */
    public static void reset() {
        LogUtil.SetIsDebug(false);
        AntiAddictionKit.userAgeLimit = -1;
        CommonManager.Instance = null;
        AdManager.Instance = null;
        AnalyticsManager.Instance = null;
        AntiaddictionManager.Instance = null;
        IAPManager.Instance = null;
        OneSignalManager.Instance = null;
    }

    /** Launches the manifest's launcher activity, with the agreement stored or not. */
    public static MainActivity launch(boolean agreed) {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).edit().putBoolean("isShowUserInfo", agreed).commit();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return (MainActivity) Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Launches with the agreement stored and lets the first (online) network check run. */
    public static MainActivity launchAgreed() throws InterruptedException {
        MainActivity activity = launch(true);
        awaitTick();
        return activity;
    }

    /** Waits until a timer tick is posted to the main thread, then runs what is queued there. */
    public static void awaitTick() throws InterruptedException {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 300 && main.isIdle(); i++) {
            Thread.sleep(10);
        }
        main.idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static ConnectivityManager connectivity() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /** What the game received, as "Method(message)", in order. */
    public static List<String> unityMessages() {
        return logs("UnityPlayer").stream().map(m -> m.replace("UACommunication.", "")).collect(Collectors.toList());
    }

    public static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }
}
