/*
 * A Kotlin no-argument function that reloads the "history" complaint list through the activity's
 * view model. invoke runs reloadHistory and returns Unit, as Function0 requires.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ComplainHistoryReloadAction extends Lambda implements Function0 {
   final ComplainHistoryActivity activity;

   @Override
   public Object invoke() {
      this.reloadHistory();
      return Unit.INSTANCE;
   }

   public final void reloadHistory() {
      this.activity.getViewModel().loadComplaints("history");
   }

   ComplainHistoryReloadAction(ComplainHistoryActivity activity) {
      // Arity 0 matches Function0.
      super(0);
      this.activity = activity;
   }
}
