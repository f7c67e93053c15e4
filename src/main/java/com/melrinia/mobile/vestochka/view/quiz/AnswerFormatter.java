/*
 * Maps one answer option to its display text for the quiz preview, falling back to a fixed
 * placeholder when the option has no text. QuestionFormatter uses the shared INSTANCE to join each
 * question's options.
 */
package com.melrinia.mobile.vestochka.view.quiz;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import quizzes.AnswerOption;

/**
 * Форматирует один вариант ответа для компактного предпросмотра опроса.
 */
final class AnswerFormatter extends Lambda<CharSequence> implements Function1<AnswerOption, CharSequence> {
    static final AnswerFormatter INSTANCE = new AnswerFormatter();

    AnswerFormatter() {
        super(1);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CharSequence invoke(AnswerOption answerVariant) {
        final var answerValue = answerVariant.getText();

        return answerValue == null ? "Пустой вариант ответа" : answerValue;
    }
}
