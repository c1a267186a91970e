/*
 * Starts event reporting for the app: it sets up MMKV storage, seeds activation timestamps, then
 * configures the event library with the channel and app key. After the library's init callback
 * fires, it registers the two behavioural ad events. The object is a lazily created singleton that
 * holds no state of its own.
 */
package com.alvolix.report;

import android.app.Application;

import com.alvolix.report.behavior.ActualTimeEventReportUtils;
import com.alvolix.report.behavior.EventReportManager;
import com.alvolix.report.mmkv.MmkvInit;
import com.xyz.event.EventInit;

public class BehaviorInit {
    private volatile static BehaviorInit mInstance;

    private BehaviorInit() {

    }

    /**
     * Double-checked locking on a volatile field, so only one instance is created even when
     * threads race on the first call.
     */
    public static BehaviorInit getInstance() {
        if (mInstance == null) {
            synchronized (BehaviorInit.class) {
                if (mInstance == null) {
                    mInstance = new BehaviorInit();
                }
            }
        }
        return mInstance;
    }

    public void initEventReport(Application application, String channel, String umAppKey){
        try {
            // MMKV must be initialised before setActivationEventTime, because that call reads and
            // writes storage straight away.
            MmkvInit.initMMKV(application);
            ActualTimeEventReportUtils.setActivationEventTime();
            EventInit.Builder builder = new EventInit.Builder();
            builder
                    .setChannel(channel)
                    .setUmAppKey(umAppKey)
                    .setDebug(false)
                    .setInitListener(() -> {
                        // Registration runs inside the library's init callback, so events are
                        // added only after init with this builder has been requested.
                        EventReportManager.getInstance().registrationEventReport();
                        EventReportManager.getInstance().registrationInstantEventReport();
                        EventReportManager.getInstance().registrationDelayEventReport();
                    });
            EventInit.getInstance().init(application,builder);
        } catch (Throwable t) {
            // Any failure, including Errors, is printed and not rethrown, so the caller continues
            // without event reporting.
            t.printStackTrace();
        }
    }
}
