/*
 * Event names registered with the event manager and sent by ActualTimeEventReportUtils.
 */
package com.alvolix.report.behavior;

/**
 * 事件配置列表
 **/
public class BaseEventReportConfig {

    public static final String BEHAVIORAL_AD_CLICKED_EVENT = "behavioral_ad_clicked_event"; // 点击行为广告
    public static final String BEHAVIORAL_AD_EXPOSURE_EVENT = "behavioral_ad_exposure_event"; // 曝光行为广告
}
