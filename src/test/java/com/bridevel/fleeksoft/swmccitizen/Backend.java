/*
 * Shared test helper. server() starts the local BackendServer once per JVM and makes
 * HttpsURLConnection trust its certificate, then on every call resets server data, observers, the
 * stored user, Firebase sign-in and the database, so each test starts clean. signIn uses the
 * started server, so server() must run first. until and await both poll while idling Robolectric's
 * main looper, because results from other threads are posted to it and nothing else runs it in a
 * test; both give up after 20 seconds.
 */
package com.bridevel.fleeksoft.swmccitizen;

import backend.BackendServer;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import org.robolectric.shadows.ShadowLooper;

/** Test helper: the backend stand-in on this machine, and suspend calls run to their end. */
public final class Backend {
    /**
     * Set on the first call and kept for the JVM; the synchronized server() guards that first
     * start.
     */
    private static BackendServer server;

    /**
     * Starts the stand-in once, on the port of the base URL that the build sets for the tests, and
     * empties the app's cache and event observers, which outlive a test as the app's objects do. The device then
     * trusts the stand-in's certificate, as a phone trusts a real server's, so that its photos load.
     */
    public static synchronized BackendServer server() throws Exception {
        if (server == null) {
            // The port comes from api.base.url, so the URL the app is built with reaches this
            // server.
            server = new BackendServer("stubs/backend", java.net.URI.create(System.getProperty("api.base.url")).getPort());
            server.start();
            // The server's PKCS12 keystore is opened only to take the certificate of its first
            // alias as the single trusted entry.
            java.security.KeyStore keys = java.security.KeyStore.getInstance("PKCS12");
            try (java.io.InputStream in = new java.io.FileInputStream("stubs/backend/backend.p12")) {
                keys.load(in, "changeit".toCharArray());
            }
            java.security.KeyStore trusted = java.security.KeyStore.getInstance(java.security.KeyStore.getDefaultType());
            // Loading with null stream and password creates an empty store.
            trusted.load(null, null);
            trusted.setCertificateEntry("backend", keys.getCertificate(keys.aliases().nextElement()));
            javax.net.ssl.TrustManagerFactory trust = javax.net.ssl.TrustManagerFactory.getInstance(javax.net.ssl.TrustManagerFactory.getDefaultAlgorithm());
            trust.init(trusted);
            javax.net.ssl.SSLContext ssl = javax.net.ssl.SSLContext.getInstance("TLS");
            ssl.init(null, trust.getTrustManagers(), null);
            // Only the default factory of HttpsURLConnection changes; clients that build their own
            // socket factory are not affected.
            javax.net.ssl.HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());
        }
        // Runs on every call, not only the first, so a failure set by an earlier test does not
        // leak into the next.
        server.setFailure(null);
        com.bridevel.fleeksoft.swmccitizen.activity.ObserverRegistry.getObservers().clear();
        server.users.clear();
        server.complaints.clear();
        App.Companion.getPrefs().setUser(null);
        com.google.firebase.auth.FirebaseAuth.getInstance().signOut();
        // Room refuses clearAllTables on the main thread, and under Robolectric the test thread is
        // the main thread, so it runs on a new thread and join waits for it.
        Thread clear = new Thread(() -> App.getRepository().getLocalDatabase().clearAllTables());
        clear.start();
        clear.join();
        return server;
    }

    /** Idles the main looper until the condition holds, as work from other threads arrives. */
    public static void until(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    /** A user signed in to the stand-in server and stored in the app, as sign-in leaves it. */
    public static unnamed.User signIn(String phone, String name) throws Exception {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        java.util.Map<String, Object> account = new java.util.LinkedHashMap<>();
        // Ids start at 200 and rise with the number of stored users, which server() empties; a
        // third sign-in in one test gets 202.
        account.put("userId", 200L + server.users.size());
        account.put("phone", phone);
        account.put("name", name);
        account.put("authToken", "token-" + phone);
        server.users.put(phone, account);
        // A JSON round trip builds the User from the same map the server stores, so both hold the
        // same fields.
        unnamed.User user = gson.fromJson(gson.toJson(account), unnamed.User.class);
        App.Companion.getPrefs().setUser(user);
        com.google.firebase.auth.FirebaseAuth.getInstance().signInWithPhoneNumber(phone);
        return user;
    }

    /** Runs a suspend call on another thread while the main looper is idled, as Android would. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> T await(Function1<Continuation, Object> call) throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        Thread worker = new Thread(() -> {
            try {
                result.set(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.invoke(continuation)));
            } catch (Throwable t) {
                // A failure goes into the same slot and is rethrown after the wait as an
                // AssertionError.
                result.set(t);
            }
        });
        worker.start();
        long end = System.currentTimeMillis() + 20000;
        // The main looper is idled while the worker runs, so suspend code that posts to the main
        // thread can go on.
        while (worker.isAlive() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // After 20 seconds every thread's stack is printed to stderr to show where the call is
        // stuck, then the test fails.
        if (worker.isAlive()) {
            for (java.util.Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
                System.err.println("THREAD " + thread.getKey().getName() + " " + java.util.Arrays.toString(thread.getValue()));
            }
            throw new AssertionError("suspend call still running");
        }
        if (result.get() instanceof Throwable) {
            throw new AssertionError((Throwable) result.get());
        }
        // Unchecked cast; the caller's target type decides T.
        return (T) result.get();
    }
}
