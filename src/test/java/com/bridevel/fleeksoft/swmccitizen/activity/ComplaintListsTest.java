/*
 * Robolectric tests for the complaint list screens, built on complaint maps added straight to the
 * server's list rather than posted through the UI. complaint() appends a row with ids in insertion
 * order, and rows() reads an adapter's count. The tests check that the tabs filter by status, that
 * feedback sent from the detail screen reloads both tabs, and that destroying the tabbed screen
 * removes the fragments' observers. They also check that history shows only the signed-in user's
 * complaints and reloads on an observer event or a swipe refresh, and that empty and failed
 * answers show the empty state, with a retry after failure.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bridevel.fleeksoft.swmccitizen.Backend;
import com.bumptech.glide.Glide;

import java.util.LinkedHashMap;
import java.util.Map;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ComplaintsFragment;
import unnamed.User;

@RunWith(RobolectricTestRunner.class)
public class ComplaintListsTest {
    private BackendServer server;
    private User user;

    @Before
    public void setUp() throws Exception {
        server = Backend.server();
        user = Backend.signIn("+923001234567", "Ali Raza");
    }

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    /** A complaint the stand-in holds, as its upload would have stored it. */
    static Map<String, Object> complaint(BackendServer server, long userId, String status) {
        Map<String, Object> complaint = new LinkedHashMap<>();
        complaint.put("id", server.complaints.size() + 1L);
        complaint.put("userId", userId);
        complaint.put("address", "Street " + (server.complaints.size() + 1));
        complaint.put("ucName", "UC-1 Saddar");
        complaint.put("supervisorName", "Asif Khan");
        complaint.put("supervisorPhone", "03001234567");
        complaint.put("status", status);
        complaint.put("firstImage", "");
        complaint.put("secondImage", "");
        server.complaints.add(complaint);
        return complaint;
    }

    /**
     * Returns -1 when no adapter is set yet, so waiting for 0 rows can't pass before the first
     * load.
     */
    private static int rows(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void eachTabListsOnlyItsStatus() throws Exception {
        complaint(server, user.getUserId(), "pending");
        complaint(server, user.getUserId(), "pending");
        complaint(server, user.getUserId(), "ongoing");
        complaint(server, user.getUserId(), "completed");
        ComplainsActivity screen = Robolectric.buildActivity(ComplainsActivity.class).setup().get();
        // Tab titles are upper case: index 0 is the pending tab and index 1 the ongoing tab.
        assertEquals("PENDING", screen.binding.tabs.getTabAt(0).getText().toString());
        assertEquals("ONGOING", screen.binding.tabs.getTabAt(1).getText().toString());
        // instantiateItem returns each page's fragment without swiping to it.
        ComplaintsFragment pending = (ComplaintsFragment) screen.binding.container.getAdapter().instantiateItem(screen.binding.container, 0);
        ComplaintsFragment ongoing = (ComplaintsFragment) screen.binding.container.getAdapter().instantiateItem(screen.binding.container, 1);
        // Two pending and one ongoing complaint; the completed one shows in neither tab.
        Backend.until(() -> pending.getAdapter() != null && pending.getAdapter().getItemCount() == 2
                && ongoing.getAdapter() != null && ongoing.getAdapter().getItemCount() == 1);
    }

    @Test
    public void feedbackFromATabReloadsBothTabs() throws Exception {
        complaint(server, user.getUserId(), "pending");
        complaint(server, user.getUserId(), "ongoing");
        org.robolectric.android.controller.ActivityController<ComplainsActivity> controller = Robolectric.buildActivity(ComplainsActivity.class).setup();
        ComplainsActivity screen = controller.get();
        ComplaintsFragment pending = (ComplaintsFragment) screen.binding.container.getAdapter().instantiateItem(screen.binding.container, 0);
        ComplaintsFragment ongoing = (ComplaintsFragment) screen.binding.container.getAdapter().instantiateItem(screen.binding.container, 1);
        // Both tabs must have loaded before the click, or the later counts could come from a first
        // load rather than a reload.
        Backend.until(() -> rows(pending.getBinding().list) == 1 && rows(ongoing.getBinding().list) == 1);
        RecyclerView list = pending.getBinding().list;
        // Without measure and layout the list has no child views to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        list.getChildAt(0).performClick();
        ComplainDetailActivity detail = Robolectric.buildActivity(ComplainDetailActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        // Complaint 1 moves to ongoing before the feedback is sent, so a reload of both tabs moves
        // it from one list to the other.
        server.setStatus(1, "ongoing", null);
        ComplainDetailTest.sendFeedback(detail, "Still lying there");
        // Pending dropping to 0 while ongoing rises to 2 shows that both tabs reloaded, not only
        // the one that opened the detail.
        Backend.until(() -> rows(pending.getBinding().list) == 0 && rows(ongoing.getBinding().list) == 2);
        // The fragment uuids are read before destroy; each fragment's observer keys end with its
        // uuid, and none may remain afterwards.
        String[] ids = {pending.getUuid(), ongoing.getUuid()};
        controller.destroy();
        for (String id : ids) {
            assertTrue(ObserverRegistry.getObservers().keySet().stream().noneMatch(key -> key.endsWith(id)));
        }
    }

    @Test
    public void historyListsTheUsersComplaintsAndOpensOne() throws Exception {
        complaint(server, user.getUserId(), "pending");
        complaint(server, user.getUserId(), "completed");
        // This complaint belongs to user 999, so the history shows only the two that belong to the
        // signed-in user.
        complaint(server, 999L, "pending");
        ComplainHistoryActivity activity = Robolectric.buildActivity(ComplainHistoryActivity.class).setup().get();
        RecyclerView list = activity.getBinding().subscriptionRecyclerview;
        Backend.until(() -> rows(list) == 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        list.getChildAt(0).performClick();
        assertEquals(ComplainDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        complaint(server, user.getUserId(), "ongoing");
        // A "complainUpdated" notification makes the history reload, picking up the third
        // complaint.
        ObserverRegistry.notifyAllObserverOf(activity, "complainUpdated");
        Backend.until(() -> rows(list) == 3);
        complaint(server, user.getUserId(), "ongoing");
        SwipeRefreshLayout swipe = activity.getBinding().swipeRefreshLayout;
        // SwipeRefreshLayout keeps its listener in the private field mListener; calling onRefresh
        // through reflection runs the refresh a swipe would start.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        Backend.until(() -> rows(list) == 4);
    }

    @Test
    public void emptyAnswerShowsTheEmptyState() throws Exception {
        ComplainHistoryActivity activity = Robolectric.buildActivity(ComplainHistoryActivity.class).setup().get();
        Backend.until(() -> activity.getBinding().layoutEmptyState.getVisibility() == View.VISIBLE);
        // The adapter is set with 0 items, not left null, which would give -1.
        assertEquals(0, rows(activity.getBinding().subscriptionRecyclerview));
    }

    @Test
    public void failureWithNothingListedOffersRetry() throws Exception {
        server.setFailure("Server is down");
        ComplainHistoryActivity activity = Robolectric.buildActivity(ComplainHistoryActivity.class).setup().get();
        // The snackbar's action button is the retry offered when a load fails with nothing listed.
        Backend.until(() -> activity.findViewById(com.google.android.material.R.id.snackbar_action) != null);
        // The empty state shows its own connection text, while the snackbar carries the server's
        // message.
        assertEquals("No Internet Connection", activity.getBinding().textEmptyState.getText().toString());
        assertEquals("Server is down", ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        // The failure is cleared first so the retry succeeds.
        server.setFailure(null);
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        Backend.until(() -> activity.getViewModel().getHistoryState().getValue() instanceof com.bridevel.fleeksoft.swmccitizen.Result.Success);
        assertEquals(View.VISIBLE, activity.getBinding().layoutEmptyState.getVisibility());
        // After a successful empty answer, the empty-state text switches to the no-complaints
        // message.
        assertEquals("No complains yet", activity.getBinding().textEmptyState.getText().toString());
        complaint(server, user.getUserId(), "pending");
        ObserverRegistry.notifyAllObserverOf(activity, "complainUpdated");
        Backend.until(() -> rows(activity.getBinding().subscriptionRecyclerview) == 1);
        // Once a row is listed, the empty state is hidden.
        assertEquals(View.GONE, activity.getBinding().layoutEmptyState.getVisibility());
    }
}
