/*
 * Base of the report tests. Before each test it installs the app now, resets the ad SDK context
 * with no strategy, empties the store, and sends standard output into a buffer. Tests then add a
 * strategy, start event reporting, and count the "event reported" lines that the event SDK stub
 * prints.
 */
package com.alvolix.report;

import android.app.Application;

import com.alvolix.report.mmkv.MmkvStorage;

import org.brilaria.saturn.stark.core.base.SDKContext;
import org.brilaria.saturn.stark.core.base.StrategyConfig;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Collections;

import static org.robolectric.Shadows.shadowOf;

/** The host of the report tests: an app installed now, an empty store, and what the event SDK prints. */
@RunWith(RobolectricTestRunner.class)
public abstract class ReportTestBase {
    protected Application app;
    /**
     * Kept so the real standard output can be put back after each test.
     */
    private final PrintStream stdout = System.out;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    @Before
    public void startHost() {
        app = RuntimeEnvironment.getApplication();
        // Installed now, so clicks fall inside the one-day window after install.
        installedAt(System.currentTimeMillis());
        // No strategy configs, so nothing is reported until a test calls strategy().
        SDKContext.getInstance().init(app, null);
        // Empties the store, so each test starts with zero counts and no marks.
        MmkvStorage.clear();
        System.setOut(new PrintStream(printed, true));
    }

    @After
    public void restoreOut() {
        // Puts the console back, so later test classes do not write into this buffer.
        System.setOut(stdout);
    }

    protected void installedAt(long time) {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime = time;
    }

    protected void strategy(String eventType, int viewSize) {
        // Re-initialises the context with the same app and a one-element list, replacing any
        // earlier config.
        SDKContext.getInstance().init(app, Collections.singletonList(new StrategyConfig(eventType, viewSize)));
    }

    protected void initEventReport() {
        BehaviorInit.getInstance().initEventReport(app, "test-channel", "test-app-key");
    }

    protected String printed() {
        return printed.toString();
    }

    /** How many times the event SDK has reported the event; "" counts every event. */
    protected int reports(String eventName) {
        // With limit -1, split keeps trailing empty pieces, so a report at the very end still
        // counts. The occurrences are the pieces minus one: two report lines give three pieces,
        // hence 2. With "" as the name, the marker matches every report.
        return printed().split("event reported: " + eventName, -1).length - 1;
    }
}
