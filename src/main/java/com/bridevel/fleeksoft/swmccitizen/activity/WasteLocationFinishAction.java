/*
 * A Kotlin no-argument function that closes the waste location screen. invoke calls finishActivity
 * and returns Unit, so the object can be passed wherever a Function0 callback is expected.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class WasteLocationFinishAction extends Lambda implements Function0 {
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
