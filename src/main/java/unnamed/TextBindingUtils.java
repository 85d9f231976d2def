/*
 * Skips redundant setText calls.
 */
package unnamed;

import android.widget.TextView;

/** Sets a bound text only when it differs, as data binding's text adapter does. */
public final class TextBindingUtils {
    private TextBindingUtils() {
    }

    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        // Null and empty count as equal, and text compares by content, so "abc" in another
        // CharSequence type does not reset the view.
        if (text == old || (text == null && old.length() == 0) || (text != null && text.toString().contentEquals(old))) {
            return;
        }
        view.setText(text);
    }
}
