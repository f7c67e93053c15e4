/*
 * Collects the choices offered with a FeedbackRequest under a type that defaults to single. The
 * add methods append in call order and return this, so the list order is the order serialised to
 * JSON.
 */
package com.melrinia.push.api.bean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Actions {

    private String type = "single";

    private List<Choice> choices;

    public Actions() {
        choices = new ArrayList<Choice>();
    }

    /**
     * Copies the arguments into a new ArrayList, so later add calls do not hit the fixed-size list
     * from Arrays.asList.
     */
    public Actions(Choice... choices) {
        this.choices = new ArrayList<Choice>();
        this.choices.addAll(Arrays.asList(choices));
    }

    public Actions addChoice(Choice choice) {
        choices.add(choice);
        return this;
    }

    /**
     * Both this method and addMainChoice add a choice without input; only addMainChoice sets main,
     * and several main choices are accepted.
     */
    public Actions addChoice(String name, int actionCode) {
        choices.add(new Choice(name, actionCode, false, false));
        return this;
    }

    public Actions addMainChoice(String name, int actionCode) {
        choices.add(new Choice(name, actionCode, true, false));
        return this;
    }

    public List<Choice> getChoices() {
        return choices;
    }

    public String getType() {
        return type;
    }

    /**
     * Stores the given list as is; a null or unmodifiable list makes later add calls throw.
     */
    public void setChoices(List<Choice> choices) {
        this.choices = choices;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "Actions{" +
                "type='" + type + '\'' +
                ", choices=" + choices +
                '}';
    }
}
