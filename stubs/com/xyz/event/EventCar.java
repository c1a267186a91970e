// Stand-in for the event-report SDK's sender: a registered event is reported as one line on
// standard output, with whether it is instant and the channel and app key the SDK was initialised with.
package com.xyz.event;

import com.xyz.event.bean.event.EventInfo;

public class EventCar {

    public void send(EventInfo info) {
        EventInit.Builder builder = EventInit.getInstance().getBuilder();
        EventManager manager = EventInit.getInstance().getEventManager();
        if (builder == null) {
            info.getListener().onFail("EventInit is not initialised");
        } else if (!manager.isRegistered(info.getName())) {
            info.getListener().onFail("event not registered: " + info.getName());
        } else {
            System.out.println("event reported: " + info.getName() + " instant=" + manager.isInstant(info.getName())
                    + " channel=" + builder.channel + " appKey=" + builder.umAppKey);
            info.getListener().onSuccess(info.getName());
        }
    }
}
