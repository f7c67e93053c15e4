/*
 * Wraps ActivityQuizInfoBinding.inflate as a one-argument Kotlin function, so QuizInfoActivity can
 * pass the shared INSTANCE to its BindingActivity base, which then builds the screen's binding
 * from a LayoutInflater.
 */
package com.melrinia.mobile.vestochka.view.quiz;

import android.view.LayoutInflater;

import databinding.ActivityQuizInfoBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Создает привязку представления экрана информации об опросе.
 */
final class BindingInflater extends FunctionReferenceImpl implements Function1<LayoutInflater, ActivityQuizInfoBinding> {
    static final BindingInflater INSTANCE = new BindingInflater();

    BindingInflater() {
        // Arity 1, the owning class, the method name and its JVM signature describe the referenced
        // inflate method; invoke below makes the actual call and adds no logic of its own.
        super(1, ActivityQuizInfoBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;)Lcom/melrinia/mobile/vestochka/databinding/ActivityQuizInfoBinding;",
                0);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ActivityQuizInfoBinding invoke(LayoutInflater layoutInflater) {
        return ActivityQuizInfoBinding.inflate(layoutInflater);
    }
}
