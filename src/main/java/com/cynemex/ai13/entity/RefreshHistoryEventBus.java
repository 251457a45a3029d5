package com.cynemex.ai13.entity;

/**
 * EventBus message: the tool history changed.
 */
public class RefreshHistoryEventBus {
}
