/*
 * Completion handler for the ID-token request made during startup. On success, it sends the token
 * as a Bearer header, together with the user's phone number and the device key, to the API's
 * updateUser call, and UpdateCallback handles the reply. On failure, or when the task has no
 * result, it dismisses the startup dialog and shows the error in a long snackbar with a retry
 * hint.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import android.view.View;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.bridevel.fleeksoft.swmccitizen.App;

final class PhoneAuthCompleteListener<TResult> implements OnCompleteListener<GetTokenResult> {
   final StartUpActivity activity;
   final FirebaseUser user;
   final String deviceKey;

   @Override
   public final void onComplete(Task<GetTokenResult> task) {
      if (task.isSuccessful() && task.getResult() != null) {
         GetTokenResult result = task.getResult();
         String idToken = result.c();
         String phoneNo = this.user.getPhoneNumber();
         // A missing phone number or token stops here with NullPointerException, before any
         // request is sent.
         if (phoneNo == null) {
            throw new NullPointerException();
         }

         if (idToken == null) {
            throw new NullPointerException();
         }

         // enqueue runs the call asynchronously, so this method returns before the server replies.
         App.Companion.getRepo().getRemoteSource().getApiService()
                 .updateUser("Bearer " + idToken, phoneNo, this.deviceKey)
                 .enqueue(new UpdateCallback<>(this));
      } else {
         StartUpActivity.getDialog(this.activity).dismiss();
         View view = this.activity.findViewById(android.R.id.content);
         StringBuilder builder = new StringBuilder();
         Exception exception = task.getException();
         String message;
         // Example: a failure with no exception, or an exception without a message, shows "Unknown
         // error Try again later".
         if (exception == null || (message = exception.getMessage()) == null) {
            message = "Unknown error";
         }

         Snackbar.make(view, builder.append(message).append(" Try again later").toString(), Snackbar.LENGTH_LONG).show();
      }

   }

   PhoneAuthCompleteListener(StartUpActivity activity, FirebaseUser user, String deviceKey) {
      this.activity = activity;
      this.user = user;
      this.deviceKey = deviceKey;
   }
}
