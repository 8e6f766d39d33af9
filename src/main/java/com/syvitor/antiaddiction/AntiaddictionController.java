/*
 * Runs TapTap login and the anti-addiction UI kit for one activity. Init must come first: it sets
 * up login, registers the kit callback, then either starts the kit with the cached login's openid
 * or starts a login whose success starts the kit. The kit callback sets isRegistered, sends the
 * login state to Unity and may set userType, which GetUserType also stores in shared preferences
 * for offline use.
 */
package com.syvitor.antiaddiction;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.syvitor.common.CommonManager;
import com.syvitor.util.LogUtil;
import com.tapsdk.antiaddiction.AntiAddictionKit;
import com.tapsdk.antiaddiction.config.AntiAddictionFunctionConfig;
import com.tapsdk.antiaddictionui.AntiAddictionUICallback;
import com.tapsdk.antiaddictionui.AntiAddictionUIKit;
import com.taptap.sdk.AccessToken;
import com.taptap.sdk.AccountGlobalError;
import com.taptap.sdk.Profile;
import com.taptap.sdk.TapLoginHelper;

import java.util.Map;

public class AntiaddictionController {
    private String TAG = "AntiaddictionController";
    private Activity mActivity;
    /**
     * Assigned only in GetUserInfo, where it decides whether a login is needed.
     */
    private AccessToken accessToken;
    /**
     * Filled from the login profile and passed to each startup call.
     */
    private String openid = "";
    /**
     * Set true only by the code-500 callback and read by IsRegistered.
     */
    private boolean isRegistered = false;
    /**
     * -1 means unknown; the callback sets 0 when GetAge returns 18 or more, and GetUserType stores
     * known values.
     */
    private int userType = -1;

    public void Init(Activity activity) {
        mActivity = activity;
        TapLoginHelper.init(mActivity, "YOUR_TAPTAP_CLIENT_ID");
        InitAntiAddiction();
        GetUserInfo();
    }

    public void InitAntiAddiction() {
        LogUtil.d(TAG, "InitAntiAddiction ");
        AntiAddictionFunctionConfig functionConfig = new AntiAddictionFunctionConfig.Builder()
                .enablePaymentLimit(true)
                .enableOnLineTimeLimit(true)
                .showSwitchAccount(false)
                .build();

        AntiAddictionUIKit.init(mActivity, "YOUR_TAPTAP_CLIENT_ID", functionConfig, new AntiAddictionUICallback() {
                    @Override
                    public void onCallback(int code, Map<String, Object> data) {
                        LogUtil.d(TAG, "InitAntiAddiction --- onCallback  code = " + code);
                        // 500 is the only code treated as success: it marks the user registered
                        // and sends state 0 to Unity.
                        if (code == 500) {
                            LogUtil.d(TAG, "InitAntiAddiction --- 可以正常进入游戏");
                            isRegistered = true;
                            AntiaddictionUACommunication.LoginState(0);
                            // If GetAge is below 18, userType keeps its earlier value, which is -1
                            // at the start.
                            if (GetAge() >= 18) {
                                userType = 0;
                            }
                        } else if (code == 1030) {
                            LogUtil.d(TAG, "InitAntiAddiction --- 1030");
                        } else if (code == 1095) {
                            LogUtil.d(TAG, "InitAntiAddiction --- 1095");
                        } else if (code == 1000) {
                            LogUtil.d(TAG, "InitAntiAddiction --- 1000");
                        } else if (code == 9002) {
                            LogUtil.d(TAG, "InitAntiAddiction --- 9002");
                            // Code 9002 starts the kit again with the current openid.
                            AntiAddictionUIKit.startup(mActivity, false, openid);
                        } else if (code == 1001) {
                            LogUtil.d(TAG, "InitAntiAddiction --- 1001");
                        } else {
                            // Any code not listed above restarts the login flow.
                            Login();
                        }
                    }
                });
    }

