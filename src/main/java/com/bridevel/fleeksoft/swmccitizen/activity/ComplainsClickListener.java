/*
 * Opens the complaints list screen on click, using the held main activity as both launch context
 * and starter.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import android.content.Intent;
import android.view.View;

final class ComplainsClickListener implements View.OnClickListener {
    final MainActivity activity;

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, ComplainsActivity.class));
    }

    ComplainsClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
