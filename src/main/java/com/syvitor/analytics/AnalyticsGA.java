/*
 * Sends design events to the GameAnalytics SDK. AnalyticsInit must run before any event. It sets
 * the build from the app's version name, turns SDK info logging on or off with the debug flag, and
 * initializes the SDK with the held activity and keys.
 */
package com.syvitor.analytics;

import android.app.Activity;

import com.syvitor.common.CommonManager;
import com.syvitor.util.LogUtil;
import com.gameanalytics.sdk.GameAnalytics;

public class AnalyticsGA extends AnalyticsBase{
    private static final String TAG =  "AnalyticsGA";
    private Activity mActivity;

    public AnalyticsGA(Activity activity) {
        mActivity = activity;
    }

    @Override
    void AnalyticsInit() {
        LogUtil.d(TAG, "AnalyticsInit --- ");
        GameAnalytics.configureBuild(CommonManager.Instance.GetVersionName());
        GameAnalytics.setEnabledInfoLog(LogUtil.isDebug);
        GameAnalytics.initializeWithGameKey(
                mActivity,
                "YOUR_GAMEANALYTICS_GAME_KEY",
                "YOUR_GAMEANALYTICS_SECRET_KEY"
        );
    }

    @Override
    void OnEvent(String eventId) {
        GameAnalytics.addDesignEventWithEventId(eventId);
    }

    @Override
    void OnEvent(String eventId, String value) {
        // value must parse as a double, so "3" is sent as 3.0, while non-numeric text or null
        // throws before the SDK is called.
        GameAnalytics.addDesignEventWithEventId(eventId, Double.parseDouble(value));
    }

    @Override
    void OnEvent(String eventId, String attributesId, String attributesValue) {

    }
}
