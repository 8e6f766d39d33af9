/*
 * The contract for analytics backends: each subclass implements init and three OnEvent overloads,
 * and OnProgressionEvent does nothing by default.
 */
package com.syvitor.analytics;

public abstract class AnalyticsBase {
    abstract void AnalyticsInit();

    public void OnProgressionEvent(int flag, String eventId, String progress01, String progress02) {
    }

    abstract void OnEvent(String eventId, String value);
    abstract void OnEvent(String eventId);
    abstract void OnEvent(String eventId, String attributesId, String attributesValue);
}
