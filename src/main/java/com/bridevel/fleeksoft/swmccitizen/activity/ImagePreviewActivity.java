package com.bridevel.fleeksoft.swmccitizen.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

/** Shows the complaint's photo, given as ComplainReviewActivity.IMAGE_URI, on the whole screen. */
public final class ImagePreviewActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        image.setBackgroundColor(0xFF000000);
        setContentView(image);
        Uri uri = getIntent().getParcelableExtra(ComplainReviewActivity.IMAGE_URI);
        Glide.with(this).load(uri).into(image);
    }
}
