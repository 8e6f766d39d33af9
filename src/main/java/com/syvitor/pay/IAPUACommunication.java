/*
 * Static bridge from Java to Unity: each method logs its string and passes it unchanged, through
 * UnitySendMessage, to the method of the same name on the Unity object "UACommunication". Nothing
 * is parsed or checked here; each string is sent exactly as received.
 */
package com.syvitor.pay;

import com.syvitor.util.LogUtil;
import com.unity3d.player.UnityPlayer;

public class IAPUACommunication {
    private static String TAG = "IAPUACommunication";

    public static void PurchaseCallBack(String purchaseResult) {
        LogUtil.d(TAG, "PurchaseCallBack --- purchaseResult = " + purchaseResult);
        UnityPlayer.UnitySendMessage("UACommunication", "PurchaseCallBack", purchaseResult);
    }

    public static void QueryGoodsDetail(String price) {
        LogUtil.d(TAG, "QueryGoodsDetail --- price = " + price);
        UnityPlayer.UnitySendMessage("UACommunication", "QueryGoodsDetail", price);
    }

    public static void QueryPurchasesInAppCallBack(String result) {
        LogUtil.d(TAG, "QueryPurchasesInAppCallBack --- result = " + result);
        UnityPlayer.UnitySendMessage("UACommunication", "QueryPurchasesInAppCallBack", result);
    }

    public static void ConsumeOrderCallBack(String result) {
        LogUtil.d(TAG, "ConsumeOrderCallBack --- result = " + result);
        UnityPlayer.UnitySendMessage("UACommunication", "ConsumeOrderCallBack", result);
    }
}
