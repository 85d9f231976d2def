/*
 * Handles an API answer carrying a User, on behalf of the PhoneAuthCompleteListener it holds. On
 * success the returned user is saved in the app prefs and the startup activity is replaced by the
 * main screen. Otherwise the loading dialog is closed and the message is shown with a retry hint.
 * The raw Retrofit callbacks are handed to ApiCallbackHelper.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.bridevel.fleeksoft.swmccitizen.App;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.ApiCallback;
import unnamed.ApiCallbackHelper;
import unnamed.ApiResponse;
import unnamed.User;

final class UpdateCallback<T> implements ApiCallback<User> {
    final PhoneAuthCompleteListener callback;

    @Override
    public final void onResult(ApiResponse<User> response) {
        Intrinsics.checkNotNullExpressionValue(response, "response");
        if (response.isSuccess()) {
            // The dialog is not dismissed here; StartUpActivity.onDestroy closes it once the
            // finished activity is destroyed.
            App.Companion.getPrefs().setUser(response.getData());
            Activity startUpActivity = this.callback.activity;
            startUpActivity.startActivity(new Intent(startUpActivity, MainActivity.class));
            this.callback.activity.finish();
        } else {
            StartUpActivity.getDialog(this.callback.activity).dismiss();
            View content = this.callback.activity.findViewById(android.R.id.content);
            StringBuilder builder = new StringBuilder();
            // A null message becomes "Unknown error", so the snackbar reads "Unknown error Try
            // again later".
            String message = response.getMessage();
            String shownMessage = message;
            if (message == null) {
                shownMessage = "Unknown error";
            }

            Snackbar.make(content, builder.append(shownMessage).append(" Try again later").toString(), Snackbar.LENGTH_LONG).show();
        }

    }

    UpdateCallback(PhoneAuthCompleteListener callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ApiResponse<User>> call, Throwable t) {
        // Both Retrofit callbacks go to ApiCallbackHelper together with this callback.
        ApiCallbackHelper.onFailure(this, call, t);
    }

    @Override
    public void onResponse(Call<ApiResponse<User>> call, Response<ApiResponse<User>> response) {
        ApiCallbackHelper.onResponse(this, call, response);
    }
}
