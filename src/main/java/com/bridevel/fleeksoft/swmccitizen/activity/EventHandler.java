package com.bridevel.fleeksoft.swmccitizen.activity;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.EB;
import unnamed.HB;
import unnamed.KB;
import unnamed.OB;
import unnamed.fC;
import unnamed.wC;
import unnamed.xB;

/**
 * Receives string events on the main thread and runs the observers whose registry keys match the
 * event.
 */
public final class EventHandler
{
	@org.greenrobot.eventbus.n(
		threadMode = ThreadMode.MAIN
	)
	public final void eventMethod(String event) {
		HB.b(event, "event");
		Map observers = ObserverRegistry.getObservers();
		// Matches go into a separate map, so no observer runs while the registry iterator is still
		// live; LinkedHashMap keeps the registry's iteration order.
		LinkedHashMap matching = new LinkedHashMap();
		Iterator iterator = observers.entrySet().iterator();

		// collect every observer whose key starts with the event name
		while(iterator.hasNext()) {
			Map.Entry entry = (Map.Entry)iterator.next();
			if (wC.a((String)entry.getKey(), event, false, 2, (Object)null)) {
				matching.put(entry.getKey(), entry.getValue());
			}
		}

		observers = (Map)matching;
		Iterator matchIterator = observers.entrySet().iterator();

		while(matchIterator.hasNext()) {
			Map.Entry entry = (Map.Entry)matchIterator.next();
			((xB)entry.getValue()).invoke();
		}

	}

	/**
	 * Returns the lazy holder itself; Companion.lookupInstance returns the handler it holds.
	 */
	public static final kotlin.d getLazyInstance() {
		return lazyInstance;
	}

	private static final kotlin.d lazyInstance = kotlin.e.a(EventHandlerProvider.INSTANCE);
	public static final EventHandler.Companion Companion = new EventHandler.Companion((EB)null);

	public EventHandler() {
		super();
		// Registers this object with the default EventBus so eventMethod receives posts; every new
		// EventHandler registers again.
		org.greenrobot.eventbus.e.a().b(this);
	}

	public static final class Companion {
		static final fC[] delegates;

		static {
			KB property = new KB(OB.a(EventHandler.Companion.class), "instance", "getInstance()Lcom/bridevel/fleeksoft/swmccitizen/activity/EventHandler;");
			OB.a(property);
			delegates = new fC[]{(fC)property};
		}

		public final EventHandler getInstance2() {
			return this.lookupInstance();
		}

		private Companion() {
		}

		public Companion(EB marker) {
			this();
		}

		/**
		 * Returns the value held by lazyInstance.
		 */
		public final EventHandler lookupInstance() {
			kotlin.d instance = EventHandler.lazyInstance;
			fC property = delegates[0];
			return (EventHandler)instance.getValue();
		}
	}
}
