/*
 * Validates the name field as it is typed on the profile-entry screen. Five or more characters
 * clear the field's error and enable the login button at full opacity. Anything shorter shows an
 * error and disables and dims the button. Only onTextChanged acts; the other two callbacks just
 * check their argument.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import com.google.android.material.textfield.TextInputLayout;
import com.bridevel.fleeksoft.swmccitizen.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class NameTextWatcher implements TextWatcher {
   @Override
   public void afterTextChanged(Editable s) {
      Intrinsics.checkNotNullParameter(s, "s");
   }

   @Override
   public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      Intrinsics.checkNotNullParameter(s, "s");
   }

   @Override
   public void onTextChanged(CharSequence s, int start, int before, int count) {
      Intrinsics.checkNotNullParameter(s, "s");
      TextInputLayout nameLayout = (TextInputLayout)this.activity.findCachedViewById(ViewIds.input_layout_name);
      Intrinsics.checkNotNullExpressionValue(nameLayout, "input_layout_name");
      Button loginButton;
      // A length above 4 means at least 5 characters: "abcde" (5) enables the button and "abcd"
      // (4) disables it. Every character counts, spaces included.
      if (s.length() > 4) {
         // Passing null removes an error shown earlier by the else branch.
         nameLayout.setError(null);
         loginButton = (Button)this.activity.findCachedViewById(ViewIds.login_button);
         Intrinsics.checkNotNullExpressionValue(loginButton, "login_button");
         loginButton.setEnabled(true);
         loginButton = (Button)this.activity.findCachedViewById(ViewIds.login_button);
         Intrinsics.checkNotNullExpressionValue(loginButton, "login_button");
         loginButton.setAlpha(1.0F);
      } else {
         nameLayout.setError("Please enter minimum 5 character Name");
         loginButton = (Button)this.activity.findCachedViewById(ViewIds.login_button);
         Intrinsics.checkNotNullExpressionValue(loginButton, "login_button");
         loginButton.setEnabled(false);
         loginButton = (Button)this.activity.findCachedViewById(ViewIds.login_button);
         Intrinsics.checkNotNullExpressionValue(loginButton, "login_button");
         // This is the same 0.5 dimming that LoginStateObserver uses for its busy state.
         loginButton.setAlpha(0.5F);
      }

   }

   NameTextWatcher(ProfileEntryActivity activity) {
      this.activity = activity;
   }

   final ProfileEntryActivity activity;
}
