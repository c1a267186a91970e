// Stand-in for the event-report SDK's event: a name and the listener told how its send went.
package com.xyz.event.bean.event;

import com.xyz.event.EventListener;

public class EventInfo {
    private final String name;
    private final EventListener listener;

    private EventInfo(String name, EventListener listener) {
        this.name = name;
        this.listener = listener;
    }

    public static EventInfo genEvent(String name, EventListener listener) {
        return new EventInfo(name, listener);
    }

    public String getName() {
        return name;
    }

    public EventListener getListener() {
        return listener;
    }
}
