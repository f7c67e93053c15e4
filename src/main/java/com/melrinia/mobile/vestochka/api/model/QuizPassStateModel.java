/*
 * Maps the quiz pass-state strings EXPIRED, READY, COMPLETED and UNKNOWN to enum constants and
 * back through a Gson adapter bound by @JsonAdapter. Adapter.read hands the string to
 * Companion.fromValue, which throws instead of returning null as the AnswerType lookup in
 * QuestionModel does.
 */
package com.melrinia.mobile.vestochka.api.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.NoSuchElementException;
import java.util.Objects;

@JsonAdapter(QuizPassStateModel.Adapter.class)
public enum QuizPassStateModel {
    EXPIRED("EXPIRED"),
    READY("READY"),
    COMPLETED("COMPLETED"),
    UNKNOWN("UNKNOWN");

    public static final Companion Companion = new Companion();
    private final String value;

    public final String getValue() {
        return value;
    }

    QuizPassStateModel(String value) {
        this.value = value;
    }

    public static final class Adapter extends TypeAdapter<QuizPassStateModel> {
        @Override
        public void write(JsonWriter jsonWriter, QuizPassStateModel enumeration) throws IOException {
            jsonWriter.value(enumeration.getValue());
        }

        @Override
        public QuizPassStateModel read(JsonReader jsonReader) throws IOException {
            String text = jsonReader.nextString();
            return QuizPassStateModel.Companion.fromValue(text);
        }
    }

    public static final class Companion {
        public final QuizPassStateModel fromValue(String text) {
            for (QuizPassStateModel model : QuizPassStateModel.values()) {
                if (Objects.equals(model.getValue(), text)) {
                    return model;
                }
            }
            // Any other string, for example "PASSED" or a lower-case "ready", ends the Gson parse
            // with this exception; UNKNOWN is matched only by the literal "UNKNOWN" and is never
            // used as a fallback.
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }

        private Companion() {}
    }
}
