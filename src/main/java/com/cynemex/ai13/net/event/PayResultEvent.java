/*
 * Holds one immutable success flag. It is a separate type from PayEvent so EventBus subscribers
 * can tell the two apart.
 */
package com.cynemex.ai13.net.event;

public class PayResultEvent {

    private final boolean success;

    public PayResultEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
