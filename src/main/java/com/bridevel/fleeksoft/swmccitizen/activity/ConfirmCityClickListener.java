/*
 * Confirms the city restriction dialog. It records in preferences that the notice was shown,
 * closes the dialog held in the shared reference, and then opens the waste location screen.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.bridevel.fleeksoft.swmccitizen.App;

import unnamed.DialogRef;

final class ConfirmCityClickListener implements View.OnClickListener {
    final MainActivity activity;
    /**
     * showCityRestrictDialog fills this reference after building the listener, and the dialog is
     * read only at click time.
     */
    final DialogRef dialogHolder;

    @Override
    public final void onClick(View view) {
        App.Companion.getPrefs().setCityRestrictShown(true);

        ((AlertDialog) dialogHolder.dialog).dismiss();

        activity.startActivity(new Intent(activity, WasteLocationActivity.class));
    }

    ConfirmCityClickListener(MainActivity activity, DialogRef dialogHolder) {
        this.activity = activity;
        this.dialogHolder = dialogHolder;
    }
}
