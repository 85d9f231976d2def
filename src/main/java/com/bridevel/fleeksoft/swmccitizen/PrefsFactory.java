package com.bridevel.fleeksoft.swmccitizen;

import android.content.Context;

import unnamed.AbstractLambda;
import unnamed.Producer;

final class PrefsFactory extends AbstractLambda<AppPrefs> implements Producer<AppPrefs> {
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
