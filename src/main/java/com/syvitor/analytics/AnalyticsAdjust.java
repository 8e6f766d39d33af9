/*
 * An analytics backend that only writes the plain event id to the debug log; its init and its
 * value and attribute overloads do nothing.
 */
package com.syvitor.analytics;

import com.syvitor.util.LogUtil;

public class AnalyticsAdjust extends AnalyticsBase {
    private String TAG =  "AnalyticsAdjust";

    @Override
    void AnalyticsInit() {

    }

    @Override
    void OnEvent(String eventId) {
        LogUtil.d(TAG, "OnEvent --- eventId = " + eventId);
    }

    @Override
    void OnEvent(String eventId, String value) {

    }

    @Override
    void OnEvent(String eventId, String attributesKey, String attributesValue) {

    }
}
