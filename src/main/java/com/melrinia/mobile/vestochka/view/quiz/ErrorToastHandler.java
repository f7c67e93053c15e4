/*
 * Reports a failed answer submission for QuizInfoActivity. submitAnswers creates one handler per
 * send and routes the failure to invoke, which calls accept and then returns Unit so the class
 * fits Kotlin's Function1 contract.
 */
package com.melrinia.mobile.vestochka.view.quiz;

import com.melrinia.mobile.vestochka.R;

import extensions.ErrorHandlingKt;
import extensions.ToastsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Показывает сообщение об ошибке при неудачной отправке ответов на опрос.
 */
final class ErrorToastHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    final QuizInfoActivity activity;

    /**
     * Сообщает пользователю об ошибке отправки ответов.
     */
    public final void accept(final Throwable throwable) {
        // The throwable is not forwarded: handleError receives only the activity, and the toast
        // that follows always shows the fixed quiz_answer_error string, whatever the cause.
        ErrorHandlingKt.handleError(activity);
        ToastsKt.showToastRes(activity, R.string.quiz_answer_error, 0, 2, null);
    }

    ErrorToastHandler(final QuizInfoActivity activity) {
        super(1);
        this.activity = activity;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Unit invoke(Throwable throwable) {
        accept(throwable);
        return Unit.INSTANCE;
    }
}
