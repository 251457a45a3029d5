/*
 * Stand-in for the CircleDialog library's CircleDialog (com.mylhyl:circleDialog, not served by a
 * registry): only its builder, for the progress dialog this app shows, with the members it calls.
 */
package com.mylhyl.circledialog;

import android.graphics.Color;

import androidx.fragment.app.FragmentManager;

public class CircleDialog {

    public static class Builder {
        private float width = 0.8f;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private String progressText = "";

        /** Width as a share of the screen width. */
        public Builder setWidth(float width) {
            this.width = width;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setProgressText(String progressText) {
            this.progressText = progressText;
            return this;
        }

        /** Style 1, the only one the app asks for, is the round spinner the dialog shows. */
        public Builder setProgressStyle(int style) {
            return this;
        }

        public BaseCircleDialog show(FragmentManager manager) {
            BaseCircleDialog dialog = new BaseCircleDialog();
            dialog.progressText = progressText;
            dialog.setWidth(width);
            dialog.setRadius(10);
            dialog.setBackgroundColor(Color.WHITE);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.setCancelable(cancelable);
            dialog.show(manager, "CircleDialog");
            return dialog;
        }
    }
}
