/*
 * Robolectric tests of the main activity's startup and of the calls the game makes into it. They
 * cover the first-launch agreement dialog, manager creation, the repeating network check that adds
 * the Unity view beneath the splash once online, HideSplash, the code input box and its close
 * paths, the double-tap debug switch and brightness tracking. Network ticks are posted to the main
 * looper from outside it, so tests sleep or call awaitTick before idle() to see their effects.
 */
package endless.nightmare.weird.prison.horror.scary.free.cn.android;

import static endless.nightmare.weird.prison.horror.scary.free.cn.android.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.syvitor.ad.AdManager;
import com.syvitor.analytics.AnalyticsManager;
import com.syvitor.antiaddiction.AntiaddictionManager;
import com.syvitor.common.CommonManager;
import com.syvitor.oneSignal.OneSignalManager;
import com.syvitor.pay.IAPManager;
import com.syvitor.util.LogUtil;
import com.syvitor.util.TextEditTextView;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Only state is cleared here, because each test launches the activity itself, some without a
     * stored agreement.
     */
    @Before
    public void setUp() {
        reset();
    }

    private static FrameLayout container(MainActivity activity) {
        return activity.findViewById(R.id.main_layout_container);
    }

    /**
     * Cancel only shows a toast; the dialog stays open and no manager exists yet. Agree closes the
     * dialog, stores isShowUserInfo, creates all six managers and logs the personal-data design
     * event. After the first online tick, the container holds two children.
     */
    @Test
    public void firstLaunch_cancelOnlyToasts_agreeStoresFlagStartsManagersAndNetworkCheck() throws Exception {
        MainActivity activity = launch(false);
        assertTrue(activity.getApplication() instanceof MyApplication);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.userInfo_dialog_btn_cancel).performClick();
        assertEquals("需同意才能进入游戏", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertNull(CommonManager.Instance);

        dialog.findViewById(R.id.userInfo_dialog_btn_agree).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).getBoolean("isShowUserInfo", false));
        assertNotNull(CommonManager.Instance);
        assertNotNull(AdManager.Instance);
        assertNotNull(AnalyticsManager.Instance);
        assertNotNull(AntiaddictionManager.Instance);
        assertNotNull(IAPManager.Instance);
        assertNotNull(OneSignalManager.Instance);
        assertTrue(logs("GameAnalytics").contains("configureBuild 1.0.3"));
        assertTrue(logs("GameAnalytics").contains("addDesignEvent personal _data"));

        awaitTick();
        assertEquals(2, container(activity).getChildCount());
    }

    /**
     * With the agreement already stored, no dialog appears and the managers start at once. The
     * personal-data event is logged only when Agree is clicked.
     */
    @Test
    public void laterLaunch_skipsDialogAndStartsManagers() {
        launch(true);
        assertNull(ShadowDialog.getLatestDialog());
        assertNotNull(CommonManager.Instance);
        assertNotNull(OneSignalManager.Instance);
        assertTrue(logs("GameAnalytics").contains("configureBuild 1.0.3"));
        assertFalse(logs("GameAnalytics").contains("addDesignEvent personal _data"));
    }

    /**
     * Offline, two ticks still show just one dialog and add nothing to the container. Once online,
     * the dialog closes and the UnityPlayer sits at index 0, beneath the second child. A further
     * 1.2 s leaves two children, so the view is added only once.
     */
    @Test
    public void networkCheck_offlineShowsOneDialog_onlineClosesItAndShowsUnityUnderSplashOnce() throws Exception {
        NetworkInfo online = connectivity().getActiveNetworkInfo();
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        MainActivity activity = launch(true);
        awaitTick();
        awaitTick();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(0, container(activity).getChildCount());

        shadowOf(connectivity()).setActiveNetworkInfo(online);
        // Two online ticks queue up before the main thread runs them; only the first acts.
        Thread.sleep(2100);
        idle();
        assertFalse(dialog.isShowing());
        assertTrue(container(activity).getChildAt(0) instanceof UnityPlayer);
        assertEquals(2, container(activity).getChildCount());

        Thread.sleep(1200);
        idle();
        assertEquals(2, container(activity).getChildCount());
    }

    /**
     * The settings button opens the wireless settings and leaves the game running, while the exit
     * button finishes the activity. The network is then restored and one more tick is run.
     */
    @Test
    public void networkDialog_settingsOpensWirelessSettings_exitLeavesGame() throws Exception {
        NetworkInfo online = connectivity().getActiveNetworkInfo();
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        MainActivity activity = launch(true);
        awaitTick();
        Dialog dialog = ShadowDialog.getLatestDialog();

        dialog.findViewById(R.id.network_dialog_btn_settings).performClick();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(activity.isFinishing());

        dialog.findViewById(R.id.network_dialog_btn_exit).performClick();
        assertTrue(activity.isFinishing());

        shadowOf(connectivity()).setActiveNetworkInfo(online);
        awaitTick();
    }

    /**
     * HideSplash sends AntiaddictionLoginState(0) and registers the user. Once the queued removal
     * runs, only the UnityPlayer remains. Two quick taps afterwards leave debug off, so the tap
     * switch no longer works after HideSplash.
     */
    @Test
    public void hideSplash_removesSplash_endsTapDebug_andLogsInToAntiaddiction() throws Exception {
        MainActivity activity = launchAgreed();
        activity.HideSplash();
        assertTrue(unityMessages().contains("AntiaddictionLoginState(0)"));
        assertTrue(AntiaddictionManager.Instance.IsRegistered());
        idle();
        assertEquals(1, container(activity).getChildCount());
        assertTrue(container(activity).getChildAt(0) instanceof UnityPlayer);

        tap(activity);
        tap(activity);
        assertFalse(LogUtil.isDebug);
    }

    /**
     * A second OpenInput while the box is open is ignored, so the text stays "CDK". Each edit
     * sends the full text. IME DONE hides both the field and the button and then sends
     * OnInputShowChange(false).
     */
    @Test
    public void openInput_showsBoxAndSendsEachEdit_doneClosesIt_secondOpenIgnored() throws Exception {
        MainActivity activity = launchAgreed();
        EditText input = activity.findViewById(R.id.et_cdk);
        activity.OpenInput("CDK");
        activity.OpenInput("other");
        idle();
        assertEquals(View.VISIBLE, input.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_cdk).getVisibility());
        assertEquals("CDK", input.getText().toString());

        input.append("1");
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(View.GONE, input.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_cdk).getVisibility());
        // Called here on the UI thread, the box is filled before the show message is sent.
        assertEquals(Arrays.asList("OnInputValueChange(CDK)", "OnInputShowChange(true)",
                "OnInputValueChange(CDK1)", "OnInputShowChange(false)"), unityMessages());
    }

    @Test
    public void input_sendBackAndButtonEachCloseIt() throws Exception {
        MainActivity activity = launchAgreed();
        TextEditTextView input = activity.findViewById(R.id.et_cdk);
        // Each closer is tried on a freshly opened box: the SEND editor action, a Back key-up seen
        // before the input method, and the button. Each must hide the field and send false. Three
        // opens must send true three times.
        Runnable[] closers = {
                () -> input.onEditorAction(EditorInfo.IME_ACTION_SEND),
                () -> input.onKeyPreIme(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)),
                () -> activity.findViewById(R.id.btn_cdk).performClick(),
        };
        for (Runnable close : closers) {
            activity.OpenInput("x");
            idle();
            close.run();
            assertEquals(View.GONE, input.getVisibility());
            assertEquals("OnInputShowChange(false)", unityMessages().get(unityMessages().size() - 1));
        }
        assertEquals(3, unityMessages().stream().filter("OnInputShowChange(true)"::equals).count());
    }

    /**
     * Both times in the event are 0, so pairing cannot depend on event time. The 1100 ms sleep
     * below changes the outcome, which shows the activity measures the clock at dispatch.
     */
    private static void tap(MainActivity activity) {
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    /**
     * Taps 1 and 2 come close together, so debug turns on. Tap 4 comes 1.1 s after tap 3, so debug
     * turns off, and tap 4 starts a new pair. Tap 5 completes that pair quickly, so debug is on
     * again.
     */
    @Test
    public void doubleTap_within1sTurnsDebugOn_slowerPairTurnsItOffAndStartsNewPair() throws Exception {
        MainActivity activity = launchAgreed();
        tap(activity);
        tap(activity);
        assertTrue(LogUtil.isDebug);

        tap(activity);
        Thread.sleep(1100);
        tap(activity);
        assertFalse(LogUtil.isDebug);
        tap(activity);
        assertTrue(LogUtil.isDebug);
    }

    /**
     * The brightness read at startup is stored and expected to be 170. Writing 90 and notifying
     * the setting's URI reaches a content observer, and the new value is saved once idle() runs
     * its main-looper callback.
     */
    @Test
    public void brightness_170StoredAtStart_systemChangeStored() throws Exception {
        MainActivity activity = launchAgreed();
        android.content.SharedPreferences prefs = activity.getSharedPreferences("Brightness", Context.MODE_PRIVATE);
        assertEquals(170, prefs.getInt("brightness", -1));

        Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 90);
        RuntimeEnvironment.getApplication().getContentResolver()
                .notifyChange(Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS), null);
        idle();
        assertEquals(90, prefs.getInt("brightness", -1));
    }
}
