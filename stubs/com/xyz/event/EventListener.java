// Stand-in for the event-report SDK's callback of a send.
package com.xyz.event;

public interface EventListener {
    void onSuccess(String s);

    void onFail(String s);
}
