/*
 * Handles the button of the "posted successfully" dialog. It broadcasts the "complainCreated"
 * event to registered observers, opens the complaints list and then finishes the review activity.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class ComplainCreatedClickListener implements View.OnClickListener {
   final ComplainReviewObserver owner;

   @Override
   public final void onClick(View v) {
      ObserverRegistry.notifyAllObserverOf(this.owner.activity, "complainCreated");
      Activity activity = this.owner.activity;
      activity.startActivity(new Intent(activity, ComplainsActivity.class));
      // Finishing after starting the list keeps the back button from returning to the review
      // screen.
      this.owner.activity.finish();
   }

   ComplainCreatedClickListener(ComplainReviewObserver owner) {
      this.owner = owner;
   }
}
