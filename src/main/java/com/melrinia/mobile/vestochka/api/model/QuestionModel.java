/*
 * Holds one quiz question as Gson reads it from JSON: each private field is bound to a JSON key
 * through @SerializedName, and the class declares no setters or constructor, so its values come
 * from deserialization and are read back through the final getters. The nested AnswerType enum has
 * its own Gson adapter, which writes the constant's value string and reads one back through
 * Companion.fromValue. equals, hashCode and toString all cover the same eight fields.
 */
package com.melrinia.mobile.vestochka.api.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import quiz.AnswerOption;

public final class QuestionModel {
    @SerializedName("answerType")
    private AnswerType answerType;
    @SerializedName("answerVariants")
    private List<AnswerOption> answerVariants;
    @SerializedName("comment")
    private String comment;
    @SerializedName("id")
    private long id;
    /**
     * imageId is a boxed Long, so a missing image stays null, while the primitive id, orderId and
     * required fall back to 0, 0 and false when their keys are absent from the JSON.
     */
    @SerializedName("imageId")
    private Long imageId;
    @SerializedName("orderId")
    private int orderId;
    @SerializedName("question")
    private String question;
    @SerializedName("required")
    private boolean required;

    public final AnswerType getAnswerType() {
        return answerType;
    }

    public final List<AnswerOption> getAnswerVariants() {
        return answerVariants;
    }

    public final String getComment() {
        return comment;
    }

    public final long getId() {
        return id;
    }

    public final Long getImageId() {
        return imageId;
    }

    public final int getOrderId() {
        return orderId;
    }

    public final String getQuestion() {
        return question;
    }

    public final boolean getRequired() {
        return required;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof QuestionModel)) {
            return false;
        }
        QuestionModel model = (QuestionModel) o;
        if (id != model.id) {
            return false;
        }
        if (orderId != model.orderId) {
            return false;
        }
        if (!Objects.equals(question, model.question)) {
            return false;
        }
        if (!Objects.equals(comment, model.comment)) {
            return false;
        }
        if (answerType != model.answerType) {
            return false;
        }
        if (required != model.required) {
            return false;
        }
        if (!Objects.equals(imageId, model.imageId)) {
            return false;
        }
        // List.equals compares element by element in order, so the same options in another order
        // make two models unequal, and the result depends on AnswerOption's own equals.
        if (!Objects.equals(answerVariants, model.answerVariants)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals with multiplier 31; null references add 0
        // and false adds Boolean.hashCode's 1237. Example: a model with every field at its default
        // gives 1237 * 31 = 38347 here, then 38347 * 31 = 1188757 as the final hash.
        int result = (((((Long.hashCode(id) * 31 + orderId) * 31 + Objects.hashCode(question)) * 31 + Objects.hashCode(comment)) * 31
                + Objects.hashCode(answerType)) * 31 + Boolean.hashCode(required)) * 31;
        return (result + (imageId == null ? 0 : imageId.hashCode())) * 31 + Objects.hashCode(answerVariants);
    }

    @Override
    public String toString() {
        return "QuestionModel(id=" + id + ", orderId=" + orderId + ", question=" + question + ", comment=" + comment
                + ", answerType=" + answerType + ", required=" + required + ", imageId=" + imageId + ", answerVariants="
                + answerVariants + ")";
    }

    /**
     * The annotation makes Gson use Adapter wherever an AnswerType is read or written, including
     * the answerType field above.
     */
    @JsonAdapter(AnswerType.Adapter.class)
    public enum AnswerType {
        SINGLE("SINGLE"),
        MULTIPLE("MULTIPLE"),
        RATING("RATING"),
        TEXT("TEXT");

        public static final Companion Companion = new Companion();
        private final String value;

        public final String getValue() {
            return value;
        }

        AnswerType(String value) {
            this.value = value;
        }

        public static final class Adapter extends TypeAdapter<AnswerType> {
            @Override
            public void write(JsonWriter jsonWriter, AnswerType enumeration) throws IOException {
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public AnswerType read(JsonReader jsonReader) throws IOException {
                // A string outside the four values, such as a lower-case "single", makes fromValue
                // return null, so the field ends up null and the parse does not fail.
                String text = jsonReader.nextString();
                return AnswerType.Companion.fromValue(text);
            }
        }

        public static final class Companion {
            // Returns null when no type has the given value
            public final AnswerType fromValue(String text) {
                // The match on value is case-sensitive, and values() builds a fresh array on each
                // call.
                for (AnswerType type : AnswerType.values()) {
                    if (Objects.equals(type.getValue(), text)) {
                        return type;
                    }
                }
                return null;
            }

            private Companion() {}
        }
    }
}
