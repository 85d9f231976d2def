/*
 * Opens the profile screen through ProfileActivity's companion when the view is clicked in
 * MainActivity; the view itself is not used.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import android.view.View;

final class OpenProfileListener implements View.OnClickListener {
   final MainActivity activity;

   OpenProfileListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      ProfileActivity.Companion.startProfileActivity(this.activity);
   }
}
