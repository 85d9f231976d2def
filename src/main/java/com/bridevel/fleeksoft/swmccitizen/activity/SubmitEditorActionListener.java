/*
 * Keyboard action listener for the profile-entry screen that submits the name through
 * ProfileEntryActivity.accessValidateAndSubmitName on the "go" action.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import android.view.KeyEvent;
import android.widget.TextView;

final class SubmitEditorActionListener implements TextView.OnEditorActionListener {
    final ProfileEntryActivity activity;

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // 2 is the "go" IME action
        if (actionId == 2) {
            ProfileEntryActivity.accessValidateAndSubmitName(this.activity);
            handled = true;
        } else {
            // Every other action is reported as handled too, so none of them reaches the default
            // handling.
            handled = true;
        }

        return handled;
    }

    SubmitEditorActionListener(ProfileEntryActivity activity) {
        this.activity = activity;
    }
}
