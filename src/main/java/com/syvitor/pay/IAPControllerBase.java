/*
 * Declares the billing operations as package-private abstract methods, so only classes in this
 * package can implement them. Also holds the subscription flags that IAPManager reads and the two
 * product type strings.
 */
package com.syvitor.pay;

public abstract class IAPControllerBase {
    public boolean isSubscribe = false;
    public boolean isSubscribeAdvanced = false;
    public boolean isFreeVIP = false;

    public interface SkuType {
        String InAPP = "inapp";
        String SUBS = "subs";
    }

    abstract void IAPInit();

    abstract void QueryGoodsDetailsAsync(String productType);

    abstract void Purchase(String productId, String key, String productType);

    abstract void ConsumeOrder(String sku);

    abstract void QueryPurchasesInApp();

    abstract void QueryPurchasesSubs();
}
