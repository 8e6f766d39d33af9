/*
 * Keeps the activity passed to Init. PostNotification only logs, CancelNotification does nothing,
 * and GetUserId returns an empty string.
 */
package com.syvitor.oneSignal;

import android.app.Activity;

import com.syvitor.util.LogUtil;

public class OneSignalController {
    private String TAG = "OneSignalController";

    private Activity mActivity;

    public void Init(Activity activity) {
        LogUtil.d(TAG, "Init  --- ");
        mActivity = activity;
    }

    public void PostNotification(String content, String tittle, String data, long timestamp) {
        LogUtil.d(TAG, String.format("PostNotification  ---  [language=%s][tittle=%s][message=%s]", content, data, tittle));

    }

    public void CancelNotification() {

    }

    public String GetUserId() {
        return "";
    }

}
