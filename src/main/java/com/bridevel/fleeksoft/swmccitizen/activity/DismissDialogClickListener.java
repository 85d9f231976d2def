/*
 * Closes the dialog held in the shared reference on click; reading the reference at click time
 * lets it be filled after construction.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import unnamed.DialogRef;

final class DismissDialogClickListener implements View.OnClickListener {
    final DialogRef dialogHolder;

    @Override
    public final void onClick(View view) {
        ((AlertDialog) dialogHolder.dialog).dismiss();
    }

    DismissDialogClickListener(DialogRef dialogHolder) {
        this.dialogHolder = dialogHolder;
    }
}
