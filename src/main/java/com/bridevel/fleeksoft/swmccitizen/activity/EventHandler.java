/*
 * Delivers String events from the default EventBus, on the main thread, to the no-argument
 * callbacks in ObserverRegistry whose keys begin with the event string. Constructing an
 * EventHandler registers it with the bus. Companion.getInstance hands out one shared instance,
 * created lazily through InstanceProvider. Matching callbacks are copied into a separate map
 * before any of them runs.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import unnamed.StringExtensions;

public final class EventHandler
{
	@org.greenrobot.eventbus.Subscribe(
		threadMode = ThreadMode.MAIN
	)
	public final void eventMethod(String event) {
		Intrinsics.checkNotNullParameter(event, "event");
		Map observers = ObserverRegistry.getObservers();
		// A LinkedHashMap keeps insertion order, so callbacks fire in the order the registry
		// iterates its entries.
		LinkedHashMap matching = new LinkedHashMap();
		Iterator iterator = observers.entrySet().iterator();

		// collect every observer whose key starts with the event name
		while(iterator.hasNext()) {
			Map.Entry entry = (Map.Entry)iterator.next();
			// Prefix match: an event "map" also selects a key such as "mapRefresh", so keys that
			// share a prefix fire together.
			if (StringExtensions.startsWith((String)entry.getKey(), event, false, 2, (Object)null)) {
				matching.put(entry.getKey(), entry.getValue());
			}
		}

		observers = (Map)matching;
		Iterator matchIterator = observers.entrySet().iterator();

		// This loop walks the copy rather than the registry map. Each value is cast to Function0,
		// so a value of any other type throws ClassCastException.
		while(matchIterator.hasNext()) {
			Map.Entry entry = (Map.Entry)matchIterator.next();
			((Function0)entry.getValue()).invoke();
		}

	}

	public static final kotlin.Lazy getLazyInstance() {
		return lazyInstance;
	}

	/**
	 * kotlin.LazyKt.lazy with only an initializer is synchronized, so the instance is built at
	 * most once even if several threads ask for it first.
	 */
	private static final kotlin.Lazy lazyInstance = kotlin.LazyKt.lazy(InstanceProvider.INSTANCE);
	public static final EventHandler.Companion Companion = new EventHandler.Companion((DefaultConstructorMarker)null);

	public EventHandler() {
		super();
		// Registration happens here, so each constructed instance, not only the lazy one, receives
		// every posted String.
		org.greenrobot.eventbus.EventBus.getDefault().register(this);
	}

	public static final class Companion {
		static final KProperty[] delegates;

		static {
			PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EventHandler.Companion.class), "instance", "getInstance()Lcom/bridevel/fleeksoft/swmccitizen/activity/EventHandler;");
			Reflection.property1(property);
			delegates = new KProperty[]{(KProperty)property};
		}

		public final EventHandler getInstance() {
			return this.lookupInstance();
		}

		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		/**
		 * Returns the lazily held instance. The first call constructs it and so subscribes it to
		 * the bus.
		 */
		public final EventHandler lookupInstance() {
			kotlin.Lazy instance = EventHandler.lazyInstance;
			KProperty property = delegates[0];
			return (EventHandler)instance.getValue();
		}
	}
}
