/*
 * A single shared, stateless dialog-button listener: whichever button it is attached to, a click
 * cancels the dialog and the button id is ignored.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
   public static final CancelDialogListener INSTANCE = new CancelDialogListener();

   @Override
   public final void onClick(DialogInterface dialog, int id) {
      dialog.cancel();
   }

   CancelDialogListener() {
   }
}
