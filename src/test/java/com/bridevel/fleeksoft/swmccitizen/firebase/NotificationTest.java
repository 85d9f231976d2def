/*
 * Checks the push notifications for complaint updates. deliver builds a data message, finds the
 * service the manifest registers for the Firebase messaging event and calls onMessageReceived on a
 * fresh instance. receive waits for the single posted notification and checks its channel, title
 * and text; it also checks the complaint in its tap intent, which opened reads back. The tests
 * cover two notifications keeping separate tap intents, and a photo URL that the test server does
 * or does not hold. Glide is torn down after each test so its state does not reach the next.
 */
package com.bridevel.fleeksoft.swmccitizen.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.bridevel.fleeksoft.swmccitizen.Backend;
import com.bridevel.fleeksoft.swmccitizen.activity.ComplainDetailActivity;
import com.bumptech.glide.Glide;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.CardItem;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Its shadow counts and lists whatever the service posts.
     */
    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @After
    public void tearDown() {
        // Glide keeps one instance for the process; tearing it down makes each test's image loads
        // start fresh.
        Glide.tearDown();
    }

    /** Delivers a message about complaint id to the service that the manifest registers for pushes. */
    private void deliver(long id, String image) throws Exception {
        // The title is expected to join label and value as "Complain #12:ongoing", message becomes
        // the text, and address and id arrive with the tapped complaint.
        RemoteMessage message = new RemoteMessage.Builder("citizen-7")
                .addData("id", String.valueOf(id))
                .addData("label", "Complain #" + id)
                .addData("value", "ongoing")
                .addData("address", "Saddar Bazaar")
                .addData("firstImage", image)
                .addData("message", "Your complain is being cleaned")
                .build();
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        // Resolves the service class from the manifest instead of naming it; resolveService gives
        // null when nothing is registered, which fails here.
        String handler = app.getPackageManager().resolveService(push, 0).serviceInfo.name;
        // The service is created through Robolectric and handed the message directly; the
        // notification may appear after this returns, hence the polling in callers.
        Robolectric.buildService(Class.forName(handler).asSubclass(FirebaseMessagingService.class)).create().get().onMessageReceived(message);
    }

    private Notification receive(String image) throws Exception {
        deliver(12, image);
        // Polls because the notification may be posted after onMessageReceived returns, for
        // example once an image load finishes.
        Backend.until(() -> shadowOf(manager).size() == 1);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // The channel is looked up by the id the notification carries, so posting on a channel
        // that was never created fails here.
        assertEquals("Waste Complain", manager.getNotificationChannel(notification.getChannelId()).getName().toString());
        assertEquals("Complain #12:ongoing", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your complain is being cleaned", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("Saddar Bazaar", opened(notification).getAddress());
        return notification;
    }

    /** The complaint whose detail the notification's tap opens. */
    private static CardItem opened(Notification notification) {
        // getSavedIntent reads the Intent held by the PendingIntent without sending it.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(ComplainDetailActivity.class.getName(), opened.getComponent().getClassName());
        return opened.getParcelableExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void eachNotificationOpensItsOwnComplaint() throws Exception {
        // A cache path that was never created, so neither message has an image to load.
        String missing = new File(app.getCacheDir(), "missing.jpg").getAbsolutePath();
        deliver(12, missing);
        Backend.until(() -> shadowOf(manager).size() == 1);
        deliver(13, missing);
        // A count of two shows the second message did not replace the first. The loop then
        // requires each title to match the id in its own tap intent, which fails if both pending
        // intents carried the same extras.
        Backend.until(() -> shadowOf(manager).size() == 2);
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            assertEquals("Complain #" + opened(notification).getId() + ":ongoing", notification.extras.getString(Notification.EXTRA_TITLE));
        }
    }

    @Test
    public void messageWithThePhotoTheServerHoldsShowsIt() throws Exception {
        ByteArrayOutputStream photo = new ByteArrayOutputStream();
        // A blank 64 by 64 bitmap compressed to JPEG at quality 90 gives real image bytes for the
        // server to serve.
        Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, photo);
        // Stored under the file name that the message URL, built from the api.base.url system
        // property, ends with.
        Backend.server().images.put("complain_12.jpg", photo.toByteArray());
        Notification notification = receive(System.getProperty("api.base.url") + "images/complain_12.jpg");
        assertNotNull(notification.getLargeIcon());
        // Both the large icon and the big-picture extra are expected from that download.
        assertNotNull(notification.extras.get(Notification.EXTRA_PICTURE));
    }

    @Test
    public void messageWhosePhotoIsMissingIsPostedWithoutIt() throws Exception {
        // No image is put on the server, so missing.jpg is not found; the notification must still
        // be posted, only without a large icon.
        Backend.server();
        assertNull(receive(System.getProperty("api.base.url") + "images/missing.jpg").getLargeIcon());
    }
}
