package com.syvitor.ad;

import com.syvitor.util.LogUtil;
import com.unity3d.player.UnityPlayer;

public class AdUACommunication {
    public static String TAG = "AdUACommunication";

    /**
     * The state is the E_AdCallBackState ordinal, sent as a string to the Unity object
     * "UACommunication".
     */
    public static void AdInterstitialChange(int state) {
        LogUtil.d(TAG, "AdInterstitialChange --- state = " + state);
        UnityPlayer.UnitySendMessage("UACommunication", "AdInterstitialChange", state + "");
    }

    public static void AdRewardVideoChange(int state) {
        LogUtil.d(TAG, "AdRewardVideoChange --- state = " + state);
        UnityPlayer.UnitySendMessage("UACommunication", "AdRewardVideoChange", state + "");
    }
}
