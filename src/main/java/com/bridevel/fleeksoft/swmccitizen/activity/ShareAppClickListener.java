/*
 * Shares the app through ShareHelper when its view is clicked, passing the main activity as the
 * context.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import android.view.View;

import unnamed.ShareHelper;

final class ShareAppClickListener implements View.OnClickListener {
    final MainActivity activity;

    @Override
    public final void onClick(View view) {
        ShareHelper.share(activity);
    }

    ShareAppClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
