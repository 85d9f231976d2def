/*
 * Maps the posting state of a new complaint onto the review activity's progress dialog. Idle shows
 * a wait message, and its button is wired to CancelPostingClickListener. Success shows a
 * confirmation whose button opens the complaint list. Any other Result shows its own message as an
 * error, with a button that does nothing.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import androidx.lifecycle.Observer;

import com.bridevel.fleeksoft.swmccitizen.Result;

final class ComplainReviewObserver<T> implements Observer<Result<String>> {
   final ComplainReviewActivity activity;

   @Override
   public final void onChanged(Result<String> it) {
      if (it instanceof Result.Idle) {
         this.activity.getProgressDialog().showProgress("Please wait, Posting your complain...", new CancelPostingClickListener(this));
      } else if (it instanceof Result.Success) {
         this.activity.getProgressDialog().showSuccess("Complain posted successfully, Soon you will be notified about complain progress.", new ComplainCreatedClickListener(this));
      } else {
         this.activity.getProgressDialog().showError(it.getMessage(), EmptyClickListener.INSTANCE);
      }

   }

   ComplainReviewObserver(ComplainReviewActivity activity) {
      this.activity = activity;
   }
}
