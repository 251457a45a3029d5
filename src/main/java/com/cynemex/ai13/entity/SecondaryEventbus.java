/*
 * EventBus message with one public text field, set by the constructor and read by subscribers.
 */
package com.cynemex.ai13.entity;

/**
 * EventBus message carrying what was tapped on a secondary screen, e.g. "rightIcons".
 */
public class SecondaryEventbus {
    public String message;

    public SecondaryEventbus(String message) {
        this.message = message;
    }
}
