/*
 * Click listener that passes every click on its view to
 * ProfileEntryActivity.accessValidateAndSubmitName for its activity.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import android.view.View;

final class SubmitClickListener implements View.OnClickListener {
    final ProfileEntryActivity activity;

    @Override
    public final void onClick(View it) {
        ProfileEntryActivity.accessValidateAndSubmitName(this.activity);
    }

    SubmitClickListener(ProfileEntryActivity activity) {
        this.activity = activity;
    }
}
