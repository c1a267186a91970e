/*
 * Checks that a click (rule type "2") or an exposure (rule type "3") is reported exactly once, at
 * the event that brings its own count to the configured view size of 3. Both cases share one
 * helper, which gets the keys and the event name for that type.
 */
package com.alvolix.report;

import com.alvolix.report.behavior.ActualTimeEventReportUtils;
import com.alvolix.report.behavior.EventType;
import com.alvolix.report.mmkv.MmkvStorage;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AdEventReportTest extends ReportTestBase {

    @Test
    public void clickEventIsReportedOnceAtTheConfiguredClick() {
        assertReportedOnceAtThirdEvent("2", EventType.behavioralAdClickedEvent, EventType.behavioralAdExposureEvent,
                "behavioral_ad_clicked_time", "behavioral_ad_clicked_event", "is_behavioral_ad_clicked_event");
    }

    @Test
    public void exposureEventIsReportedOnceAtTheConfiguredExposure() {
        assertReportedOnceAtThirdEvent("3", EventType.behavioralAdExposureEvent, EventType.behavioralAdClickedEvent,
                "behavioral_ad_exposure_time", "behavioral_ad_exposure_event", "is_behavioral_ad_exposure_event");
    }

    private void assertReportedOnceAtThirdEvent(String ruleType, String eventType, String otherType,
                                                String countKey, String eventName, String markKey) {
        initEventReport();
        strategy(ruleType, 3);

        // Three events of the other type come first. Had the two types shared a counter, this type
        // would reach 3 too early and be reported at its first event.
        for (int i = 0; i < 3; i++) {
            ActualTimeEventReportUtils.behavioralAdEvent(otherType);
        }
        ActualTimeEventReportUtils.behavioralAdEvent(eventType);
        ActualTimeEventReportUtils.behavioralAdEvent(eventType);
        // After two events of this type the count is 2, below the size of 3, so nothing has been
        // printed and the event has no mark.
        assertEquals(2, MmkvStorage.getInt(countKey));
        assertEquals(0, reports(""));
        assertFalse(MmkvStorage.getBoolean(markKey));

        // The third event brings the count to 3, the view size, so the event is reported once and
        // marked.
        ActualTimeEventReportUtils.behavioralAdEvent(eventType);
        assertEquals(1, reports(eventName));
        assertTrue(MmkvStorage.getBoolean(markKey));

        // A fourth event still leaves one report in all, so the mark keeps the event from being
        // sent again.
        ActualTimeEventReportUtils.behavioralAdEvent(eventType);
        assertEquals(1, reports(""));
    }
}
