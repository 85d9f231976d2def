/*
 * A shared click listener that does nothing. Because it holds no state, the single INSTANCE serves
 * every caller.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener {
   public static final EmptyClickListener INSTANCE = new EmptyClickListener();

   @Override
   public final void onClick(View v) {
   }

   EmptyClickListener() {
   }
}
