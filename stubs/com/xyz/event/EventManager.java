// Stand-in for the event-report SDK's registry: the event names it may report, and those of them
// that it reports at once rather than in a later batch.
package com.xyz.event;

import java.util.HashSet;
import java.util.Set;

public class EventManager {
    private final Set<String> events = new HashSet<>();
    private final Set<String> instantEvents = new HashSet<>();

    public void addEvent(String name) {
        events.add(name);
    }

    public void addInstantEvent(String name) {
        instantEvents.add(name);
    }

    boolean isRegistered(String name) {
        return events.contains(name);
    }

    boolean isInstant(String name) {
        return instantEvents.contains(name);
    }
}
