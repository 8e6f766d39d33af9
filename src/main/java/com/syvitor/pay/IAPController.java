/*
 * Implements the billing contract from IAPControllerBase. The constructor fills the list of in-app
 * product ids, IAPInit runs the verification initializer and then the billing initializer, and the
 * purchase, query and consume calls log their arguments. Purchase records each product id with the
 * caller's key, and ConsumeOrder sets the lost-order flag. The other purchase and consume fields
 * start empty and are not changed here.
 */
package com.syvitor.pay;

import android.app.Activity;

import com.syvitor.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class IAPController extends IAPControllerBase {
    private String TAG = "IAPController";
    private Activity mActivity;
    private String purchaseKey = "";
    private String purchaseSku = "";
    private long purchaseTime = 0;
    private String purchaseToken = "";
    private String purchaseSignature = "";
    private String purchaseOrderId = "";
    private String consumeToken = "";
    private String consumeSku = "";
    private String consumeOrderId = "";
    /**
     * Maps each product id to the key passed to Purchase; buying the same product id again
     * overwrites the earlier key.
     */
    private Map<String, String> purchaseMap = new HashMap<>();
    private String[] inAppArr;
    private boolean isLostOrderAward = false;

    public IAPController(Activity activity) {
        mActivity = activity;
        // Called here so inAppArr is filled before any other method can run.
        InitSkuArr();
    }

    void IAPInit() {
        // Verification setup runs before billing setup.
        VerifyPurchaseInitialize();
        GoogleBillingInitialize();
    }

    public void GoogleBillingInitialize() {
    }

    public void VerifyPurchaseInitialize() {
    }

    void QueryGoodsDetailsAsync(String productType) {
        LogUtil.d(TAG, "QueryGoodsDetailsAsync --- skuType = " + productType);
    }

    void Purchase(String productId, String key, String productType) {
        purchaseMap.put(productId, key);
        LogUtil.d(TAG, "Purchase --- sku = " + productId + ", key = " + key + ", skuType = " + productType);
    }

    void QueryPurchasesInApp() {
        LogUtil.d(TAG, "QueryPurchasesInApp ---");
    }

    void QueryPurchasesSubs() {
        LogUtil.d(TAG, "QueryPurchasesSubs ---");
    }

    void ConsumeOrder(String sku) {
        LogUtil.d(TAG, "ConsumeOrder --- sku = " + sku + ", consumeSku = " + consumeSku);
        // Set on every consume, whatever sku is passed.
        isLostOrderAward = true;
    }

    public void InitSkuArr() {
        // Sixteen product ids in five groups: five cashes, five gems, three packs, one svip and
        // two supply entries. The array is rebuilt from scratch on each call.
        inAppArr = new String[]{
                "endless.nightmare.shrine.horror.scary.free.android.cashes.099",
                "endless.nightmare.shrine.horror.scary.free.android.cashes.499",
                "endless.nightmare.shrine.horror.scary.free.android.cashes.999",
                "endless.nightmare.shrine.horror.scary.free.android.cashes.1999",
                "endless.nightmare.shrine.horror.scary.free.android.cashes.2999",
                "endless.nightmare.shrine.horror.scary.free.android.gems.099",
                "endless.nightmare.shrine.horror.scary.free.android.gems.499",
                "endless.nightmare.shrine.horror.scary.free.android.gems.999",
                "endless.nightmare.shrine.horror.scary.free.android.gems.1999",
                "endless.nightmare.shrine.horror.scary.free.android.gems.2999",
                "endless.nightmare.shrine.horror.scary.free.android.pack.099",
                "endless.nightmare.shrine.horror.scary.free.android.pack.499",
                "endless.nightmare.shrine.horror.scary.free.android.pack.999",
                "endless.nightmare.shrine.horror.scary.free.android.svip4999",
                "endless.nightmare.shrine.horror.scary.free.android.supply1.499",
                "endless.nightmare.shrine.horror.scary.free.android.supply2.499",
        };
    }
}
