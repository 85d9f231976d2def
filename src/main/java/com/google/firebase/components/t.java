/*
 * Wraps a provider so that its get runs at most once. The first caller computes the value under
 * the lock, and every later caller returns the cached object.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

public class t<T> implements Provider<T> {
    private static final Object UNINITIALIZED = new Object();
    private volatile Object instance;
    private volatile Provider<T> provider;

    public t(Provider<T> provider) {
        this.instance = UNINITIALIZED;
        this.provider = provider;
    }

    @Override
    public T get() {
        Object current = this.instance;
        if (current == UNINITIALIZED) {
            synchronized(this) {
                current = this.instance;
                if (current == UNINITIALIZED) {
                    current = this.provider.get();
                    this.instance = current;
                    // Dropping the provider lets it be collected. A null result is cached too,
                    // since only the sentinel triggers a call.
                    this.provider = null;
                }
            }
        }

        return (T) current;
    }
}
