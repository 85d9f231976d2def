/*
 * Opens the complaint's image full screen. The model's single image path is wrapped in a one-item
 * list, and viewing starts at index 0.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import android.view.View;

import java.util.ArrayList;

final class ImagePreviewClickListener implements View.OnClickListener {
   final ImageLoadCoroutine owner;

   @Override
   public final void onClick(View it) {
      ArrayList<String> list = new ArrayList<>();
      list.add(this.owner.activity.getComplainModel().getImagePath());
      FullScreenImageActivity.Companion.start(this.owner.activity, list, 0);
   }

   ImagePreviewClickListener(ImageLoadCoroutine owner) {
      this.owner = owner;
   }
}
