/*
 * Checks ObserverRegistry: observers are kept per event name and owner, posting an event runs only
 * the observers of that name, and destroying an activity drops every entry keyed with its
 * fragment's uuid.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppEventsTest {
    /**
     * Minimal concrete UuidFragment whose onViewDestroyed does nothing, so the removal checked
     * below does not depend on this subclass.
     */
    public static class ListFragment extends UuidFragment {
        @Override
        public void onViewDestroyed() {
        }
    }

    @Test
    public void postedEventRunsTheObserversOfThatEventOnly() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        int[] runs = new int[2];
        ObserverRegistry.observeFor(activity, "complainUpdated", () -> { runs[0]++; return Unit.INSTANCE; });
        ObserverRegistry.observeFor(activity, "complainCreated", () -> { runs[1]++; return Unit.INSTANCE; });
        ObserverRegistry.notifyAllObserverOf(activity, "complainUpdated");
        // Idled so anything the notify posts to the main looper runs before the counts are read.
        ShadowLooper.idleMainLooper();
        assertEquals(1, runs[0]);
        assertEquals(0, runs[1]);
    }

    @Test
    public void destroyedFragmentDropsItsObservers() {
        ActivityController<AboutActivity> controller = Robolectric.buildActivity(AboutActivity.class).setup();
        ListFragment fragment = new ListFragment();
        controller.get().getSupportFragmentManager().beginTransaction().add(fragment, "list").commitNow();
        String uuid = fragment.getUuid();
        ObserverRegistry.observeFor(fragment, "complainUpdated", () -> Unit.INSTANCE);
        // Registry keys are the event name, an underscore, then the owner's uuid.
        assertTrue(ObserverRegistry.getObservers().containsKey("complainUpdated_" + uuid));
        // Destroying the activity also destroys the fragment added to it.
        controller.destroy();
        for (String key : ObserverRegistry.getObservers().keySet()) {
            assertFalse(key, key.endsWith(uuid));
        }
    }
}
