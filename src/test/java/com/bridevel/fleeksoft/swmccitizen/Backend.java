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
    private static BackendServer server;

    /**
     * Starts the stand-in once, on the port of the base URL that the build sets for the tests, and
     * empties the app's cache, which outlives a test as the app's objects do.
     */
    public static synchronized BackendServer server() throws Exception {
        if (server == null) {
            server = new BackendServer("stubs/backend", java.net.URI.create(System.getProperty("api.base.url")).getPort());
            server.start();
        }
        server.setFailure(null);
        server.users.clear();
        Thread clear = new Thread(() -> App.getRepository().getLocalDatabase().clearAllTables());
        clear.start();
        clear.join();
        return server;
    }

    /** Runs a suspend call on another thread while the main looper is idled, as Android would. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> T await(Function1<Continuation, Object> call) throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        Thread worker = new Thread(() -> {
            try {
                result.set(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.invoke(continuation)));
            } catch (Throwable t) {
                result.set(t);
            }
        });
        worker.start();
        long end = System.currentTimeMillis() + 20000;
        while (worker.isAlive() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        if (result.get() instanceof Throwable) {
            throw new AssertionError((Throwable) result.get());
        }
        return (T) result.get();
    }
}
