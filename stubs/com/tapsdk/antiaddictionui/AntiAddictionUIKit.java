// Stand-in for the TapTap anti-addiction UI: a startup for the signed-in player lets the game in
// (code 500); any other user id is left waiting.
package com.tapsdk.antiaddictionui;

import android.app.Activity;
import android.util.Log;

import com.tapsdk.antiaddiction.config.AntiAddictionFunctionConfig;
import com.taptap.sdk.Profile;
import com.taptap.sdk.TapLoginHelper;

import java.util.HashMap;

public class AntiAddictionUIKit {
    private static final String TAG = "AntiAddictionUIKit";
    private static AntiAddictionUICallback uiCallback;

    public static void init(Activity activity, String clientId, AntiAddictionFunctionConfig config, AntiAddictionUICallback callback) {
        Log.i(TAG, "init " + clientId + ", " + config);
        uiCallback = callback;
    }

    public static void startup(Activity activity, boolean useTapLogin, String userId) {
        Log.i(TAG, "startup " + userId);
        Profile profile = TapLoginHelper.getCurrentProfile();
        if (profile != null && profile.getOpenid().equals(userId)) {
            uiCallback.onCallback(500, new HashMap<>());
        }
    }

    public static void logout() {
        Log.i(TAG, "logout");
    }
}
