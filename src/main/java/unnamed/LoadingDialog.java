/*
 * Builds one AlertDialog around a vertical layout of spinner, title, message and button, then
 * reuses it. Each show call goes through present, which sets the texts, hides the parts with
 * nothing to show and shows the dialog again. The dialog can't be cancelled except when show
 * passes cancelable, and the button always dismisses before calling its listener.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

/**
 * One dialog for waiting and its outcome: a spinner with a title, or a message with one action
 * button (cancel while in progress, OK after success or failure).
 */
public final class LoadingDialog {
    private final Dialog dialog;
    private final ProgressBar progress;
    private final TextView title;
    private final TextView message;
    private final Button action;

    public LoadingDialog(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // 24dp turned into pixels: at density 2.0 the padding is 48px.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        progress = new ProgressBar(context);
        title = new TextView(context);
        message = new TextView(context);
        action = new Button(context);
        layout.addView(progress);
        layout.addView(title);
        layout.addView(message);
        layout.addView(action);
        dialog = new AlertDialog.Builder(context).setView(layout).create();
    }

    /** show with its defaults: bit 2 of the mask leaves out the message, bit 4 makes it not cancelable. */
    public static void show$default(LoadingDialog dialog, String title, CharSequence message, boolean cancelable, int mask, Object unused) {
        // Set bits win over the arguments: mask 6 gives show(title, null, false), whatever message
        // and cancelable were passed.
        dialog.show(title, (mask & 2) != 0 ? null : message, (mask & 4) == 0 && cancelable);
    }

    public void show(String title, CharSequence message, boolean cancelable) {
        present(true, title, message, null, null);
        // This runs after present, which always sets cancelable to false, so it overrides that for
        // plain shows.
        dialog.setCancelable(cancelable);
    }

    public void showProgress(String text, View.OnClickListener onCancel) {
        present(true, text, null, "CANCEL", onCancel);
    }

    public void showSuccess(String text, View.OnClickListener onOk) {
        present(false, "Success", text, "OK", onOk);
    }

    public void showError(String text, View.OnClickListener onOk) {
        present(false, "Error", text, "OK", onOk);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    private void present(boolean waiting, String titleText, CharSequence messageText, String actionText, View.OnClickListener listener) {
        progress.setVisibility(waiting ? View.VISIBLE : View.GONE);
        title.setText(titleText);
        message.setText(messageText);
        // A null message hides its TextView so it takes no space. The button is hidden the same
        // way when actionText is null, as it is for show.
        message.setVisibility(messageText == null ? View.GONE : View.VISIBLE);
        action.setText(actionText);
        action.setVisibility(actionText == null ? View.GONE : View.VISIBLE);
        // The dialog is dismissed before the listener runs, so the listener may show it again.
        action.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onClick(v);
        });
        dialog.setCancelable(false);
        dialog.show();
    }
}
