/*
 * Decides on the stored user alone. A non-null user from prefs opens MainActivity, and finish
 * removes the splash from the back stack. Otherwise StartUpLauncher is posted to the main looper,
 * so it runs after onCreate returns rather than inside it.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.bridevel.fleeksoft.swmccitizen.App;

/**
 * The launcher: a signed-in user goes straight to MainActivity; anyone else gets the intro and
 * sign-in, which StartUpLauncher opens.
 */
public final class SplashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (App.Companion.getPrefs().getUser() != null) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            new Handler(Looper.getMainLooper()).post(new StartUpLauncher(this));
        }
    }
}
