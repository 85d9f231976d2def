package com.google.firebase.components;

import unnamed.ValueProvider;

public class t<T> implements ValueProvider<T> {
    private static final Object a = new Object();
    private volatile Object b;
    private volatile ValueProvider<T> c;

    public t(ValueProvider<T> provider) {
        this.b = a;
        this.c = provider;
    }

    @Override
    public T get() {
        // Checks twice: the sentinel marks "not computed", so a null result is cached too. The
        // provider is dropped after its single call.
        Object current = this.b;
        if (current == a) {
            synchronized(this) {
                current = this.b;
                if (current == a) {
                    current = this.c.get();
                    this.b = current;
                    this.c = null;
                }
            }
        }

        return (T) current;
    }
}
