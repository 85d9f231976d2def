/*
 * Snackbar Retry action for the history screen. It reloads the "history" complaints through the
 * owning observer's activity and its view model.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
   final ComplainHistoryObserver owner;

   @Override
   public final void onClick(View view) {
      this.owner.activity.getViewModel().loadComplaints("history");
   }

   RetryClickListener(ComplainHistoryObserver owner) {
      this.owner = owner;
   }
}
