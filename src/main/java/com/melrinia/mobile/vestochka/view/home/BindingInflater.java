/*
 * Adapts ActivityHomeBinding.inflate into a one-argument Kotlin function, so that a single shared
 * instance can build the home screen's binding from a LayoutInflater.
 */
package com.melrinia.mobile.vestochka.view.home;

import android.view.LayoutInflater;

import com.melrinia.mobile.vestochka.databinding.ActivityHomeBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class BindingInflater extends FunctionReferenceImpl implements Function1<LayoutInflater, ActivityHomeBinding> {
    public static final BindingInflater INSTANCE = new BindingInflater();

    /**
     * Describes the referenced method: arity 1, its owner class, its name and its JVM signature.
     */
    BindingInflater() {
        super(1, ActivityHomeBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/melrinia/mobile/vestochka/databinding/ActivityHomeBinding;", 0);
    }

    @Override
    public final ActivityHomeBinding invoke(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return ActivityHomeBinding.inflate(layoutInflater);
    }
}
