/*
 * Relays clicks to the detail activity's shared clickHandler. The view is passed through unchanged
 * so the handler can branch on it.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import android.view.View;

final class ComplainDetailClickListener3 implements View.OnClickListener {
   final ComplainDetailActivity activity;

   @Override
   public final void onClick(View it) {
      ComplainDetailActivity activity = this.activity;
      activity.clickHandler(it);
   }

   ComplainDetailClickListener3(ComplainDetailActivity activity) {
      this.activity = activity;
   }
}
