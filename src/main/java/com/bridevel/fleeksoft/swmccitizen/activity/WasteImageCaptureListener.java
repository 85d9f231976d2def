/*
 * Reacts to the permission result on the waste location screen. When permission is granted, it
 * creates an empty MediaStore image entry, stores that URI on the activity and starts the capture
 * intent with the URI as its output, under request code 778. When it is refused, it only shows a
 * short toast.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.Toast;

import unnamed.PermissionCallback;
import unnamed.PermissionResult;

final class WasteImageCaptureListener implements PermissionCallback {
   final WasteLocationActivity activity;

   @Override
   public final void onPermissionResult(PermissionResult it) {
      if (it.isGranted()) {
         Toast.makeText(this.activity, "Please capture waste image!", Toast.LENGTH_LONG).show();
         WasteLocationActivity activity = this.activity;
         // The URI must be stored before the intent is built, because the next lines read it back
         // from the activity.
         WasteLocationActivity.setImageUri(activity,
                 activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues()));
         Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
         intent.putExtra("output", WasteLocationActivity.getImageUri(this.activity));
         this.activity.startActivityForResult(intent, 778);
      } else {
         Toast.makeText(this.activity, "Permission needed for capturing image!", Toast.LENGTH_SHORT).show();
      }

   }

   WasteImageCaptureListener(WasteLocationActivity activity) {
      this.activity = activity;
   }
}
