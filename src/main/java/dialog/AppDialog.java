package dialog;

/**
 * The loading dialog under the name ResetPassWordActivity uses; it is LoadDialog.
 */
public class AppDialog extends LoadDialog {

    public static class Builder extends LoadDialog.LoadDialogBuilder {
    }
}
