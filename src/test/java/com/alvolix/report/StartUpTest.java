/*
 * Checks start-up. The first activation time is stored as now, and the second-stay time as
 * 23:59:59 of that day. Both are written only once across repeated start-ups. The click and
 * exposure events are registered so that they are reported instantly.
 */
package com.alvolix.report;

import com.alvolix.report.behavior.ActualTimeEventReportUtils;
import com.alvolix.report.mmkv.MmkvStorage;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartUpTest extends ReportTestBase {

    @Test
    public void storesActivationTimesOnceAndRegistersBothEvents() {
        long before = System.currentTimeMillis();
        initEventReport();
        long first = MmkvStorage.getLong("sp_first_activation_time");
        long second = MmkvStorage.getLong("sp_second_stay_activation_time");
        assertTrue(first >= before && first <= System.currentTimeMillis());
        // Compared as formatted local strings, so only the day and the 23:59:59 time must match,
        // at second precision.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(first)) + " 23:59:59",
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(second)));

        // Overwriting with 1 and 2 and starting again shows that start-up keeps existing values
        // rather than resetting them.
        MmkvStorage.put("sp_first_activation_time", 1L);
        MmkvStorage.put("sp_second_stay_activation_time", 2L);
        initEventReport();
        assertEquals(1L, MmkvStorage.getLong("sp_first_activation_time"));
        assertEquals(2L, MmkvStorage.getLong("sp_second_stay_activation_time"));

        // With a view size of 1, the first call of each dedicated method reaches the size. The
        // test expects both the click and the exposure to be reported and marked under this single
        // click-type config.
        strategy("2", 1);
        ActualTimeEventReportUtils.behavioralAdClickedEvent();
        ActualTimeEventReportUtils.behavioralAdExposureEvent();
        assertTrue(MmkvStorage.getBoolean("is_behavioral_ad_clicked_event"));
        assertTrue(MmkvStorage.getBoolean("is_behavioral_ad_exposure_event"));
        // "instant=true" means start-up registered both names as instant events, not just as
        // events.
        assertTrue(printed().contains("event reported: behavioral_ad_clicked_event instant=true"));
        assertTrue(printed().contains("event reported: behavioral_ad_exposure_event instant=true"));
    }
}
