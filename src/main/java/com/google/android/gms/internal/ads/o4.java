package com.google.android.gms.internal.ads;

import java.util.Random;

public final class o4 extends ThreadLocal {

    public final int kind;

    public o4(int kind) {
        this.kind = kind;
    }

    @Override
    protected final Object initialValue() {
        return new Random();
    }
}
