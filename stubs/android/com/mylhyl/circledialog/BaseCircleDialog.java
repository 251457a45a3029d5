/*
 * Stand-in for the CircleDialog library's BaseCircleDialog (com.mylhyl:circleDialog, not served by
 * a registry): the dialog type the app's builders return; its content comes from the subclass.
 */
package com.mylhyl.circledialog;

public abstract class BaseCircleDialog extends AbsBaseCircleDialog {

    /** Closing a dialog whose screen is already gone does nothing. */
    @Override
    public void dismiss() {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }
}
