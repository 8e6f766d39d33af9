/*
 * Forwards billing calls to one IAPController created in the constructor, turning the product type
 * "inApp" into the lowercase "inapp" constant. Other type strings, such as "subs", pass through
 * unchanged. The subscription getters only read the controller's flags.
 */
package com.syvitor.pay;

import android.app.Activity;

public class IAPManager {
    public static IAPManager Instance = null;
    private IAPController myIAPController = null;

    public IAPManager(Activity activity) {
        boolean useUniPay = false;
        if (!useUniPay) {
            if (myIAPController == null) {
                myIAPController = new IAPController(activity);
            }
        }
    }

    public void InitIAP() {
        myIAPController.IAPInit();
    }

    public void QueryGoodsDetailsAsync(String skuType) {
        // equals is called on skuType, so a null type throws before the call reaches the
        // controller.
        if (skuType.equals("inApp"))
            skuType = IAPControllerBase.SkuType.InAPP;
        myIAPController.QueryGoodsDetailsAsync(skuType);
    }

    public void Purchase(String productId, String key, String skuType) {
        if (skuType.equals("inApp"))
            skuType = IAPControllerBase.SkuType.InAPP;
        myIAPController.Purchase(productId, key, skuType);
    }

    public void ConsumeOrder(String sku) {
        myIAPController.ConsumeOrder(sku);
    }

    public void QueryPurchasesInApp() {
        myIAPController.QueryPurchasesInApp();
    }

    public boolean IsSubscribe() {
        return myIAPController.isSubscribe;
    }

    public boolean IsSubscribeAdvanced() {
        return myIAPController.isSubscribeAdvanced;
    }

    public boolean IsFreeVIP() {
        return myIAPController.isFreeVIP;
    }
}
