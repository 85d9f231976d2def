/*
 * Shows the stored user's name and phone number, lets the name be edited, and offers logout from
 * the menu. The user is read from preferences when the activity object is built, so building it
 * with no stored user throws. onCreate binds the layout, sets up the toolbar and edit button, then
 * gets the login view model and observes its profile and logout states. Observer classes reach
 * private members through the static access methods.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.bridevel.fleeksoft.swmccitizen.App;
import com.bridevel.fleeksoft.swmccitizen.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.ActivityProfileBinding;
import unnamed.LoginViewModel;
import unnamed.StringExtensions;
import unnamed.User;

public final class ProfileActivity extends ToolbarActivity {

    public static final ProfileActivity.Companion Companion = new ProfileActivity.Companion();

    public ActivityProfileBinding binding;
    private LoginViewModel loginViewModel;
    private User user;

    /**
     * The input method service is resolved on first use through InputMethodManagerProvider and
     * reused after that.
     */
    private final Lazy imm;

    public ProfileActivity() {
        User currentUser = App.Companion.getPrefs().getUser();
        if (currentUser == null) {
            throw new NullPointerException();
        }
        user = currentUser;
        imm = LazyKt.lazy(new InputMethodManagerProvider(this));
    }

    public static final InputMethodManager accessGetImm(ProfileActivity activity) {
        return activity.getImm();
    }

    public static final LoginViewModel accessGetLoginViewModel(ProfileActivity activity) {
        return activity.loginViewModel;
    }

    public final ActivityProfileBinding getBinding() {
        return binding;
    }

    public final User getUserModel() {
        return user;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile);

        binding.tvUsername.setText(user.getName());
        // The phone is shown in local form by replacing the +92 prefix with 0, so +923001234567
        // appears as 03001234567.
        binding.tvPhoneNumber.setText(StringExtensions.replaceIgnoreCase(user.getPhone(), "+92", "0", false, 4, null));

        Toolbar toolbar = binding.toolbar;
        setupToolbar(toolbar, "User Profile");

        binding.editNameButton.setOnClickListener(new NameEditClickListener(this));

        // The view model is assigned here, and the logout menu action relies on it.
        loginViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);

        loginViewModel.getProfileState().observe(this, new ProfileStateObserver(this));

        loginViewModel.getLogoutState().observe(this, new ProfileLogoutObserver(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.profile_menu, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Logout is handed the application context rather than this activity; its outcome arrives
        // through the logout state observer.
        if (item.getItemId() == R.id.logout) {
            Context applicationContext = App.Companion.getInstance().getApplicationContext();
            loginViewModel.logout(applicationContext);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private final InputMethodManager getImm() {
        return (InputMethodManager) imm.getValue();
    }

    public static final class Companion {
        private Companion() {}

        /**
         * Lets other screens open the profile without building the intent themselves.
         */
        public final void startProfileActivity(Activity activity) {
            activity.startActivity(new Intent(activity, ProfileActivity.class));
        }
    }
}
