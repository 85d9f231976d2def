/*
 * Verifies TLS hostnames by passing them to the platform's default HttpsURLConnection verifier,
 * through one shared instance. The default is fetched on each call, so a later
 * setDefaultHostnameVerifier takes effect here.
 */
package com.bridevel.fleeksoft.swmccitizen;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class TrustedHostnameVerifier implements HostnameVerifier {
   public static final TrustedHostnameVerifier instance = new TrustedHostnameVerifier();

   // Checks the session's certificate against the requested host.
   @Override
   public final boolean verify(String hostname, SSLSession session) {
      HostnameVerifier defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
      return defaultVerifier.verify(hostname, session);
   }
}
