// Stand-in for the ad SDK's strategy config: which ad event to report ("2" click, "3" exposure)
// and after how many of them.
package org.brilaria.saturn.stark.core.base;

public class StrategyConfig {
    private final String eventType;
    private final int viewSize;

    public StrategyConfig(String eventType, int viewSize) {
        this.eventType = eventType;
        this.viewSize = viewSize;
    }

    public String getEventType() {
        return eventType;
    }

    public int getViewSize() {
        return viewSize;
    }
}
