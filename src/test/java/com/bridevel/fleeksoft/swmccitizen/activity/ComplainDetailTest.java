/*
 * Drives ComplainDetailActivity against the local backend. setUp signs a user in, stores a
 * completed complaint with two image URLs on the server, and opens the screen with a CardItem
 * built from that same map. The tests check the shown fields and the dial intent, and that
 * unsatisfied feedback reaches the stored complaint and fires complainUpdated. They also check
 * that a server failure leaves the dialog open and usable, and that the second image opens the
 * full-screen viewer; Glide is torn down after each test so image loads do not carry over.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bridevel.fleeksoft.swmccitizen.Backend;
import com.bridevel.fleeksoft.swmccitizen.R;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.Map;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.CardItem;
import unnamed.User;

@RunWith(RobolectricTestRunner.class)
public class ComplainDetailTest {
    private BackendServer server;
    /**
     * The server's own map for the complaint; the server writes feedback into it, so the tests
     * read results from here.
     */
    private Map<String, Object> stored;
    private ComplainDetailActivity activity;

    @Before
    public void setUp() throws Exception {
        server = Backend.server();
        User user = Backend.signIn("+923001234567", "Ali Raza");
        stored = ComplaintListsTest.complaint(server, user.getUserId(), "completed");
        // Two images are set so the detail screen shows the second image's layout and the viewer
        // gets two pages.
        stored.put("firstImage", "https://localhost:18890/images/before.jpg");
        stored.put("secondImage", "https://localhost:18890/images/after.jpg");
        Gson gson = new Gson();
        // A JSON round trip turns the server's map into the CardItem the intent carries.
        CardItem item = gson.fromJson(gson.toJson(stored), CardItem.class);
        Intent intent = ComplainDetailActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), item);
        activity = Robolectric.buildActivity(ComplainDetailActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    /**
     * Opens the feedback dialog, picks unsatisfied, types the comment and presses the positive
     * button, then returns the dialog so the caller can watch it.
     */
    static AlertDialog sendFeedback(ComplainDetailActivity activity, String comment) {
        activity.findViewById(R.id.feedback_button).performClick();
        // Idled so the dialog from the click is showing before getNameDialog reads it.
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = activity.getNameDialog();
        ((RadioGroup) dialog.findViewById(R.id.feedback_radio_group)).check(R.id.unsatisfied);
        ((EditText) dialog.findViewById(R.id.edit_review)).setText(comment);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return dialog;
    }

    @Test
    public void showsTheComplaintAndDialsTheSupervisor() {
        assertEquals(stored.get("address"), ((TextView) activity.findViewById(R.id.text_address)).getText().toString());
        assertEquals("Asif Khan", ((TextView) activity.findViewById(R.id.text_supervisor_name)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_2).getVisibility());
        activity.findViewById(R.id.fab_phone).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer with the number filled in.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:03001234567", dial.getData().toString());
    }

    @Test
    public void unsatisfiedFeedbackIsStoredAndHistoryReloads() throws Exception {
        boolean[] historyReloaded = new boolean[1];
        ObserverRegistry.observeFor(activity, "complainUpdated", () -> {
            historyReloaded[0] = true;
            return kotlin.Unit.INSTANCE;
        });
        AlertDialog dialog = sendFeedback(activity, "Still lying there");
        Backend.until(() -> !dialog.isShowing());
        // Unsatisfied feedback is stored as feedbackStatus 2 in the server's map.
        assertEquals(2, stored.get("feedbackStatus"));
        assertEquals("Still lying there", stored.get("feedback"));
        assertEquals("Thank you for providing your feedback!", ShadowToast.getTextOfLatestToast());
        // The observer registered before sending shows that the success path posts
        // complainUpdated.
        assertTrue(historyReloaded[0]);
    }

    @Test
    public void failedFeedbackBringsTheFormBack() throws Exception {
        server.setFailure("Server is down");
        AlertDialog dialog = sendFeedback(activity, "Still lying there");
        // Checked right after the click, before any reply: the positive button is disabled while
        // the request is pending.
        assertFalse(dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
        // The toast carries the server's failure text itself.
        Backend.until(() -> "Server is down".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());
        // After the failure the form is back: radio group and input visible, both buttons enabled
        // again.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.feedback_radio_group).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.input_layout).getVisibility());
        assertTrue(dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
        assertTrue(dialog.getButton(AlertDialog.BUTTON_NEGATIVE).isEnabled());
    }

    @Test
    public void secondImageOpensTheViewerWhoseBackControlClosesIt() throws Exception {
        activity.findViewById(R.id.layout_2).performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullScreenImageActivity.class.getName(), viewer.getComponent().getClassName());
        FullScreenImageActivity screen = Robolectric.buildActivity(FullScreenImageActivity.class, viewer).setup().get();
        // The viewer opens on index 1, the second of the two images.
        assertEquals(1, screen.viewPager.getCurrentItem());
        assertEquals(2, screen.viewPager.getAdapter().getCount());
        // instantiateItem builds the page directly so its views can be inspected.
        FullScreenImageFragment page = (FullScreenImageFragment) screen.viewPager.getAdapter().instantiateItem(screen.viewPager, 1);
        Backend.until(() -> page.getProgressBar().getVisibility() == View.GONE);
        // Once the progress bar is gone, the image view holds the drawable created from
        // no_image_placeholder.
        assertEquals(R.drawable.no_image_placeholder, shadowOf(page.imageView.getDrawable()).getCreatedFromResId());
        screen.findViewById(R.id.back_button).performClick();
        // The back control finishes the viewer activity.
        assertTrue(screen.isFinishing());
    }
}
