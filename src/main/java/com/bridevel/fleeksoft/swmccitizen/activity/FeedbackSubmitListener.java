/*
 * Handles a tap on the feedback dialog's submit button. It first puts the dialog into a busy
 * state: the input and radio group are hidden, the progress bar is shown and both buttons are
 * disabled. It then turns the checked radio button into a status code. The status and comment are
 * stored on the activity's complaint model and sent, with the complaint id as a string, to the
 * feedback view model.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import com.bridevel.fleeksoft.swmccitizen.R;

final class FeedbackSubmitListener implements View.OnClickListener {
   final Button positiveButton;
   final Button negativeButton;
   final FeedbackDialogShowListener host;

   @Override
   public final void onClick(View it) {
      LinearLayout inputLayout = this.host.inputLayout;
      inputLayout.setVisibility(View.GONE);
      RadioGroup feedbackRadioGroup = this.host.feedbackRadioGroup;
      feedbackRadioGroup.setVisibility(View.GONE);
      ProgressBar progressBar = this.host.progressBar;
      progressBar.setVisibility(View.VISIBLE);
      Button button = this.positiveButton;
      // Disabling both buttons blocks a second submit or a cancel while the request runs. Nothing
      // in this method enables them again.
      button.setEnabled(false);
      button = this.negativeButton;
      button.setEnabled(false);
      feedbackRadioGroup = this.host.feedbackRadioGroup;
      // 2 for unsatisfied, 3 for incomplete, otherwise 1
      int feedbackStatus;
      // With no button checked, the id is -1, so the code falls through to status 1.
      if (feedbackRadioGroup.getCheckedRadioButtonId() == R.id.unsatisfied) {
         feedbackStatus = 2;
      } else {
         feedbackRadioGroup = this.host.feedbackRadioGroup;
         if (feedbackRadioGroup.getCheckedRadioButtonId() == R.id.incomplete) {
            feedbackStatus = 3;
         } else {
            feedbackStatus = 1;
         }
      }

      EditText input = this.host.input;
      // The comment is sent exactly as typed, even when it is empty.
      String comment = input.getText().toString();
      this.host.activity.getComplainModel().setFeedbackStatus(feedbackStatus);
      this.host.activity.getComplainModel().setFeedback(comment);
      // Id and status are converted to strings for the view model. For example, unsatisfied on
      // complaint 42 sends "42" and "2".
      ComplainDetailActivity.getFeedbackViewModel(this.host.activity).submitFeedback(String.valueOf(this.host.activity.getComplainModel().getId()), comment, String.valueOf(feedbackStatus));
   }

   FeedbackSubmitListener(FeedbackDialogShowListener host, Button positiveButton, Button negativeButton) {
      this.host = host;
      this.positiveButton = positiveButton;
      this.negativeButton = negativeButton;
   }
}
