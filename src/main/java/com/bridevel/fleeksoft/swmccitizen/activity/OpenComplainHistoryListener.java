/*
 * Opens ComplainHistoryActivity from MainActivity on click; the clicked view itself is not used.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import android.view.View;

final class OpenComplainHistoryListener implements View.OnClickListener {
   final MainActivity activity;

   OpenComplainHistoryListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      ComplainHistoryActivity.Companion.start(this.activity);
   }
}
