package dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.mylhyl.circledialog.BaseCircleDialog;
import com.pdjjxxt.zzzs.R;

/**
 * The loading dialog: a spinner over a line of text. Built with LoadDialogBuilder (AppDialog.Builder
 * is the same builder under another name) and closed by the caller with dismiss().
 */
public class LoadDialog extends BaseCircleDialog {

    private String progressText;

    @Override
    public View i(Context context, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_load, container, false);
        ((TextView) view.findViewById(R.id.tvProgress)).setText(progressText);
        return view;
    }

    public static class LoadDialogBuilder {
        private float width = 0.8f;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private String progressText = "";

        /** Width as a share of the screen width. */
        public LoadDialogBuilder setWidth(float width) {
            this.width = width;
            return this;
        }

        public LoadDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public LoadDialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public LoadDialogBuilder setProgressText(String progressText) {
            this.progressText = progressText;
            return this;
        }

        /** Style 1, the only one the app asks for, is the round spinner the layout shows. */
        public LoadDialogBuilder setProgressStyle(int style) {
            return this;
        }

        public BaseCircleDialog show(FragmentManager manager) {
            LoadDialog dialog = new LoadDialog();
            dialog.progressText = progressText;
            dialog.x(width);
            dialog.u(10);
            dialog.m(Color.WHITE);
            dialog.n(canceledOnTouchOutside);
            dialog.setCancelable(cancelable);
            dialog.show(manager, "LoadDialog");
            return dialog;
        }
    }
}
