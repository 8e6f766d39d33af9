/*
 * Robolectric tests for the managers that the main activity creates once the agreement is stored.
 * They cover analytics routing, the anti-addiction facade and its callback codes, the common
 * helpers, signing-certificate hashing, in-app type mapping and push forwarding. Each test starts
 * from reset() and a fresh launchAgreed(), so every static Instance belongs to that launch.
 * Assertions read entries logged under fixed tags and the messages sent to the game through
 * UnityPlayer. The exact log strings are therefore part of the checked behaviour.
 */
package com.syvitor;

import static endless.nightmare.weird.prison.horror.scary.free.cn.android.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.NetworkInfo;
import android.util.Base64;

import com.syvitor.analytics.AnalyticsManager;
import com.syvitor.antiaddiction.AntiaddictionManager;
import com.syvitor.common.CommonManager;
import com.syvitor.oneSignal.OneSignalManager;
import com.syvitor.pay.IAPManager;
import com.syvitor.util.LogUtil;
import com.tapsdk.antiaddiction.AntiAddictionKit;
import com.tapsdk.antiaddictionui.AntiAddictionUICallback;
import com.tapsdk.antiaddictionui.AntiAddictionUIKit;

import endless.nightmare.weird.prison.horror.scary.free.cn.android.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ManagersTest {
    /** A small self-signed X.509 certificate (DER); its MD5 is CERT_MD5. */
    private static final String CERT = "MIIBNDCB26ADAgECAgg0lJTqJCpTaDAKBggqhkjOPQQDAjAPMQ0wCwYDVQQDEwRUZXN0MB4XDTI2MTIxNjIzMzM1"
            + "MFoXDTM2MTIxMzIzMzM1MFowDzENMAsGA1UEAxMEVGVzdDBZMBMGByqGSM49AgEGCCqGSM49AwEHA0IABJ0NEjPmjX93pQa5qjJ3zdc1"
            + "4ZEzIi9dQsPqn88GXewJ6lgcz0YTaYm8uFJ3s1LrWyu4Z+sQNWeoqOdl4CKCjTOjITAfMB0GA1UdDgQWBBQVvrY6wxGUfkrSY18aaUQM"
            + "w2GEFjAKBggqhkjOPQQDAgNIADBFAiAQ0Mw8le17lXeFNmP173MUCj1WEeAHkz8FD0aBpOnOuAIhAJ50gk0RRmIZJxDUiVa6GaGI9ECJ"
            + "6VSBsVBbwQUmoXsj";
    /**
     * The lowercase 32-character hex form that GetSign and GetSignMd5 must both return.
     */
    private static final String CERT_MD5 = "f5d5b95fce45f218a16c88e729fa3582";

    private MainActivity activity;

    /**
     * reset clears the static state left by earlier tests before the launch creates new managers.
     * launchAgreed also runs the first network check, so tests begin past startup.
     */
    @Before
    public void setUp() throws Exception {
        reset();
        activity = launchAgreed();
    }

    @Test
    public void analytics_routesByTypeName() {
        // Turns LogUtil debug on so its d and v calls reach the log that the assertions read.
        LogUtil.SetIsDebug(true);
        AnalyticsManager.Instance.OnEvent("level_start", "GameAnalytics");
        AnalyticsManager.Instance.OnEvent("level_score", "3.5", "GameAnalytics");
        AnalyticsManager.Instance.OnEvent("purchase", "Adjust");
        AnalyticsManager.Instance.OnEvent("attr", "key", "value", "GameAnalytics");
        // A type name that matches no constant produces no entry under either tag, as the two list
        // assertions show.
        AnalyticsManager.Instance.OnEvent("unknown", "Firebase");
        AnalyticsManager.Instance.OnEvent("unknown", "1", "Firebase");
        // subList(3, size) skips the three entries logged under GameAnalytics before this test's
        // calls. Only the two design events follow, which shows the four-argument call logs
        // nothing under that tag.
        assertEquals(Arrays.asList("addDesignEvent level_start", "addDesignEvent level_score = 3.5"),
                logs("GameAnalytics").subList(3, logs("GameAnalytics").size()));
        assertEquals(Collections.singletonList("OnEvent --- eventId = purchase"), logs("AnalyticsAdjust"));
    }

    @Test
    public void antiaddiction_facade() {
        // reset leaves the limit at -1. This test sets 18 and expects GetUserType to report 0.
        AntiAddictionKit.userAgeLimit = 18;
        AntiaddictionManager manager = AntiaddictionManager.Instance;
        // After InitLogin, the resolved type 0 is also expected in the "userTypeInfo" preferences
        // under the key of the same name.
        manager.InitLogin();
        assertTrue(manager.IsRegistered());
        assertEquals(0, manager.GetUserType());
        assertEquals(0, manager.GetLastTimeUserType());
        assertEquals(0, activity.getSharedPreferences("userTypeInfo", Context.MODE_PRIVATE).getInt("userTypeInfo", -1));

        // Entries already logged by the launch and by InitLogin are counted first. That way only
        // the two entries from these calls are checked, and the second must be "logout".
        int startups = logs("AntiAddictionUIKit").size();
        manager.ShowRealNameDialog();
        manager.LoginOut();
        assertEquals(startups + 2, logs("AntiAddictionUIKit").size());
        assertEquals("logout", logs("AntiAddictionUIKit").get(startups + 1));
        // With user type 0, a payment of 600 is refused. Pay and CheckAbled only have to run
        // without throwing. All five limits read zero, so their sum is checked in a single
        // assertion.
        assertFalse(manager.CanPay(600));
        manager.Pay(600);
        manager.CheckAbled();
        assertEquals(0, manager.MaxAmount() + manager.SignleAmount() + manager.LeftAmount() + manager.MaxTime() + manager.LeftTime());

        // ExitApp is expected to finish the activity.
        manager.ExitApp();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void getUserType_minorKeepsUnknown_offlineReadsStoredValue() {
        // With the age limit still at -1 from reset, GetUserType reports -1.
        AntiaddictionManager manager = AntiaddictionManager.Instance;
        manager.InitLogin();
        assertEquals(-1, manager.GetUserType());

        // commit writes synchronously, so the stored 2 is readable straight away. With no active
        // network the stored value is returned. After the network comes back, the result is still
        // 2.
        activity.getSharedPreferences("userTypeInfo", Context.MODE_PRIVATE).edit().putInt("userTypeInfo", 2).commit();
        NetworkInfo online = connectivity().getActiveNetworkInfo();
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        assertEquals(2, manager.GetUserType());
        shadowOf(connectivity()).setActiveNetworkInfo(online);
        assertEquals(2, manager.GetUserType());
    }

    @Test
    public void antiaddictionCodes_9002RestartsWithOpenid_otherCodesLogInAgain() throws Exception {
        AntiaddictionManager.Instance.InitLogin();
        // The callback is held in a static field that is read by reflection with setAccessible, so
        // the test can deliver result codes directly.
        Field field = AntiAddictionUIKit.class.getDeclaredField("uiCallback");
        field.setAccessible(true);
        AntiAddictionUICallback callback = (AntiAddictionUICallback) field.get(null);
        // Login entries so far, used to check that only the last code starts another login.
        int logins = logs("TapLoginHelper").size();

        // Each code sends exactly one Unity message, so the count goes 1, 2, 3. The TapLoginHelper
        // count stays at logins after 9002 and reaches logins + 1 only after 1234. The third
        // message, from 1234, is AntiaddictionLoginState(0).
        callback.onCallback(1030, null);
        assertEquals(1, unityMessages().size());
        callback.onCallback(9002, null);
        assertEquals(2, unityMessages().size());
        assertEquals(logins, logs("TapLoginHelper").size());
        callback.onCallback(1234, null);
        assertEquals(3, unityMessages().size());
        assertEquals(logins + 1, logs("TapLoginHelper").size());
        assertEquals("AntiaddictionLoginState(0)", unityMessages().get(2));
    }

    @Test
    public void common_helpers() {
        CommonManager common = CommonManager.Instance;
        // Version "1.0.3", an active network and IsSDKLog false are expected right after launch.
        assertEquals("1.0.3", common.GetVersionName());
        assertTrue(common.IsNetwork());
        assertFalse(common.IsSDKLog());

        common.GotoAppMarket("", "com.store");
        assertNull(shadowOf(activity).getNextStartedActivity());
        common.GotoAppMarket("com.game", "com.store");
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.game", market.getDataString());
        assertEquals("com.store", market.getPackage());
        // Only the https scheme of the privacy page is checked. OpenApplication passes its URI
        // unchanged as the intent's data.
        common.ShowPrivacyPolicy();
        assertEquals("https", shadowOf(activity).getNextStartedActivity().getData().getScheme());
        common.OpenApplication("game://open");
        assertEquals("game://open", shadowOf(activity).getNextStartedActivity().getDataString());

        // CopyData must leave the text as the first item of the system clipboard's primary clip.
        common.CopyData("gift-code");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("gift-code", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        common.ExitGame();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void signatures_areMd5HexOfSigningCertificate() throws Exception {
        // The package's signatures array is replaced with one signature built from the decoded
        // certificate bytes. Both methods must then return the MD5 of those bytes.
        PackageInfo info = shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName());
        info.signatures = new Signature[]{new Signature(Base64.decode(CERT, Base64.DEFAULT))};
        assertEquals(CERT_MD5, CommonManager.Instance.GetSign());
        assertEquals(CERT_MD5, CommonManager.Instance.GetSignMd5());

        // Clearing the active network makes IsNetwork return false.
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        assertFalse(CommonManager.Instance.IsNetwork());
    }

    @Test
    public void iap_mapsInAppType_andForwards() {
        LogUtil.SetIsDebug(true);
        IAPManager iap = IAPManager.Instance;
        // "inApp" is logged as "inapp" for both the query and the purchase, while "subs" passes
        // through unchanged. ConsumeOrder logs an empty consumeSku. With no purchases made, all
        // three subscription checks are false.
        iap.InitIAP();
        iap.QueryGoodsDetailsAsync("inApp");
        iap.QueryGoodsDetailsAsync("subs");
        iap.Purchase("gems.099", "key-1", "inApp");
        iap.ConsumeOrder("gems.099");
        iap.QueryPurchasesInApp();
        assertEquals(Arrays.asList("QueryGoodsDetailsAsync --- skuType = inapp", "QueryGoodsDetailsAsync --- skuType = subs",
                "Purchase --- sku = gems.099, key = key-1, skuType = inapp", "ConsumeOrder --- sku = gems.099, consumeSku = ",
                "QueryPurchasesInApp ---"), logs("IAPController"));
        assertFalse(iap.IsSubscribe() || iap.IsSubscribeAdvanced() || iap.IsFreeVIP());
    }

    @Test
    public void oneSignal_forwardsToController() {
        LogUtil.SetIsDebug(true);
        // Only the post writes an OneSignalController entry. The assertion pins that entry exactly
        // as the controller formats it, and GetUserId must return an empty string.
        OneSignalManager.Instance.PostNotification("content", "title", "data", 0L);
        OneSignalManager.Instance.CancelNotification();
        assertEquals("", OneSignalManager.Instance.GetUserId());
        assertEquals(Collections.singletonList("PostNotification  ---  [language=content][tittle=data][message=title]"),
                logs("OneSignalController"));
    }
}
