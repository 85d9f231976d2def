/*
 * Adds credential headers to each request passing through this OkHttp interceptor, using values
 * stored in the app's preferences. Every request gets x-st. When the stored token is non-empty, it
 * also gets a signature of the user id and token as Authorization, plus the user id as user-id.
 * The signature is computed before the emptiness check, so it is built even when unused.
 */
package com.bridevel.fleeksoft.swmccitizen;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import unnamed.RequestSigner;

final class AuthInterceptor implements Interceptor {
   public static final AuthInterceptor instance = new AuthInterceptor();

   @Override
   public final Response intercept(Interceptor.Chain chain) throws IOException {
      Request request = chain.request();
      String authToken = App.Companion.getPrefs().getAuthToken();
      long userId = App.Companion.getPrefs().getUserId();
      String signature = RequestSigner.sign(String.valueOf(userId), authToken);
      Request.Builder builder = request.newBuilder();
      builder.header("x-st", "YOUR_X_ST_KEY");
      boolean hasToken;
      if (!TextUtils.isEmpty(authToken)) {
         if (authToken.length() > 0) {
            hasToken = true;
         } else {
            hasToken = false;
         }

         if (hasToken) {
            builder.header("Authorization", signature);
         }

         builder.header("user-id", String.valueOf(userId));
      }

      // Rebuilding with the request's own method and body means only the headers differ from the
      // incoming request.
      builder.method(request.method(), request.body());
      return chain.proceed(builder.build());
   }
}
