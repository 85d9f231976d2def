/*
 * Builds the Basic header value from the user id and token.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** The Authorization header: the user id and the auth token, as HTTP Basic credentials. */
public final class RequestSigner {
    private RequestSigner() {
    }

    public static String sign(String userId, String authToken) {
        byte[] credentials = (userId + ":" + authToken).getBytes(StandardCharsets.UTF_8);
        // NO_WRAP keeps the header on one line. User id "42" and token "abc" give "42:abc", which
        // gives "Basic NDI6YWJj".
        return "Basic " + Base64.encodeToString(credentials, Base64.NO_WRAP);
    }
}
