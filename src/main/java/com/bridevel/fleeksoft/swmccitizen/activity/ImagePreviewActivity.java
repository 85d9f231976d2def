/*
 * Builds its only view in code: a full-screen ImageView with an opaque black background. Glide
 * then loads the image into it asynchronously. The intent must carry the IMAGE_URI extra; without
 * it, uri is null and getPath throws.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

/**
 * Shows the complaint's photo on the whole screen. ComplainReviewActivity.IMAGE_URI holds the
 * photo's file path as a Uri with no scheme, so the path itself is loaded.
 */
public final class ImagePreviewActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        image.setBackgroundColor(0xFF000000);
        setContentView(image);
        Uri uri = getIntent().getParcelableExtra(ComplainReviewActivity.IMAGE_URI);
        Glide.with(this).load(uri.getPath()).into(image);
    }
}