    public void Login() {
        //注册-登录回调
        TapLoginHelper.registerLoginCallback(new TapLoginHelper.TapLoginResultCallback() {
            @Override
            public void onLoginSuccess(AccessToken accessToken) {
                Profile profile = TapLoginHelper.getCurrentProfile();
                // Assumes a profile exists right after a successful login; its openid then starts
                // the kit.
                openid = profile.getOpenid();
                LogUtil.d(TAG, "Login --- onLoginSuccess  openid = " + openid);
                AntiAddictionUIKit.startup(mActivity, false, openid);
            }

            @Override
            public void onLoginCancel() {
                LogUtil.d(TAG, "Login --- onLoginCancel");
                Login();
            }

            @Override
            public void onLoginError(AccountGlobalError e) {
                LogUtil.d(TAG, "Login --- onLoginError  error : " + e.getError());
                Login();
            }
        });

        //发起登录
        TapLoginHelper.startTapLogin(mActivity, "public_profile");
    }

    public void GetUserInfo() {
        LogUtil.d(TAG, "GetUserInfo --- ");

        accessToken = TapLoginHelper.getCurrentAccessToken();
        // A cached token skips the login screen and starts the kit directly.
        if (accessToken != null) {
            openid = TapLoginHelper.getCurrentProfile().getOpenid();
            AntiAddictionUIKit.startup(mActivity, false, openid);
            LogUtil.d(TAG, "GetUserInfo ---  openid = " + openid);
        } else {
            LogUtil.d(TAG, "GetUserInfo --- 开始登录");
            Login();
        }
    }

    public void ShowRealNameDialog() {
        LogUtil.d(TAG, "ShowRealNameDialog --- ");
        // Uses whichever openid was stored last, so it follows login or GetUserInfo.
        AntiAddictionUIKit.startup(mActivity, false, openid);
    }

    public void LoginOut() {
        LogUtil.d(TAG, "LoginOut --- ");
        AntiAddictionUIKit.logout();
    }

    public boolean IsRegistered() {
        LogUtil.d(TAG, "IsRegistered --- isRegistered = " + isRegistered);
        return isRegistered;
    }

    public void CheckAbled() {
        LogUtil.d(TAG, "CheckAbled --- ");
    }

    public boolean CanPay(int payAmountFens) {
        return false;
    }

    public void Pay(int payAmountFens) {

    }

    public int MaxAmount() {
        return 0;
    }

    public int SignleAmount() {
        return 0;
    }

    public int LeftAmount() {
        return 0;
    }

    public int MaxTime() {
        return 0;
    }

    public int LeftTime() {
        return 0;
    }

    public int GetAge() {
        // Returns the kit's value unchanged after logging it.
        int ageRange = AntiAddictionKit.currentUserAgeLimit();
        LogUtil.d(TAG, "GetAge --- ageRange : " + ageRange);
        return ageRange;
    }

    public int GetUserType() {
        LogUtil.d(TAG, "GetUserType --- userType = " + userType);
        // When offline, the stored value replaces the in-memory one, giving -1 if nothing was
        // stored. A known result is then written back, so an unset -1 never replaces the stored
        // value.
        if (!CommonManager.Instance.IsNetwork())
        {
            SharedPreferences sharedPref  = mActivity.getSharedPreferences("userTypeInfo", Context.MODE_PRIVATE);
            userType = sharedPref.getInt("userTypeInfo", -1);
        }

        SharedPreferences sharedPref  = mActivity.getSharedPreferences("userTypeInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        // Example: an online call with userType 0 stores 0, and a later offline call reads 0 back
        // even if the value in memory was still -1.
        if (userType != -1)
            editor.putInt("userTypeInfo", userType);
        editor.apply();
        return userType;
    }

    public int GetLastTimeUserType() {
        LogUtil.d(TAG, "GetLastTimeUserType ---  ");
        return 0;
    }

    public void ExitApp() {
        // 游戏退出
        CommonManager.Instance.ExitGame();
    }
}
