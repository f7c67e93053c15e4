/*
 * Renders one question as a text block for the quiz preview: its text, the answer type value in
 * brackets, a comment line, and then each answer option on its own indented line through
 * AnswerFormatter. QuizInfoActivity joins these blocks with newlines.
 */
package com.melrinia.mobile.vestochka.view.quiz;

import com.melrinia.mobile.vestochka.api.model.QuestionModel;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Форматирует один вопрос рядом с его вариантами ответа.
 */
final class QuestionFormatter extends Lambda<CharSequence> implements Function1<QuestionModel, CharSequence> {
    static final QuestionFormatter INSTANCE = new QuestionFormatter();

    QuestionFormatter() {
        super(1);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CharSequence invoke(QuestionModel question) {
        // For question "Q" with type value T, comment "c" and options A and B, the result is "Q
        // [T]\nКомментарий: c\n    A\n    B". A null comment prints as "null" through string
        // concatenation, and a limit of -1 means the "..." marker is never added.
        return question.getQuestion()
                + " [" + question.getAnswerType().getValue() + "]"
                + "\nКомментарий: " + question.getComment()
                + "\n    "
                + CollectionsKt.joinToString(
                question.getAnswerVariants(),
                "\n    ",
                "",
                "",
                -1,
                "...",
                AnswerFormatter.INSTANCE
        );
    }
}
