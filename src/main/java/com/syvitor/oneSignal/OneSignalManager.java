/*
 * Creates an OneSignalController, initialises it with the given activity during construction, and
 * passes every call straight through to it. GetUserId returns the controller's value unchanged.
 * The constructor never sets the static Instance field, so whoever builds the manager must assign
 * it.
 */
package com.syvitor.oneSignal;

import android.app.Activity;

//推送管理器 每个调用都转给控制器
public class OneSignalManager {
    public static OneSignalManager Instance;
    private OneSignalController oneSignalController;

    public OneSignalManager(Activity activity) {
        oneSignalController = new OneSignalController();
        oneSignalController.Init(activity);
    }

    public void PostNotification(String content, String tittle, String data, long timestamp) {
        oneSignalController.PostNotification(content, tittle, data, timestamp);
    }

    public void CancelNotification() {
        oneSignalController.CancelNotification();
    }

    public String GetUserId() {
        return oneSignalController.GetUserId();
    }
}
