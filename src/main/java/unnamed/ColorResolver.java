/*
 * Returns the packed ARGB int for a colour resource, the way ContextCompat.getColor gives it on
 * every API level.
 */
package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** A colour resource's value in the given context. */
public final class ColorResolver {
    private ColorResolver() {
    }

    public static int resolve(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
