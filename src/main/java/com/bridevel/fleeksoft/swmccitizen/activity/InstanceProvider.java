package com.bridevel.fleeksoft.swmccitizen.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A Kotlin factory function: each invoke creates a new EventHandler, while the shared INSTANCE
 * itself holds no state.
 */
final class InstanceProvider extends Lambda<EventHandler> implements Function0<EventHandler> {
   public static final InstanceProvider INSTANCE = new InstanceProvider();

   @Override
   public final EventHandler invoke() {
      return new EventHandler();
   }

   InstanceProvider() {
      super(0);
   }
}
