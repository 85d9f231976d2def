/*
 * Shows the chooser.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.bridevel.fleeksoft.swmccitizen.R;

/** Shares the app: a plain-text send intent with the app's share text, through a chooser. */
public final class ShareHelper {
    private ShareHelper() {
    }

    public static void share(Activity activity) {
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name))
                .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text, activity.getPackageName()));
        // The chooser appears every time, titled "Share via", even when a default app is set.
        activity.startActivity(Intent.createChooser(send, "Share via"));
    }
}
