package com.melrinia.mobile.vestochka.firebase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Ignores the result of a successful push key update
final class NoOpFunction implements Function1<Object, Unit> {
    static final NoOpFunction INSTANCE = new NoOpFunction();

    /**
     * Always returns Unit for any result, null included.
     */
    @Override
    public Unit invoke(Object result) {
        return Unit.INSTANCE;
    }

    private NoOpFunction() {}
}
