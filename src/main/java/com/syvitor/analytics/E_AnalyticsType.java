/*
 * Lists the analytics targets that events are routed to by constant name.
 */
package com.syvitor.analytics;

/**
 * @Description 统计类型
 */
public enum E_AnalyticsType {
    Adjust,
    GameAnalytics
}
