/*
 * Event object whose only data is the integer path. Senders build it with one of these constants
 * and subscribers compare path against them. The values are not contiguous, so a new path needs a
 * number that is not already used here.
 */
package com.cynemex.ai13.entity;

/**
 * EventBus message between screens; path tells the subscribers what happened.
 */
public class EventRefresh {

    /** A tool record was saved (CreationResultActivity). */
    public static final int RECORD_SAVED = 1;
    /** Theme selection is done: the result screen of an earlier PPT closes. */
    public static final int FINISH_RESULT = 15;
    /** A bottom tab was clicked. */
    public static final int TAB_CLICKED = 23;
    /** A PPT was generated: the creation screens close. */
    public static final int FINISH_CREATION = 24;
    /** Download failed. */
    public static final int DOWNLOAD_FAILED = 25;
    /** Download finished. */
    public static final int DOWNLOAD_DONE = 26;
    /** Create was tapped on the create screen; MainActivity relays it as CREATE_REQUESTED. */
    public static final int CREATE_TAPPED = 27;
    /** Relayed create request, handled by the create screen. */
    public static final int CREATE_REQUESTED = 28;

    /**
     * Public and mutable. It holds whatever int the sender passed, with no check against the
     * constants.
     */
    public int path;

    public EventRefresh(int path) {
        this.path = path;
    }
}
