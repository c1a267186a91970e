/*
 * Registers the behavioural ad event names with the event library's manager. BehaviorInit calls
 * all three registration methods from its init callback. Both names are added as normal events and
 * as instant events. The delay registration adds nothing.
 */
package com.alvolix.report.behavior;

import com.xyz.event.EventInit;

/**
 * 事件上报管理器
 **/
public class EventReportManager {

    private static EventReportManager sInstance = null;

    private EventReportManager() {
    }

    public static EventReportManager getInstance() {
        if (sInstance == null) {
            synchronized (EventReportManager.class) {
                if (sInstance == null) {
                    sInstance = new EventReportManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 延迟事件注册
     */
    public void registrationDelayEventReport() {

    }

    /**
     * 注册事件 用于普通事件上报
     */
    public void registrationEventReport() {

        // Names must match those passed to EventInfo.genEvent in ActualTimeEventReportUtils.
        EventInit.getInstance().getEventManager().addEvent(BaseEventReportConfig.BEHAVIORAL_AD_CLICKED_EVENT);
        EventInit.getInstance().getEventManager().addEvent(BaseEventReportConfig.BEHAVIORAL_AD_EXPOSURE_EVENT);
    }

    /**
     * 注册即时上报事件
     */
    public void registrationInstantEventReport() {

        // The same names are registered again here as instant events, in addition to normal
        // events.
        EventInit.getInstance().getEventManager().addInstantEvent(BaseEventReportConfig.BEHAVIORAL_AD_CLICKED_EVENT);
        EventInit.getInstance().getEventManager().addInstantEvent(BaseEventReportConfig.BEHAVIORAL_AD_EXPOSURE_EVENT);
    }

}
