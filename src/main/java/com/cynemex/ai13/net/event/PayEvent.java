/*
 * Holds one immutable flag telling EventBus subscribers whether a payment succeeded.
 */
package com.cynemex.ai13.net.event;

public class PayEvent {

    private final boolean succeed;

    public PayEvent(boolean succeed) {
        this.succeed = succeed;
    }

    public boolean isSucceed() {
        return succeed;
    }
}
