/*
 * Glide target that turns a loaded bitmap into a push notification. Success and failure both
 * create the "Waste Complain" channel and build the title as label:value from the CardItem. They
 * then show the notification with the stored message and intent, passing the bitmap or null. A
 * notification therefore appears whether or not the image loads.
 */
package com.bridevel.fleeksoft.swmccitizen.firebase;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlin.jvm.internal.Intrinsics;

import unnamed.CardItem;

public final class NotificationImageTarget extends CustomTarget<Bitmap> {
	@Override
	public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
		Intrinsics.checkNotNullParameter(bitmap, "bitmap");
		MyFirebaseMessagingService service = this.service;
		String channelId = MyFirebaseMessagingService.createNotificationChannel(service, "Waste Complain");
		String message = this.message;
		// Example: label "Status" and value "Open" give the title "Status:Open".
		StringBuilder title = new StringBuilder();
		String part = this.data.getLabel();
		String separator = ":";
		title.append(part);
		title.append(separator);
		part = this.data.getValue();
		title.append(part);
		MyFirebaseMessagingService.showNotification(service, channelId, message, title.toString(), this.intent, bitmap);
	}

	@Override
	public void onLoadFailed(Drawable errorDrawable) {
		MyFirebaseMessagingService service = this.service;
		String channelId = MyFirebaseMessagingService.createNotificationChannel(service, "Waste Complain");
		String message = this.message;
		StringBuilder title = new StringBuilder();
		String part = this.data.getLabel();
		String separator = ":";
		title.append(part);
		title.append(separator);
		part = this.data.getValue();
		title.append(part);
		// A null bitmap produces the same notification without an image.
		MyFirebaseMessagingService.showNotification(service, channelId, message, title.toString(), this.intent, (Bitmap)null);
	}

	/**
	 * The target keeps no reference to the bitmap, so there is nothing to release here.
	 */
	@Override
	public void onLoadCleared(Drawable placeholder) {
	}

	final MyFirebaseMessagingService service;
	final String message;
	final CardItem data;
	final Intent intent;

	/**
	 * These four values, set once here, are used in every notification this target builds.
	 */
	NotificationImageTarget(MyFirebaseMessagingService service, String message, CardItem data, Intent intent) {
		super();
		this.service = service;
		this.message = message;
		this.data = data;
		this.intent = intent;
	}
}
