/*
 * Holds one selected action in a parsed reply: an integer actionCode and an optional free-text
 * input, filled in by Gson when ActionReply is parsed.
 */
package com.melrinia.push.api.bean;

public class Action {

    private int actionCode;

    private String input;

    public int getActionCode() {
        return actionCode;
    }

    public String getInput() {
        return input;
    }

    public void setActionCode(int actionCode) {
        this.actionCode = actionCode;
    }

    public void setInput(String input) {
        this.input = input;
    }

    @Override
    public String toString() {
        return "Action{" +
                "actionCode=" + actionCode +
                ", input='" + input + '\'' +
                '}';
    }
}
