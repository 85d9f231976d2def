/*
 * Robolectric tests for the complaint review screen. setUp signs in, writes a 1600x1200 JPEG into
 * the cache directory and builds a CardItem with location and supervisor details. It starts
 * ComplainReviewActivity with the model and the photo URI, then waits until the photo is drawn.
 * The tests then open the preview, restart the review without a photo, post with success or
 * failure, and follow a posted complaint through history, detail and the full-screen viewer. The
 * server from Backend.server() is the shared state the tests inspect afterwards, through its
 * complaints list and images map.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import com.bridevel.fleeksoft.swmccitizen.Backend;
import com.bridevel.fleeksoft.swmccitizen.R;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.CardItem;

@RunWith(RobolectricTestRunner.class)
public class ComplainReviewTest {
    /**
     * Read after posting: its complaints list holds each stored complaint as a map, and its images
     * map holds uploaded bytes by file name.
     */
    private BackendServer server;
    private ComplainReviewActivity activity;

    @Before
    public void setUp() throws Exception {
        server = Backend.server();
        Backend.signIn("+923001234567", "Ali Raza");
        Application app = RuntimeEnvironment.getApplication();
        // The source photo sits in the cache directory so the first test can tell it apart from
        // the resized copy, which is expected in the files directory.
        File photo = new File(app.getCacheDir(), "capture.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real encoded JPEG is needed because the activity decodes and resizes the file; an
            // empty file would give it nothing to load.
            Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        CardItem model = new CardItem();
        model.setLatitude(34.445454);
        model.setLongitude(74.44546);
        model.setAddress("Saddar Bazaar");
        model.setLandmark("Near the mosque");
        model.setUcName("UC-1 Saddar");
        model.setSupervisorName("Asif Khan");
        model.setSupervisorPhone("03001234567");
        // The activity reads the model under EXTRA_TEXT and the photo under EXTRA_UID, as a URI
        // string rather than a Uri object.
        Intent intent = new Intent(app, ComplainReviewActivity.class)
                .putExtra(Intent.EXTRA_TEXT, model)
                .putExtra(Intent.EXTRA_UID, Uri.fromFile(photo).toString());
        activity = Robolectric.buildActivity(ComplainReviewActivity.class, intent).setup().get();
        // The image loads asynchronously, so every test starts only after the drawable is set,
        // meaning the resize and load are done.
        Backend.until(() -> activity.getBinding().imageView.getDrawable() != null);
    }

    @After
    public void tearDown() {
        // Glide keeps a process-wide instance; tearing it down stops the next test's fresh
        // application from reusing this one.
        Glide.tearDown();
    }


    @Test
    public void resizedPhotoShowsAndOpensThePreview() throws Exception {
        // getImagePath points at the resized copy, not at the original cache file.
        File resized = new File(activity.getComplainModel().getImagePath());
        assertTrue(resized.getParentFile().equals(RuntimeEnvironment.getApplication().getFilesDir()));
        assertEquals("03001234567", ((TextView) activity.findViewById(R.id.text_supervisor_phone)).getText().toString());
        activity.getBinding().imageView.performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview receives the path parsed as a Uri, with no file scheme, under the activity's
        // IMAGE_URI key.
        assertEquals(Uri.parse(resized.getPath()), preview.getParcelableExtra(ComplainReviewActivity.IMAGE_URI));
        ImagePreviewActivity screen = Robolectric.buildActivity(ImagePreviewActivity.class, preview).setup().get();
        // The preview is expected to place its ImageView directly as the first child of the
        // content frame; the cast fails if it is wrapped in another layout.
        android.widget.ImageView shown = (android.widget.ImageView) ((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        Backend.until(() -> shown.getDrawable() != null);
    }

    @Test
    public void reviewStartedWithoutAPhotoUploadsNone() throws Exception {
        // Starting with a null photo and building the started intent gives a second review screen
        // with no image extra.
        ComplainReviewActivity.Companion.start(activity, activity.getComplainModel(), null);
        ComplainReviewActivity review = Robolectric.buildActivity(ComplainReviewActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // A null image URI means the post has no photo to upload.
        assertNull(ComplainReviewActivity.getImageUri(review));
    }

    @Test
    public void postStoresTheComplaintAndOpensMyComplaints() throws Exception {
        // A one-element array lets the lambda record the call, since captured locals must be
        // effectively final.
        boolean[] locationScreenClosed = new boolean[1];
        // Posting must notify "complainCreated" observers, which is how the earlier location
        // screen learns to close.
        ObserverRegistry.observeFor(activity, "complainCreated", () -> {
            locationScreenClosed[0] = true;
            // The observer is a Kotlin function type, so the Java lambda has to return Unit.
            return kotlin.Unit.INSTANCE;
        });
        activity.findViewById(R.id.button_post).performClick();
        // Both conditions are awaited: the stored row appears before the view model reports
        // Success, and the success dialog is shown only after Success.
        Backend.until(() -> !server.complaints.isEmpty()
                && activity.getPostComplainViewModel().getPostState().getValue() instanceof com.bridevel.fleeksoft.swmccitizen.Result.Success);
        Map<String, Object> stored = server.complaints.get(0);
        assertEquals("Near the mosque", stored.get("landmark"));
        assertEquals("Saddar Bazaar", stored.get("address"));
        assertEquals(34.445454, (Double) stored.get("latitude"), 1e-9);
        assertEquals("UC-1 Saddar", stored.get("ucName"));
        assertEquals("pending", stored.get("status"));
        // The first complaint gets id 1, so its photo is stored as complain_1.jpg.
        assertTrue(server.images.get("complain_1.jpg").length > 0);
        // Pressing OK on the success dialog opens the complaints list and finishes this screen.
        clickDialogButton("OK");
        assertEquals(ComplainsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertTrue(locationScreenClosed[0]);
    }

    /** Whether the view shows a photo, not the placeholder. */
    static boolean showsPhoto(android.widget.ImageView view) {
        return view.getDrawable() != null && shadowOf(view.getDrawable()).getCreatedFromResId() != R.drawable.no_image_placeholder;
    }

    @Test
    public void postedPhotosShowInTheListDetailAndViewer() throws Exception {
        activity.findViewById(R.id.button_post).performClick();
        Backend.until(() -> !server.complaints.isEmpty());
        // firstImage is a URL ending in the stored file name; replacing complain_1 with after_1
        // yields a URL for the copy made on the next line.
        String before = (String) server.complaints.get(0).get("firstImage");
        server.images.put("after_1.jpg", server.images.get("complain_1.jpg"));
        // Marking complaint 1 completed with a second image gives the detail screen and the viewer
        // two photos to load.
        server.setStatus(1, "completed", before.replace("complain_1", "after_1"));
        ComplainHistoryActivity history = Robolectric.buildActivity(ComplainHistoryActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView list = history.getBinding().subscriptionRecyclerview;
        Backend.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // A RecyclerView creates no child rows until measured and laid out, so without this
        // getChildAt(0) would be null.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1600, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        Backend.until(() -> showsPhoto(list.getChildAt(0).findViewById(R.id.card_image)));
        list.getChildAt(0).performClick();
        ComplainDetailActivity detail = Robolectric.buildActivity(ComplainDetailActivity.class, shadowOf(history).getNextStartedActivity()).setup().get();
        Backend.until(() -> showsPhoto(detail.findViewById(R.id.image_first)) && showsPhoto(detail.findViewById(R.id.image_second)));
        // layout_2 opens the viewer; page 1 of its pager holds the second, after-work image.
        detail.findViewById(R.id.layout_2).performClick();
        FullScreenImageActivity viewer = Robolectric.buildActivity(FullScreenImageActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        // instantiateItem builds the page fragment directly, with no need to swipe to it.
        FullScreenImageFragment page = (FullScreenImageFragment) viewer.viewPager.getAdapter().instantiateItem(viewer.viewPager, 1);
        // The progress bar going GONE marks the end of that page's load, after which the image
        // must be a real photo.
        Backend.until(() -> page.getProgressBar().getVisibility() == android.view.View.GONE);
        assertTrue(showsPhoto(page.imageView));
    }

    @Test
    public void serverFailureShowsItsMessage() throws Exception {
        // Every later request fails with this message until setFailure is called again.
        server.setFailure("Server is down");
        activity.findViewById(R.id.button_post).performClick();
        Backend.until(() -> activity.getPostComplainViewModel().getPostState().getValue() instanceof com.bridevel.fleeksoft.swmccitizen.Result.Error);
        assertNotNull(findText("Server is down"));
    }

    /**
     * Searches only the latest dialog's window and returns null when no view holds the text.
     */
    private TextView findText(String text) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : (TextView) found.get(0);
    }

    private void clickDialogButton(String text) {
        findText(text).performClick();
    }
}
