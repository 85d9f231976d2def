/*
 * Closes the dialog whose button was pressed, whatever the button. One shared, stateless instance
 * serves every dialog it is attached to.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
   public static final DismissDialogListener instance = new DismissDialogListener();

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
