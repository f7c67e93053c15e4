/*
 * Initializer implementing r3.a_2 whose a() builds one throwaway ComposeView when the Compose
 * feature toggle is on and returns Unit either way. dependencies() lists
 * ProcessLifecycleInitializer as its only dependency.
 */
package com.melrinia.mobile.vestochka.view;

import android.content.Context;

import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ProcessLifecycleInitializer;

import ext.LoggingKt;

import features.FeatureToggles;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import r3.a_2;

public final class ComposeInitializer implements a_2 {
    @Override
    public Object a(Context context) {
        warmUpCompose(context);
        return Unit.INSTANCE;
    }

    // Creates a ComposeView once in advance when the feature is enabled
    public void warmUpCompose(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (FeatureToggles.INSTANCE.isComposeEnabled()) {
            LoggingKt.getTag(this);
            // The view is not kept anywhere; only its construction matters. With the toggle off,
            // nothing is built.
            new ComposeView(context, null, 0, 6, null);
        }
    }

    @Override
    public List<Class<? extends a_2<?>>> dependencies() {
        return CollectionsKt.listOf(ProcessLifecycleInitializer.class);
    }
}
