/*
 * Creates the AppRepository for App's lazy holder from the application context. It can run only
 * after App.onCreate has stored the instance; earlier calls throw.
 */
package com.bridevel.fleeksoft.swmccitizen;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RepoFactory extends Lambda<AppRepository> implements Function0<AppRepository> {
    public static final RepoFactory INSTANCE = new RepoFactory();

    @Override
    public final AppRepository invoke() {
        App.Companion companion = App.Companion;
        Context applicationContext = companion.getInstance().getApplicationContext();
        return new AppRepository(applicationContext);
    }

    RepoFactory() {
        super(0);
    }
}
