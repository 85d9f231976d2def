package com.bridevel.fleeksoft.swmccitizen;

import android.content.Context;

import unnamed.AbstractLambda;
import unnamed.Producer;

final class RepoFactory extends AbstractLambda<AppRepository> implements Producer<AppRepository> {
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
