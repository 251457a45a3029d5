/*
 * Two-method dialog callback: ok carries the result text, and cancel reports a dismissal.
 */
package com.cynemex.ai13.entity;

/**
 * Result of a dialog that can also be cancelled.
 */
public interface IDialogCallBack2 {
    void ok(String text);

    void cancel();
}
