/*
 * Checks that a click whose send fails leaves no mark, so a later click reports the event again.
 */
package com.alvolix.report;

import com.alvolix.report.behavior.ActualTimeEventReportUtils;
import com.alvolix.report.behavior.EventType;
import com.alvolix.report.mmkv.MmkvStorage;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AdEventSendFailureTest extends ReportTestBase {

    @Test
    public void failedSendLeavesEventUnmarkedAndTheNextClickTriesAgain() {
        strategy("2", 1);
        // The event SDK has not been started yet, so this click's send fails and the event stays
        // unmarked.
        ActualTimeEventReportUtils.behavioralAdEvent(EventType.behavioralAdClickedEvent);
        assertFalse(MmkvStorage.getBoolean("is_behavioral_ad_clicked_event"));

        initEventReport();
        // After start-up the next click is reported, though it is not the first click. An unmarked
        // event is therefore retried on later clicks.
        ActualTimeEventReportUtils.behavioralAdEvent(EventType.behavioralAdClickedEvent);
        assertEquals(1, reports("behavioral_ad_clicked_event"));
        assertTrue(MmkvStorage.getBoolean("is_behavioral_ad_clicked_event"));
    }
}
