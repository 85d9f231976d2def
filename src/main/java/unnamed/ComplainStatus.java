/*
 * Mirrors a Kotlin companion: callers go through the static Companion instance, whose from builds
 * the tab fragment for a status.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/** The complaint statuses that My complaints shows, each as a tab. */
public final class ComplainStatus {
    public static final Companion Companion = new Companion();

    private ComplainStatus() {
    }

    public static final class Companion {
        private Companion() {
        }

        /** The tab listing the complaints of the given status ("pending", "ongoing"). */
        public Fragment from(String status) {
            return ComplaintsFragment.newInstance(status);
        }
    }
}
