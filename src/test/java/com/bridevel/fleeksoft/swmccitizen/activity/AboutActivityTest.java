/*
 * Checks that AboutActivity, once set up through create, start and resume, shows its title in the
 * support action bar.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import static org.junit.Assert.assertEquals;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    @Test
    public void showsItsTitleInTheToolbar() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("About SWMC", activity.getSupportActionBar().getTitle());
    }
}
