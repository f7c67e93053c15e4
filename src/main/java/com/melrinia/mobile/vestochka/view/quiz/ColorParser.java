package com.melrinia.mobile.vestochka.view.quiz;

import android.graphics.Color;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import notifications.QuizColorInfo;

/**
 * Преобразует серверный цвет в целое значение Android-цвета.
 */
final class ColorParser extends Lambda<Integer> implements Function0<Integer> {
    final QuizColorInfo colorInfo;

    /**
     * Цвет разбирается только при вызове {@link #invoke()}.
     */
    ColorParser(final QuizColorInfo colorInfo) {
        super(0);
        this.colorInfo = colorInfo;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Integer invoke() {
        // Prefixes "#" to the server value. "FF0000" parses to 0xFFFF0000, and a value that is not
        // 6 or 8 hex digits makes Color.parseColor throw IllegalArgumentException.
        return Color.parseColor("#" + this.colorInfo.getColor());
    }
}
