/*
 * Sends each click to ComplainDetailActivity.clickHandler with the clicked view, the same way the
 * other detail click listeners do.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import android.view.View;

final class ComplainDetailClickListener2 implements View.OnClickListener {
   final ComplainDetailActivity activity;

   @Override
   public final void onClick(View it) {
      ComplainDetailActivity activity = this.activity;
      activity.clickHandler(it);
   }

   ComplainDetailClickListener2(ComplainDetailActivity activity) {
      this.activity = activity;
   }
}
