package com.cynemex.ai13.entity;

/**
 * EventBus message between screens; path tells the subscribers what happened.
 */
public class EventRefresh {

    /** A tool record was saved (CreationResultActivity). */
    public static final int EVENTREFRESH1 = 1;
    /** Theme selection is done: the result screen of an earlier PPT closes. */
    public static final int EVENTREFRESH15_FINISH2 = 15;
    /** A bottom tab was clicked. */
    public static final int EVENTREFRESH23 = 23;
    /** A PPT was generated: the creation screens close. */
    public static final int EVENTREFRESH24_FINISH = 24;
    /** Download failed. */
    public static final int EVENTREFRESH25 = 25;
    /** Download finished. */
    public static final int EVENTREFRESH26 = 26;
    /** Create was tapped on the create screen; MainActivity relays it as EVENTREFRESH28. */
    public static final int EVENTREFRESH27 = 27;
    /** Relayed create request, handled by the create screen. */
    public static final int EVENTREFRESH28 = 28;

    public int path;

    public EventRefresh(int path) {
        this.path = path;
    }
}
