/*
 * Holds its ComplaintsObserver so that a click reaches that observer's fragment.
 */
package unnamed;

import android.view.View;

/** Snackbar retry action of a complaints tab: loads the tab's complaints again. */
final class RetryClickListener implements View.OnClickListener {
    final ComplaintsObserver owner;

    @Override
    public final void onClick(View view) {
        this.owner.fragment.reload();
    }

    RetryClickListener(ComplaintsObserver owner) {
        this.owner = owner;
    }
}
