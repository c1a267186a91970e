/*
 * Checks the conditions under which ad clicks are neither counted nor reported: no strategy
 * config, a view size of zero, or an install older than a day.
 */
package com.alvolix.report;

import com.alvolix.report.behavior.ActualTimeEventReportUtils;
import com.alvolix.report.behavior.EventType;
import com.alvolix.report.mmkv.MmkvStorage;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class AdEventRulesTest extends ReportTestBase {

    /**
     * Tries both entry points, the generic event call and the dedicated click call. Neither may
     * change the count or print a report.
     */
    private void assertClickCountsAndSendsNothing() {
        ActualTimeEventReportUtils.behavioralAdEvent(EventType.behavioralAdClickedEvent);
        ActualTimeEventReportUtils.behavioralAdClickedEvent();
        assertEquals(0, MmkvStorage.getInt("behavioral_ad_clicked_time"));
        assertEquals(0, reports(""));
    }

    @Test
    public void noStrategyConfigOrZeroViewSizeCountsNothing() {
        initEventReport();
        assertClickCountsAndSendsNothing();
        strategy("2", 0);
        assertClickCountsAndSendsNothing();
    }

    @Test
    public void installOlderThanADayCountsNothing() {
        initEventReport();
        // 86400 * 1000 ms is one day, so this install time is one day and one second ago.
        installedAt(System.currentTimeMillis() - 86400 * 1000 - 1000);
        strategy("2", 1);
        assertClickCountsAndSendsNothing();
    }
}
