// Stand-in for FirebaseUI Auth (a sign-in service, not served here): its sign-in intent opens
// PhoneSignInActivity, a plain screen where a phone number is typed. Builder members carry the
// names the app calls.
package com.firebase.ui.auth;

import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.List;

public class AuthUI {
    private static final AuthUI INSTANCE = new AuthUI();

    public static AuthUI getInstance() {
        return INSTANCE;
    }

    public SignInIntentBuilder createSignInIntentBuilder() {
        return new SignInIntentBuilder();
    }

    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    public static class IdpConfig {
        final List<String> countries;

        IdpConfig(List<String> countries) {
            this.countries = countries;
        }

        public static class PhoneBuilder {
            private List<String> countries = new ArrayList<>();

            /** The countries whose numbers may sign in. */
            public PhoneBuilder a(List<String> countries) {
                this.countries = countries;
                return this;
            }

            public IdpConfig a() {
                return new IdpConfig(countries);
            }
        }
    }

    public static class SignInIntentBuilder {
        private final List<IdpConfig> providers = new ArrayList<>();
        private int logo;
        private int theme;

        /** The logo shown on the sign-in screen. */
        public SignInIntentBuilder a(int logo) {
            this.logo = logo;
            return this;
        }

        /**
         * Appends rather than replacing the list as FirebaseUI does, so repeated calls add up.
         */
        public SignInIntentBuilder setAvailableProviders(List<IdpConfig> providers) {
            this.providers.addAll(providers);
            return this;
        }

        /** Whether saved credentials are offered; this stand-in has none. */
        public SignInIntentBuilder a(boolean enabled) {
            return this;
        }

        /** The theme of the sign-in screen. */
        public SignInIntentBuilder b(int theme) {
            this.theme = theme;
            return this;
        }

        /**
         * Both URLs are ignored; FirebaseUI shows them as links.
         */
        public SignInIntentBuilder setTosAndPrivacyPolicyUrls(String tosUrl, String privacyUrl) {
            return this;
        }

        public Intent a() {
            ArrayList<String> countries = new ArrayList<>();
            for (IdpConfig provider : providers) {
                countries.addAll(provider.countries);
            }
            return new Intent()
                    .setClassName("com.bridevel.fleeksoft.swmccitizen", PhoneSignInActivity.class.getName())
                    .putStringArrayListExtra(PhoneSignInActivity.EXTRA_COUNTRIES, countries)
                    .putExtra(PhoneSignInActivity.EXTRA_LOGO, logo)
                    .putExtra(PhoneSignInActivity.EXTRA_THEME, theme);
        }
    }
}
