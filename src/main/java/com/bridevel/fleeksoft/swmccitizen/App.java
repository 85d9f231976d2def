/*
 * Holds the running application object in a static field and hands out three shared services:
 * preferences and repository objects that are built once on first use through lazy holders, and a
 * location helper built in onCreate. The lazy factories read the application context back through
 * Companion.getInstance. None of the accessors works until onCreate has stored instance, and
 * earlier calls throw.
 */
package com.bridevel.fleeksoft.swmccitizen;

import com.bridevel.fleeksoft.swmccitizen.activity.EventHandler;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import unnamed.BaseApplication;
import unnamed.LocationHelper;

public final class App extends BaseApplication {
    public static App instance;
    private LocationHelper component;
    public static final App.Companion Companion = new App.Companion((DefaultConstructorMarker)null);
    private static final kotlin.Lazy prefsLazy;
    private static final kotlin.Lazy repoLazy;

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before the location helper is built, so anything reached from here through
        // getInstance already finds the application.
        instance = this;
        EventHandler.Companion.getInstance();
        this.component = new LocationHelper(this);
    }

    static {
        // kotlin lazy with no mode argument is synchronized, so each factory runs at most once and
        // later calls return the same object.
        prefsLazy = kotlin.LazyKt.lazy(PrefsFactory.INSTANCE);
        repoLazy = kotlin.LazyKt.lazy(RepoFactory.INSTANCE);
    }

    /**
     * The companion's objects for Kotlin callers, which see App.Companion as the nested class
     * rather than this field.
     */
    public static AppRepository getRepository() {
        return Companion.getRepo();
    }

    public static AppPrefs getPrefs() {
        return Companion.getPrefs();
    }

    public static LocationHelper getLocationHelper() {
        return Companion.getComponent();
    }

    public static final class Companion {
        private Companion() {
        }

        public final AppPrefs getPrefs() {
            kotlin.Lazy lazy = App.prefsLazy;
            return (AppPrefs)lazy.getValue();
        }

        public final LocationHelper getComponent() {
            // This field stays null until onCreate assigns it, so calls made before then throw
            // NullPointerException.
            LocationHelper component = this.getInstance().component;
            if (component == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            return component;
        }

        public final AppRepository getRepo() {
            kotlin.Lazy lazy = App.repoLazy;
            return (AppRepository)lazy.getValue();
        }

        public final App getInstance() {
            // Locks on the companion, and throws the uninitialized-property error when onCreate
            // has not run yet.
            synchronized (this) {
                App app = App.instance;
                if (app == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("instance");
                    throw null;
                }

                return app;
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
