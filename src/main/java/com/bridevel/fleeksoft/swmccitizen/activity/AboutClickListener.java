/*
 * Opens the about screen when its view is clicked, by starting a new activity from the main
 * activity it holds.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import android.content.Intent;
import android.view.View;

final class AboutClickListener implements View.OnClickListener {
    final MainActivity activity;

    @Override
    public final void onClick(View view) {
        // The main activity serves as both the launch context and the starter.
        activity.startActivity(new Intent(activity, AboutActivity.class));
    }

    AboutClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
