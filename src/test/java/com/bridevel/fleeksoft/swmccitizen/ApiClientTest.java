/*
 * Checks the app's HTTP client from two sides: it must refuse servers whose certificate it cannot
 * verify, and a server failure must reach an ApiCallback as an unsuccessful ApiResponse carrying
 * the server's own message. clientFor builds a fresh client against a chosen base URL by swapping
 * the api.base.url system property only while ApiClient is constructed, so other tests still see
 * the build's URL.
 */
package com.bridevel.fleeksoft.swmccitizen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.net.ssl.SSLException;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ApiCallback;
import unnamed.ApiResponse;
import unnamed.AppApi;
import unnamed.User;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The app's own client, pointed at the given server. */
    private AppApi clientFor(String baseUrl) {
        // Saved so the finally block can put the build's URL back; the swap only has to last while
        // the client is built.
        String saved = System.getProperty("api.base.url");
        System.setProperty("api.base.url", baseUrl);
        try {
            return new ApiClient(app).getApiService();
        } finally {
            System.setProperty("api.base.url", saved);
        }
    }

    @Test
    public void plainOrOtherCertificateServersAreRefused() throws Exception {
        // Port 0 lets the OS pick a free port; this socket answers with a bare HTTP response
        // instead of a TLS handshake, so the client's handshake must fail with SSLException.
        try (ServerSocket plain = new ServerSocket(0)) {
            new Thread(() -> {
                try {
                    plain.accept().getOutputStream().write("HTTP/1.1 200 OK\r\n\r\n".getBytes());
                } catch (Exception ignored) {
                    // the client has gone
                }
            }).start();
            AppApi api = clientFor("https://localhost:" + plain.getLocalPort() + "/");
            assertThrows(SSLException.class, () -> api.updateUser("Bearer x", "+92300", "key").execute());
        }
        // A second backend with the same data but a freshly generated self-signed key pair for
        // localhost: the host name matches, yet the certificate is not the one the client trusts,
        // so the call must still fail with SSLException.
        File other = Files.createTempDirectory("other-backend").toFile();
        Files.copy(Paths.get("stubs/backend/data.json"), new File(other, "data.json").toPath());
        Process keytool = new ProcessBuilder("keytool", "-genkeypair", "-alias", "backend", "-keyalg", "RSA", "-keysize", "2048",
                "-dname", "CN=localhost", "-ext", "SAN=dns:localhost", "-keystore", new File(other, "backend.p12").getPath(),
                "-storetype", "PKCS12", "-storepass", "changeit", "-keypass", "changeit").inheritIO().start();
        // Exit code 0 means keytool wrote the keystore the impostor server needs to start.
        assertEquals(0, keytool.waitFor());
        BackendServer impostor = new BackendServer(other.getPath(), 0);
        String url = impostor.start();
        try {
            AppApi api = clientFor(url);
            assertThrows(SSLException.class, () -> api.updateUser("Bearer x", "+92300", "key").execute());
        } finally {
            // Stopped in finally so its port is freed even when the assertion fails.
            impostor.stop();
        }
    }

    @Test
    public void serverFailureReachesTheCallerWithItsMessage() throws Exception {
        // Called for its reset of server state; setFailure then makes the server answer with an
        // error.
        BackendServer server = Backend.server();
        server.setFailure("Server is down");
        // A one-element array lets the callback hand its response back to the test from inside the
        // lambda.
        ApiResponse<?>[] result = new ApiResponse<?>[1];
        App.Companion.getRepo().getRemoteSource().getApiService().updateUser("Bearer x", "+92300", "key").enqueue(new ApiCallback<User>() {
            @Override
            public void onResult(ApiResponse<User> response) {
                result[0] = response;
            }
        });
        // enqueue returns at once; until idles the main looper so the callback can be delivered
        // before the checks run.
        Backend.until(() -> result[0] != null);
        assertEquals(false, result[0].isSuccess());
        assertEquals("Server is down", result[0].getMessage());
    }
}
