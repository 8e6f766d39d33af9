// Stand-in for the TapTap login SDK: a login signs a player in with a new openid, and the token
// stays until the process ends.
package com.taptap.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.UUID;

public class TapLoginHelper {
    private static final String TAG = "TapLoginHelper";
    private static TapLoginResultCallback loginCallback;
    private static AccessToken currentAccessToken;
    private static Profile currentProfile;

    public interface TapLoginResultCallback {
        void onLoginSuccess(AccessToken accessToken);

        void onLoginCancel();

        void onLoginError(AccountGlobalError e);
    }

    public static void init(Context context, String clientId) {
        Log.i(TAG, "init " + clientId);
    }

    public static void registerLoginCallback(TapLoginResultCallback callback) {
        loginCallback = callback;
    }

    /**
     * The success callback runs before this call returns and no login screen appears, unlike the
     * real SDK, which shows the TapTap login UI first.
     */
    public static void startTapLogin(Activity activity, String... permissions) {
        currentProfile = new Profile(UUID.randomUUID().toString());
        currentAccessToken = new AccessToken();
        Log.i(TAG, "startTapLogin signed in " + currentProfile.getOpenid());
        loginCallback.onLoginSuccess(currentAccessToken);
    }

    public static AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    public static Profile getCurrentProfile() {
        return currentProfile;
    }
}
