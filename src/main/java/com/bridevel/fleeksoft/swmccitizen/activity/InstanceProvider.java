package com.bridevel.fleeksoft.swmccitizen.activity;

import unnamed.IB;
import unnamed.xB;

/**
 * Shared factory that returns a new EventHandler on every invoke, never a cached one.
 */
final class InstanceProvider extends IB<EventHandler> implements xB<EventHandler> {
   public static final InstanceProvider INSTANCE = new InstanceProvider();

   @Override
   public final EventHandler invoke() {
      return new EventHandler();
   }

   InstanceProvider() {
      super(0);
   }
}
