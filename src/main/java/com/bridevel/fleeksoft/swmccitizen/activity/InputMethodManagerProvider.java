/*
 * A zero-argument Kotlin function object, and super(0) declares that arity. Each invoke asks the
 * held ProfileActivity for the input method service and casts the result, so the activity must
 * already have its context attached.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy factory for ProfileActivity's input method manager, read from the activity on first use.
 */
final class InputMethodManagerProvider extends Lambda<InputMethodManager> implements Function0<InputMethodManager> {
   final ProfileActivity activity;

   @Override
   public final InputMethodManager invoke() {
      return (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
   }

   InputMethodManagerProvider(ProfileActivity activity) {
      super(0);
      this.activity = activity;
   }
}
