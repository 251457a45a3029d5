/*
 * Single-method callback that a dialog calls with its result as text.
 */
package com.cynemex.ai13.entity;

/**
 * Result of a dialog: ok receives the chosen or typed text.
 */
public interface IDialogCallBack {
    void ok(String text);
}
