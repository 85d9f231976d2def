/*
 * Passes every click on the view it is set on to the detail activity's clickHandler, so that one
 * handler can tell views apart.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import android.view.View;

final class ComplainDetailClickListener1 implements View.OnClickListener {
   final ComplainDetailActivity activity;

   @Override
   public final void onClick(View it) {
      ComplainDetailActivity activity = this.activity;
      activity.clickHandler(it);
   }

   ComplainDetailClickListener1(ComplainDetailActivity activity) {
      this.activity = activity;
   }
}
