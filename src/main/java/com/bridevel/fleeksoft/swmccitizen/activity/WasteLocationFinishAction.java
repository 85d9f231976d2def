package com.bridevel.fleeksoft.swmccitizen.activity;

import kotlin.Unit;

import unnamed.IB;
import unnamed.xB;

/**
 * No-argument action that finishes the waste location activity and returns Unit.
 */
final class WasteLocationFinishAction extends IB implements xB {
   final WasteLocationActivity activity;

   @Override
   public Object invoke() {
      this.finishActivity();
      return Unit.INSTANCE;
   }

   public final void finishActivity() {
      this.activity.finish();
   }

   WasteLocationFinishAction(WasteLocationActivity activity) {
      super(0);
      this.activity = activity;
   }
}
