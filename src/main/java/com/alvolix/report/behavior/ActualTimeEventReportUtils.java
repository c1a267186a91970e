/*
 * Decides, from the first strategy config, whether an ad click or exposure should fire a one-time
 * behavioural event, and sends it through the event library. Each kind keeps a persisted sent flag
 * and a persisted counter in MmkvStorage. It also keeps an in-memory flag that blocks a second
 * send while one is pending. Events are considered only within one day of the install date.
 * setActivationEventTime is called at startup from BehaviorInit to seed activation timestamps.
 */
package com.alvolix.report.behavior;

import com.alvolix.report.mmkv.MmkvStorage;
import com.alvolix.report.utils.DateUtils;
import com.alvolix.report.utils.SystemUtils;
import com.xyz.event.EventInit;
import com.xyz.event.EventListener;
import com.xyz.event.bean.event.EventInfo;

import java.util.List;

import org.brilaria.saturn.stark.core.base.SDKContext;
import org.brilaria.saturn.stark.core.base.StrategyConfig;

public class ActualTimeEventReportUtils {

    /**
     * True only while a send of that kind is pending; both callbacks reset it. It is not
     * persisted, so a process restart clears it.
     */
    private static boolean behavioralAdClickedEvent;
    private static boolean behavioralAdExposureEvent;

    /**
     * Only the first config's eventType is read. With "2" and a click argument the click path
     * runs; with "3" and an exposure argument the exposure path runs. Every other combination
     * returns without effect.
     */
    public static void behavioralAdEvent(String eventType) {

        List<StrategyConfig> configs = SDKContext.getInstance().getStrategyConfigs();
        if (configs == null || configs.size() == 0) {
            return;
        }

        String eventRuleType = configs.get(0).getEventType();
        if (eventRuleType.equals("2")) {
            if (eventType.equals(EventType.behavioralAdClickedEvent)) {
                ActualTimeEventReportUtils.behavioralAdClickedEvent();
            }
        } else if (eventRuleType.equals("3")) {
            if (eventType.equals(EventType.behavioralAdExposureEvent)) {
                ActualTimeEventReportUtils.behavioralAdExposureEvent();
            }
        }
    }

    public static void behavioralAdClickedEvent() {

        try {
            // Set to true by onSuccess, so after one accepted send every later call exits here.
            boolean isEvent = MmkvStorage.getBoolean("is_behavioral_ad_clicked_event", false);
            if (isEvent) {
                return;
            }

            long installDate = SystemUtils.getInstallDate(SDKContext.getInstance().getContext());
            long nowTime = DateUtils.getDateTimeLong();
            // 86400 * 1000 is 86,400,000, the number of milliseconds in a day, and it fits in an
            // int. Calls made more than that long after the install date do nothing.
            if (nowTime - installDate > 86400 * 1000) {
                return;
            }

            if (behavioralAdClickedEvent) {
                return;
            }

            List<StrategyConfig> configs = SDKContext.getInstance().getStrategyConfigs();
            if (configs == null || configs.size() == 0) {
                return;
            }

            int viewSize = configs.get(0).getViewSize();
            if (viewSize <= 0) {
                return;
            }

            // Example with viewSize 3: the stored count goes 0→1, then 1→2, and the third
            // qualifying call reaches 3, skips the store and sends. The counter is never reset
            // after that.
            int clickedNumberTimes = MmkvStorage.getInt("behavioral_ad_clicked_time", 0);
            int currentClickedNumberTimes = clickedNumberTimes + 1;
            if (currentClickedNumberTimes < viewSize) {
                MmkvStorage.put("behavioral_ad_clicked_time", currentClickedNumberTimes);
                return;
            }

            // Set before sending, so overlapping calls return at the pending check until a
            // callback clears it.
            behavioralAdClickedEvent = true;

            // On failure the sent flag stays false and the counter stays at viewSize − 1, so the
            // next qualifying call sends again at once.
            EventInit.getInstance().getEventCar().send(EventInfo.genEvent(BaseEventReportConfig.BEHAVIORAL_AD_CLICKED_EVENT, new EventListener() {
                @Override
                public void onSuccess(String s) {
                    MmkvStorage.put("is_behavioral_ad_clicked_event", true);
                    behavioralAdClickedEvent = false;
                }

                @Override
                public void onFail(String s) {
                    MmkvStorage.put("is_behavioral_ad_clicked_event", false);
                    behavioralAdClickedEvent = false;
                }
            }));

        } catch (Exception e) {
        }
    }

    /**
     * Same steps as the click path, using its own keys for the sent flag and the counter.
     */
    public static void behavioralAdExposureEvent() {

        try {
            boolean isEvent = MmkvStorage.getBoolean("is_behavioral_ad_exposure_event", false);
            if (isEvent) {
                return;
            }

            long installDate = SystemUtils.getInstallDate(SDKContext.getInstance().getContext());
            long nowTime = DateUtils.getDateTimeLong();
            if (nowTime - installDate > 86400 * 1000) {
                return;
            }

            if (behavioralAdExposureEvent) {
                return;
            }

            List<StrategyConfig> configs = SDKContext.getInstance().getStrategyConfigs();
            if (configs == null || configs.size() == 0) {
                return;
            }

            int viewSize = configs.get(0).getViewSize();
            if (viewSize <= 0) {
                return;
            }

            int numberTimes = MmkvStorage.getInt("behavioral_ad_exposure_time", 0);
            int currentNumberTimes = numberTimes + 1;
            if (currentNumberTimes < viewSize) {
                MmkvStorage.put("behavioral_ad_exposure_time", currentNumberTimes);
                return;
            }

            behavioralAdExposureEvent = true;

            EventInit.getInstance().getEventCar().send(EventInfo.genEvent(BaseEventReportConfig.BEHAVIORAL_AD_EXPOSURE_EVENT, new EventListener() {
                @Override
                public void onSuccess(String s) {
                    MmkvStorage.put("is_behavioral_ad_exposure_event", true);
                    behavioralAdExposureEvent = false;
                }

                @Override
                public void onFail(String s) {
                    MmkvStorage.put("is_behavioral_ad_exposure_event", false);
                    behavioralAdExposureEvent = false;
                }
            }));

        } catch (Exception e) {
        }
    }

    /**
     * Writes only keys that are still unset (≤ 0), so values from the first launch survive later
     * starts. The second time comes from getNow23HTimeLong.
     */
    public static void setActivationEventTime() {
        // 全新启动情况下，未设置过激活关键事件时间，则自动初始化
        long firstTime = MmkvStorage.getLong("sp_first_activation_time", 0);
        long secondTime = MmkvStorage.getLong("sp_second_stay_activation_time", 0);
        if (firstTime <= 0) {
            long time = DateUtils.getDateTimeLong();
            MmkvStorage.put("sp_first_activation_time", time);
        }
        if (secondTime <= 0) {
            long time = DateUtils.getNow23HTimeLong();
            MmkvStorage.put("sp_second_stay_activation_time", time);
        }
    }
}
