/*
 * Submits the waste location form from the keyboard. Only action id 5 calls submitFromActivity,
 * but every action is reported as handled by returning true.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import android.view.KeyEvent;
import android.widget.TextView;

final class WasteLocationEditorListener implements TextView.OnEditorActionListener {
   final WasteLocationActivity activity;

   @Override
   public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
      if (actionId == 5) {
         WasteLocationActivity.submitFromActivity(this.activity);
      }

      return true;
   }

   WasteLocationEditorListener(WasteLocationActivity activity) {
      this.activity = activity;
   }
}
