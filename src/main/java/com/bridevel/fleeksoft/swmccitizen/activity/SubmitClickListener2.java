package com.bridevel.fleeksoft.swmccitizen.activity;

import android.view.View;

/**
 * Progress-dialog action used while posting; cancels the pending complaint post.
 */
final class SubmitClickListener2 implements View.OnClickListener {
   final ComplainReviewObserver owner;

   @Override
   public final void onClick(View it) {
      this.owner.activity.getPostComplainViewModel().cancelPosting();
   }

   SubmitClickListener2(ComplainReviewObserver owner) {
      this.owner = owner;
   }
}
