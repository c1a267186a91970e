/*
 * Drives the app's start-up and four ad clicks on Robolectric, printing the stored click count and
 * the reported mark after each click. The order matters: the ad SDK context gets the application
 * and its strategy, the install time is set, and event reporting starts before any click.
 */
package com.alvolix.report;

import android.app.Application;

import com.alvolix.report.behavior.ActualTimeEventReportUtils;
import com.alvolix.report.behavior.EventType;
import com.alvolix.report.mmkv.MmkvStorage;

import org.brilaria.saturn.stark.core.base.SDKContext;
import org.brilaria.saturn.stark.core.base.StrategyConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's and the ad SDK's part, on Robolectric as the Android host: start-up, then four ad clicks
 * under a strategy config that reports the click event at the third click.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportExample {

    @Test
    public void run() {
        Application application = RuntimeEnvironment.getApplication();
        SDKContext.getInstance().init(application, Collections.singletonList(new StrategyConfig("2", 3)));
        // An install older than a day makes clicks count nothing (AdEventRulesTest checks this),
        // so the example sets the install time to now.
        shadowOf(application.getPackageManager()).getInternalMutablePackageInfo(application.getPackageName())
                .firstInstallTime = System.currentTimeMillis();

        BehaviorInit.getInstance().initEventReport(application, "example-channel", "example-app-key");

        for (int click = 1; click <= 4; click++) {
            ActualTimeEventReportUtils.behavioralAdEvent(EventType.behavioralAdClickedEvent);
            // Standard output is not captured here, so the event SDK's "event reported" line for
            // the third click shows up among these lines.
            System.out.println("click " + click
                    + ": behavioral_ad_clicked_time=" + MmkvStorage.getInt("behavioral_ad_clicked_time")
                    + " is_behavioral_ad_clicked_event=" + MmkvStorage.getBoolean("is_behavioral_ad_clicked_event"));
        }
    }
}
