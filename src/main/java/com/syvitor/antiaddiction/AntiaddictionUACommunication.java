/*
 * Sends the login state to Unity as text, calling AntiaddictionLoginState on the UACommunication
 * object; for example, state 0 is sent as "0".
 */
package com.syvitor.antiaddiction;

import com.syvitor.util.LogUtil;
import com.unity3d.player.UnityPlayer;

public class AntiaddictionUACommunication {
    public static String TAG = "AntiaddictionUACommunication";

    public static void LoginState(int state) {
        LogUtil.d(TAG, "LoginState --- state = " + state);
        UnityPlayer.UnitySendMessage("UACommunication", "AntiaddictionLoginState", state + "");
    }
}
