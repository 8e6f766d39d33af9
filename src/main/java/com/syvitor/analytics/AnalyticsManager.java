/*
 * Holds one instance of each analytics backend and forwards OnEvent calls to the backend that the
 * e_AnalyticsType string names. The constructor creates and initializes both backends at once, so
 * the activity must be ready for SDK setup when it runs. Routing compares the string with each
 * E_AnalyticsType constant's toString text exactly, so a string that matches neither sends
 * nothing.
 */
package com.syvitor.analytics;

import android.app.Activity;

import com.syvitor.util.LogUtil;

public class AnalyticsManager {
    private String TAG = "AnalyticsManager";
    public static AnalyticsManager Instance;
    private AnalyticsAdjust analyticsAdjust = null;
    private AnalyticsGA analyticsGA = null;
    private Activity mActivity;
    public AnalyticsManager(Activity activity) {
        mActivity = activity;

        if (null == analyticsAdjust) {
            analyticsAdjust = new AnalyticsAdjust();
        }

        if (null == analyticsGA) {
            analyticsGA = new AnalyticsGA(mActivity);
        }

        // Both backends are initialized here rather than in InitAnalytics, which only logs.
        analyticsAdjust.AnalyticsInit();
        analyticsGA.AnalyticsInit();
    }

    public void InitAnalytics() {
        LogUtil.d(TAG, "InitAnalytics");

    }

    public void OnEvent(String eventId, String e_AnalyticsType) {
        LogUtil.d(TAG, "OnEvent --- eventId = " + eventId + ", e_AnalyticsType = " + e_AnalyticsType);
        // e_AnalyticsType must not be null, since equals is called on it.
        if (e_AnalyticsType.equals(E_AnalyticsType.Adjust.toString())) {
            analyticsAdjust.OnEvent(eventId);
        }

        if (e_AnalyticsType.equals(E_AnalyticsType.GameAnalytics.toString())) {
            analyticsGA.OnEvent(eventId);
        }
    }

    /**
     * The second argument reaches the backends as a value; the GameAnalytics path parses it as a
     * double, so it must be numeric there.
     */
    public void OnEvent(String eventId, String attributesValue, String e_AnalyticsType) {
        LogUtil.d(TAG, "OnEvent --- eventId = " + eventId + ", attributesId = " + attributesValue + ", e_AnalyticsType = " + e_AnalyticsType);
        if (e_AnalyticsType.equals(E_AnalyticsType.Adjust.toString())) {
            analyticsAdjust.OnEvent(eventId, attributesValue);
        }

        if (e_AnalyticsType.equals(E_AnalyticsType.GameAnalytics.toString())) {
            analyticsGA.OnEvent(eventId, attributesValue);
        }
    }
    
    public void OnEvent(String eventId, Object attributesKey, Object attributesValue, String e_AnalyticsType) {
        LogUtil.d(TAG, "OnEvent --- eventId = " + eventId + ", attributesKey = " + attributesKey + ", attributesValue = " + attributesValue + ", e_AnalyticsType = " + e_AnalyticsType);

        if (e_AnalyticsType.equals(E_AnalyticsType.Adjust.toString())) {
        }

        if (e_AnalyticsType.equals(E_AnalyticsType.GameAnalytics.toString())) {
        }
    }
}
