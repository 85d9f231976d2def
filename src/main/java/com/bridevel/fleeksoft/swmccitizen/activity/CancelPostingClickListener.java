/*
 * Holds its ComplainReviewObserver and, on any click, reaches through it to the activity's view
 * model, so that observer and its activity must still exist when the button is pressed.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import android.view.View;

/**
 * Progress-dialog action used while posting; cancels the pending complaint post.
 */
final class CancelPostingClickListener implements View.OnClickListener {
   final ComplainReviewObserver owner;

   @Override
   public final void onClick(View it) {
      this.owner.activity.getPostComplainViewModel().cancelPosting();
   }

   CancelPostingClickListener(ComplainReviewObserver owner) {
      this.owner = owner;
   }
}
