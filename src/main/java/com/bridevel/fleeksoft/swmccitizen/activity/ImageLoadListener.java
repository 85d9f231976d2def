/*
 * Hides the host fragment's progress bar when a Glide load ends, whether it failed or succeeded.
 * Both callbacks return false, which tells Glide the event was not consumed. Glide then still does
 * its default handling and applies the loaded image or the error placeholder to the target.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageLoadListener implements RequestListener<Drawable> {
   final FullScreenImageFragment host;

   ImageLoadListener(FullScreenImageFragment host) {
      this.host = host;
   }

   @Override
   public boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
      this.host.getProgressBar().setVisibility(View.GONE);
      return false;
   }

   @Override
   public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
      this.host.getProgressBar().setVisibility(View.GONE);
      return false;
   }
}
