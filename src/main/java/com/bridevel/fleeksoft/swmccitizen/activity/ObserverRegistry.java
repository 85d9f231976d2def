package com.bridevel.fleeksoft.swmccitizen.activity;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Process-wide map from "eventName_owner" keys to event blocks. Activities are keyed by full class
 * name, fragments by their UuidFragment id.
 */
public final class ObserverRegistry {
   private static final Map<String, Function0<Unit>> observers = new LinkedHashMap<>();

   public static final Map<String, Function0<Unit>> getObservers() {
      return observers;
   }

   private static final void putObserver(String className, String eventName, Function0<Unit> eventBlock) {
      // A second registration for the same owner and event replaces the earlier block; e.g.
      // "complainUpdated_…activity.ComplainDetailActivity". The event comes first, as EventHandler
      // matches keys by the event as prefix and UuidFragment drops its own by the id as suffix.
      observers.put(eventName + "_" + className, eventBlock);
   }

   private static final void postEvent(String eventName) {
      EventBus.getDefault().post(eventName);
   }

   public static final void observeFor(ToolbarActivity $this$observeFor, String eventName, Function0<Unit> eventBlock) {
      Intrinsics.checkNotNullParameter($this$observeFor, "$this$observeFor");
      Intrinsics.checkNotNullParameter(eventName, "eventName");
      Intrinsics.checkNotNullParameter(eventBlock, "eventBlock");
      // Keyed by runtime class, so all instances of one activity class share one entry per event,
      // and the newest overwrites it.
      String className = $this$observeFor.getClass().getName();
      Intrinsics.checkNotNullExpressionValue(className, "this::class.java.name");
      putObserver(className, eventName, eventBlock);
   }

   public static final void observeFor(UuidFragment $this$observeFor, String eventName, Function0<Unit> eventBlock) {
      Intrinsics.checkNotNullParameter($this$observeFor, "$this$observeFor");
      Intrinsics.checkNotNullParameter(eventName, "eventName");
      Intrinsics.checkNotNullParameter(eventBlock, "eventBlock");
      String fragmentId = $this$observeFor.getUuid();
      putObserver(fragmentId, eventName, eventBlock);
   }

   public static final void notifyAllObserverOf(ToolbarActivity $this$notifyAllObserverOf, String eventName) {
      Intrinsics.checkNotNullParameter($this$notifyAllObserverOf, "$this$notifyAllObserverOf");
      Intrinsics.checkNotNullParameter(eventName, "eventName");
      postEvent(eventName);
   }
}
