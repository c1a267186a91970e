// Stand-in for the com.xyz.event event-report SDK: keeps the builder's settings and reports
// events through EventCar by printing them, in place of the SDK's upload.
package com.xyz.event;

import android.app.Application;

public class EventInit {
    private static final EventInit sInstance = new EventInit();

    private final EventManager eventManager = new EventManager();
    private final EventCar eventCar = new EventCar();
    private Builder builder;

    public static EventInit getInstance() {
        return sInstance;
    }

    public void init(Application application, Builder builder) {
        this.builder = builder;
        if (builder.initListener != null) {
            builder.initListener.onInitSuccess();
        }
    }

    public EventManager getEventManager() {
        return eventManager;
    }

    public EventCar getEventCar() {
        return eventCar;
    }

    Builder getBuilder() {
        return builder;
    }

    public interface InitListener {
        void onInitSuccess();
    }

    public static class Builder {
        String channel;
        String umAppKey;
        boolean debug;
        InitListener initListener;

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setUmAppKey(String umAppKey) {
            this.umAppKey = umAppKey;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setInitListener(InitListener initListener) {
            this.initListener = initListener;
            return this;
        }
    }
}
