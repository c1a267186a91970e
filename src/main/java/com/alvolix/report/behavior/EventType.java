/*
 * Argument values that behavioralAdEvent compares against to pick the click or exposure path.
 */
package com.alvolix.report.behavior;

public class EventType {

    // 广告行为事件：策略配置 eventType 为 2 时上报点击事件，为 3 时上报曝光事件
    public static String behavioralAdClickedEvent = "behavioralAdClickedEvent";
    public static String behavioralAdExposureEvent = "behavioralAdExposureEvent";
}
