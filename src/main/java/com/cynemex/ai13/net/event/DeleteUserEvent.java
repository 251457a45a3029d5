/*
 * Posted by InterfaceManager.LoginNet after a cancellation attempt. success is true only when the
 * backend accepted it and the local sign-in was cleared.
 */
package com.cynemex.ai13.net.event;

public class DeleteUserEvent {

    private final boolean success;
    private final String msg;

    public DeleteUserEvent(boolean success, String msg) {
        this.success = success;
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
