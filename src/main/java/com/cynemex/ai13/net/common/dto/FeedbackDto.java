/*
 * Body of CommonApiService.feedback with three free strings. The constructor stores them
 * unchanged, so null or empty values are sent as they are.
 */
package com.cynemex.ai13.net.common.dto;

/**
 * A report or feedback: its category, its text and how to reach the sender.
 */
public class FeedbackDto {

    public String type;
    public String content;
    public String contact;

    public FeedbackDto(String type, String content, String contact) {
        this.type = type;
        this.content = content;
        this.contact = contact;
    }
}
