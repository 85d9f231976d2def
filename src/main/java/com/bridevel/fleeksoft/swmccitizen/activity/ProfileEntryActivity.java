/*
 * Collects a display name for the signed-in Firebase user and saves it through the login view
 * model. The submit button and the keyboard action both reach validateAndSubmitName through the
 * static access method, and a text watcher is also attached to the name field. A login state
 * observer reacts to the save, and views come from a lazily built id-to-view cache.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.bridevel.fleeksoft.swmccitizen.R;
import com.bridevel.fleeksoft.swmccitizen.ViewIds;

import java.util.HashMap;

import unnamed.LoginViewModel;

/**
 * Activity where the user enters the profile name.
 */
public final class ProfileEntryActivity extends ToolbarActivity {

    public static final ProfileEntryActivity.Companion Companion = new ProfileEntryActivity.Companion();

    /**
     * Assigned in onCreate, after the listeners are attached; submitting depends on it being set.
     */
    public LoginViewModel loginViewModel;
    private HashMap viewCache;

    public static final void accessValidateAndSubmitName(ProfileEntryActivity activity) {
        activity.validateAndSubmitName();
    }

    /**
     * Only an empty name is rejected. Any non-empty text, even one character, clears the error and
     * is saved.
     */
    private final void validateAndSubmitName() {
        AppCompatEditText editName = (TextInputEditText) findCachedViewById(ViewIds.edit_name);
        String edtName = String.valueOf(editName.getText());

        if (edtName.length() == 0) {
            TextInputLayout inputLayoutName = (TextInputLayout) findCachedViewById(ViewIds.input_layout_name);
            inputLayoutName.setError("Please enter minimum 5 character Name");
            return;
        }
        TextInputLayout inputLayoutName = (TextInputLayout) findCachedViewById(ViewIds.input_layout_name);
        inputLayoutName.setError(null);

        // A signed-in Firebase user is required; without one, a NullPointerException is thrown
        // before anything is saved.
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user == null) {
            throw new NullPointerException();
        }

        loginViewModel.saveUserName(user, edtName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_entry);

        ((Button) findCachedViewById(ViewIds.login_button)).setOnClickListener(new SubmitClickListener(this));

        ((TextInputEditText) findCachedViewById(ViewIds.edit_name)).setOnEditorActionListener(new SubmitEditorActionListener(this));

        ((TextInputEditText) findCachedViewById(ViewIds.edit_name)).addTextChangedListener(new NameTextWatcher(this));

        loginViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);

        loginViewModel.getLoginState().observe(this, new LoginStateObserver(this));
    }

    /**
     * Finds a view once and serves later lookups from the cache; a stored null counts as a miss
     * and is looked up again.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public static final class Companion {
        private Companion() {}

        /**
         * Accepts any Context rather than only an activity.
         */
        public final void startProfileEntryActivity(Context activity) {
            activity.startActivity(new Intent(activity, ProfileEntryActivity.class));
        }
    }
}
