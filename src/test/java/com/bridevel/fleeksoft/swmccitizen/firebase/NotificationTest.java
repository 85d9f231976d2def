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
import com.google.firebase.messaging.RemoteMessage;

import java.io.File;
import java.io.FileOutputStream;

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
    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    private Notification receive(String image) throws Exception {
        RemoteMessage message = new RemoteMessage.Builder("citizen-7")
                .addData("id", "12")
                .addData("label", "Complain #12")
                .addData("value", "ongoing")
                .addData("address", "Saddar Bazaar")
                .addData("firstImage", image)
                .addData("message", "Your complain is being cleaned")
                .build();
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(message);
        Backend.until(() -> shadowOf(manager).size() == 1);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Waste Complain", manager.getNotificationChannel(notification.getChannelId()).getName().toString());
        assertEquals("Complain #12:ongoing", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your complain is being cleaned", notification.extras.getString(Notification.EXTRA_TEXT));
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(ComplainDetailActivity.class.getName(), opened.getComponent().getClassName());
        CardItem item = opened.getParcelableExtra(Intent.EXTRA_TEXT);
        assertEquals(12, item.getId());
        assertEquals("Saddar Bazaar", item.getAddress());
        return notification;
    }

    @Test
    public void messageWithALoadableImageShowsIt() throws Exception {
        File photo = new File(app.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        assertNotNull(receive(photo.getAbsolutePath()).getLargeIcon());
    }

    @Test
    public void messageWhoseImageFailsIsPostedWithoutIt() throws Exception {
        assertNull(receive(new File(app.getCacheDir(), "missing.jpg").getAbsolutePath()).getLargeIcon());
    }
}
