/*
 * Runs once the feedback dialog is shown and puts FeedbackSubmitListener on its positive button.
 * It carries the dialog's input layout, radio group, progress bar and text field, so the submit
 * handler can hide them, read the choice and comment, and show progress.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import com.google.android.material.textfield.TextInputLayout;

final class FeedbackDialogShowListener implements DialogInterface.OnShowListener {
   final ComplainDetailActivity activity;
   final TextInputLayout inputLayout;
   final RadioGroup feedbackRadioGroup;
   final ProgressBar progressBar;
   final EditText input;

   @Override
   public final void onShow(DialogInterface dialog) {
      // Buttons are read from the activity's name dialog, not from the dialog parameter. The -1
      // and -2 buttons are held as positive and negative, and getButton returns them only after
      // the dialog has been shown.
      Button positiveButton = this.activity.getNameDialog().getButton(-1);
      Button negativeButton = this.activity.getNameDialog().getButton(-2);
      // Only the positive button gets a new listener; the negative one is simply handed on so it
      // can be disabled during submit.
      positiveButton.setOnClickListener(new FeedbackSubmitListener(this, positiveButton, negativeButton));
   }

   FeedbackDialogShowListener(ComplainDetailActivity activity, TextInputLayout inputLayout, RadioGroup feedbackRadioGroup, ProgressBar progressBar, EditText input) {
      this.activity = activity;
      this.inputLayout = inputLayout;
      this.feedbackRadioGroup = feedbackRadioGroup;
      this.progressBar = progressBar;
      this.input = input;
   }
}
