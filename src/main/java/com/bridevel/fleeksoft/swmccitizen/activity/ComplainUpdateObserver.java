/*
 * Reacts to the result of a complaint feedback update made from the detail screen's name dialog.
 * On success it rebinds the model, closes the dialog, posts "complainUpdated" on the default
 * EventBus through ObserverRegistry and thanks the user. Any other result puts the dialog back
 * into an editable state and shows the result's message.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputLayout;
import com.bridevel.fleeksoft.swmccitizen.R;
import com.bridevel.fleeksoft.swmccitizen.Result;

import kotlin.jvm.internal.Intrinsics;

import unnamed.CardItem;

final class ComplainUpdateObserver<T> implements Observer<Result<CardItem>> {
    final ComplainDetailActivity activity;

    @Override
    public final void onChanged(Result<CardItem> resource) {
        // Only Success counts as done; every other Result subtype, not just errors, takes the
        // restore branch below.
        if (resource instanceof Result.Success) {
            // Setting the model on the binding again rebinds the detail layout to the complaint's
            // current values.
            this.activity.getBinding().setModel(this.activity.getComplainModel());
            this.activity.getNameDialog().dismiss();
            ObserverRegistry.notifyAllObserverOf(this.activity, "complainUpdated");
            Toast.makeText(this.activity, "Thank you for providing your feedback!", Toast.LENGTH_SHORT).show();
        } else {
            // The dialog views are looked up each time and may be absent, so each one is
            // null-checked. The progress bar is hidden and the input views are shown again so the
            // user can retry.
            ProgressBar progress = (ProgressBar)this.activity.getNameDialog().findViewById(R.id.progress_bar);
            if (progress != null) {
                progress.setVisibility(View.GONE);
            }

            TextInputLayout inputLayout = (TextInputLayout)this.activity.getNameDialog().findViewById(R.id.input_layout);
            if (inputLayout != null) {
                inputLayout.setVisibility(View.VISIBLE);
            }

            RadioGroup feedbackGroup = (RadioGroup)this.activity.getNameDialog().findViewById(R.id.feedback_radio_group);
            if (feedbackGroup != null) {
                feedbackGroup.setVisibility(View.VISIBLE);
            }

            // Both dialog buttons are re-enabled. getButton must return a non-null button here, or
            // the check throws.
            Button dialogButton = this.activity.getNameDialog().getButton(AlertDialog.BUTTON_POSITIVE);
            Intrinsics.checkNotNullExpressionValue(dialogButton, "nameDialog.getButton(AlertDialog.BUTTON_POSITIVE)");
            dialogButton.setEnabled(true);
            dialogButton = this.activity.getNameDialog().getButton(AlertDialog.BUTTON_NEGATIVE);
            Intrinsics.checkNotNullExpressionValue(dialogButton, "nameDialog.getButton(AlertDialog.BUTTON_NEGATIVE)");
            dialogButton.setEnabled(true);
            // The selection is reset to index 0 and the feedback text is emptied, so a retry
            // starts from the default choice.
            this.activity.getComplainModel().setSelectedIndex(0);
            this.activity.getComplainModel().setFeedback("");
            Toast.makeText(this.activity, resource.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    ComplainUpdateObserver(ComplainDetailActivity activity) {
        this.activity = activity;
    }
}
