/*
 * Turns each data message into a notification in three steps. First, Gson maps the message's
 * string data onto a CardItem. Second, an intent for that complaint's detail screen is built from
 * it. Third, Glide fetches the first image as a bitmap on the main thread and hands it to
 * NotificationImageTarget. createNotificationChannel and showNotification are static helpers that
 * take a Context, so they can be called without this service instance.
 */
package com.bridevel.fleeksoft.swmccitizen.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.bridevel.fleeksoft.swmccitizen.R;
import com.bridevel.fleeksoft.swmccitizen.activity.ComplainDetailActivity;
import com.bumptech.glide.Glide;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import unnamed.CardItem;

/**
 * Push messages about a complaint: the message's data is the complaint (with its label, value and
 * "message"); it is shown as a notification with the complaint's photo, opening its detail.
 */
public final class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Counter shared by every notification in the process, starting at 1. It is not stored, so ids
     * start again at 1 when the process restarts. nextId++ is not atomic, so showNotification must
     * not run on two threads at once.
     */
    private static int nextId = 1;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Gson gson = new Gson();
        // The string map is turned into a JSON tree first so that Gson binds its keys to
        // CardItem's fields by name; keys with no matching field are ignored.
        CardItem item = gson.fromJson(gson.toJsonTree(remoteMessage.getData()), CardItem.class);
        String message = remoteMessage.getData().get("message");
        Intent intent = ComplainDetailActivity.Companion.createIntent(this, item).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Glide requests are started on the main thread, while this callback runs on a background
        // thread, hence the post. The application context ties the load to the application rather
        // than to this short-lived service.
        new Handler(Looper.getMainLooper()).post(() -> Glide.with(getApplicationContext()).asBitmap().load(item.getFirstImage())
                .into(new NotificationImageTarget(this, message, item, intent)));
    }

    /** Creates the notification channel of that name where the system has channels; returns its id. */
    static String createNotificationChannel(Context context, String name) {
        // Example: "Complain Updates" gives the id "complain_updates"; toLowerCase uses the
        // device's default locale.
        String channelId = name.toLowerCase().replace(' ', '_');
        // Channels exist from API 26 on. Below that, nothing is created, the id is still returned,
        // and NotificationCompat ignores the channel id.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_HIGH));
        }
        return channelId;
    }

    static void showNotification(Context context, String channelId, String message, String title, Intent intent, Bitmap bitmap) {
        int id = nextId++;
        // The notification's id is the request code, so each notification keeps its own target.
        PendingIntent pending = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.logo_round3x)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(pending);
        // A null bitmap gives a notification with only the title and the text.
        if (bitmap != null) {
            builder.setLargeIcon(bitmap).setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap));
        }
        context.getSystemService(NotificationManager.class).notify(id, builder.build());
    }
}
