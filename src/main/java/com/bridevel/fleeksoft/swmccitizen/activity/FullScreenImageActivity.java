/*
 * Shows a list of images full screen in a swipeable ViewPager, opening at a chosen position.
 * Companion.start puts the image strings under "images" and the start position under "index".
 * onCreate reads them back, attaches an ImagePagerAdapter built with the support fragment manager,
 * and moves to the start position when it lies inside the list. onBackClick closes the screen.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.bridevel.fleeksoft.swmccitizen.R;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FullScreenImageActivity extends AppCompatActivity {
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   /**
    * Starts empty, so without extras the list has size 0 and the start-position step in onCreate
    * is skipped.
    */
   private ArrayList<String> images = new ArrayList<>();
   /**
    * Start page; 0 unless the intent supplies one.
    */
   private int index;
   public ViewPager viewPager;

   public final ArrayList<String> getImages() {
      return this.images;
   }

   public final void onBackClick(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      this.finish();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Window window = this.getWindow();
      Intrinsics.checkNotNullExpressionValue(window, "window");
      window.getDecorView();
      this.setContentView(R.layout.activity_full_screen_image);
      View pagerView = this.findViewById(R.id.view_pager);
      Intrinsics.checkNotNullExpressionValue(pagerView, "findViewById(R.id.view_pager)");
      this.viewPager = (ViewPager)pagerView;
      Intent intent = this.getIntent();
      Intrinsics.checkNotNullExpressionValue(intent, "intent");
      Bundle extras = intent.getExtras();
      if (extras != null) {
         // If extras exist but lack images, throwNpe stops creation with a NullPointerException,
         // so callers must supply the list, as Companion.start does.
         ArrayList<String> imageList = extras.getStringArrayList("images");
         if (imageList == null) {
            Intrinsics.throwNpe();
         }

         this.images = imageList;
         // getInt gives 0 when index is missing.
         this.index = extras.getInt("index");
      }

      ViewPager pager = this.viewPager;
      if (pager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewPager");
      }

      pager.setAdapter(new ImagePagerAdapter(this, this.getSupportFragmentManager(), 1));
      // The pager moves only when index is below the list size: with 3 images, index 2 opens the
      // last page, while index 3 stays on page 0.
      if (this.images.size() > this.index) {
         pager = this.viewPager;
         if (pager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
         }

         pager.setCurrentItem(this.index);
      }
   }

   /** Companion.start for Kotlin callers, which see Companion as the nested class. */
   public static void start(Activity activity, ArrayList<String> images, int index) {
      Companion.start(activity, images, index);
   }

   public static final class Companion {
      /**
       * The extra keys here must match the ones onCreate reads; images may not be null.
       */
      public final void start(Activity activity, ArrayList<String> images, int index) {
         Intrinsics.checkNotNullParameter(activity, "activity");
         Intrinsics.checkNotNullParameter(images, "images");
         Intent intent = new Intent(activity, FullScreenImageActivity.class);
         intent.putStringArrayListExtra("images", images);
         intent.putExtra("index", index);
         activity.startActivity(intent);
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
