/*
 * One option offered in Actions: a display name, an integer actionCode, a main flag and a
 * withInput flag.
 */
package com.melrinia.push.api.bean;

public class Choice {

    private String name;

    private int actionCode;

    /**
     * Gson reads fields, not getters, so this appears in the JSON as main rather than isMain.
     */
    private boolean main;

    private boolean withInput;

    /**
     * This is the only constructor. Gson, when it deserialises a Choice, creates the object
     * without calling any constructor and then sets the fields.
     */
    public Choice(String name, int actionCode, boolean isMain, boolean isWithInput) {
        this.name = name;
        this.actionCode = actionCode;
        this.main = isMain;
        this.withInput = isWithInput;
    }

    public int getActionCode() {
        return actionCode;
    }

    public String getName() {
        return name;
    }

    public boolean isMain() {
        return main;
    }

    public boolean isWithInput() {
        return withInput;
    }

    public void setActionCode(int actionCode) {
        this.actionCode = actionCode;
    }

    public void setMain(boolean main) {
        this.main = main;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setWithInput(boolean withInput) {
        this.withInput = withInput;
    }

    @Override
    public String toString() {
        return "Choice{" +
                "name='" + name + '\'' +
                ", actionCode=" + actionCode +
                ", main=" + main +
                ", withInput=" + withInput +
                '}';
    }


}
