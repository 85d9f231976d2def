/*
 * Stores the signed-in user, a last known location and two shown flags as encrypted preference
 * entries, and rebuilds them into User, Location and request-parameter objects. setUser and
 * getUser share the keys name, phone, auth_token and user_id. getAuthToken and getAuthParams read
 * the same entries for authenticated calls.
 */
package com.bridevel.fleeksoft.swmccitizen;

import android.content.Context;
import android.location.Location;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.SecurePreferences;
import kotlin.text.StringsKt;
import unnamed.User;

public final class AppPrefs extends SecurePreferences {
    public static final AppPrefs.Companion Companion = new AppPrefs.Companion((DefaultConstructorMarker)null);

    public final User getUser() {
        // A user is returned only when the stored id exceeds 1 and both phone and token are
        // non-blank. An id of 1 or the default 0 gives null, and so does a phone made only of
        // spaces.
        if (this.getLong("user_id", 0L) > (long)1) {
            String phone = this.getString("phone", "");
            if (phone == null || StringsKt.isBlank(phone)) {
                return null;
            }

            String authToken = this.getString("auth_token", "");
            if (authToken == null || StringsKt.isBlank(authToken)) {
                return null;
            }

            User user = new User();
            String value = this.getString("name", "");
            // Missing text fields become empty strings, so the returned User never has a null
            // name, phone or token.
            user.setName(value == null ? "" : value);
            value = this.getString("phone", "");
            user.setPhone(value == null ? "" : value);
            value = this.getString("auth_token", "");
            user.setAuthToken(value == null ? "" : value);
            user.setUserId(this.getLong("user_id", 0L));
            return user;
        } else {
            return null;
        }
    }

    /**
     * Passing null writes null strings and id 0, which makes getUser return null afterwards.
     */
    public final void setUser(User value) {
        this.putEncryptedString("name", value != null ? value.getName() : null);
        this.putEncryptedString("phone", value != null ? value.getPhone() : null);
        this.putEncryptedString("auth_token", value != null ? value.getAuthToken() : null);
        this.putEncryptedLong("user_id", value != null ? value.getUserId() : 0L);
    }

    public final String getAuthToken() {
        String authToken = this.getString("auth_token", "");
        if (authToken == null) {
            authToken = "";
        }

        return authToken;
    }

    public final long getUserId() {
        return this.getLong("user_id", 0L);
    }

    public final boolean isCityRestrictShown() {
        return this.getBoolean("is_city_restrict_shown", false);
    }

    public final void setCityRestrictShown(boolean value) {
        this.putEncryptedBoolean("is_city_restrict_shown", value);
    }

    public final void setIntroShown(boolean value) {
        this.putEncryptedBoolean("is_intro_shown", value);
    }

    public final Location getMockLocation() {
        Location location = new Location("Mock");
        // These defaults apply until setLastLocation has stored a value.
        location.setLatitude((double)this.getFloat("latitude", 34.445454F));
        location.setLongitude((double)this.getFloat("longitude", 74.44546F));
        return location;
    }

    public final void setLastLocation(Location location) {
        // Coordinates are narrowed to float, which keeps about seven significant digits, so the
        // location read back can differ slightly from the one saved.
        this.putEncryptedFloat("latitude", (float)location.getLatitude());
        this.putEncryptedFloat("longitude", (float)location.getLongitude());
    }

    public final Map<String, String> getAuthParams() {
        // The id is sent as decimal text, so 42 becomes "42". With no stored user the map holds an
        // empty token and "0".
        return MapsKt.mapOf(TuplesKt.to("auth_token", this.getAuthToken()), TuplesKt.to("user_id", String.valueOf(this.getUserId())));
    }

    /**
     * Only writes the given value, encrypted, under the key name; nothing is read back here.
     */
    public final void decrypt(String name) {
        this.putEncryptedString("name", name);
    }

    public AppPrefs(Context context) {
        super(context);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
