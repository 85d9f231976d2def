/*
 * Builds the AppPrefs object for App's lazy holder from the application context. It needs
 * App.onCreate to have stored the instance, otherwise getInstance throws.
 */
package com.bridevel.fleeksoft.swmccitizen;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PrefsFactory extends Lambda<AppPrefs> implements Function0<AppPrefs> {
    public static final PrefsFactory INSTANCE = new PrefsFactory();

    @Override
    public final AppPrefs invoke() {
        App.Companion companion = App.Companion;
        Context applicationContext = companion.getInstance().getApplicationContext();
        return new AppPrefs(applicationContext);
    }

    PrefsFactory() {
        super(0);
    }
}
