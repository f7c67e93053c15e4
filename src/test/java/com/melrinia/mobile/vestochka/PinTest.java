package com.melrinia.mobile.vestochka;

import org.junit.Test;

public class PinTest extends AppTest {
    @Test
    public void setPin() {
        bind("9007000001");
        typePin("1357");
        System.out.println(phone.describe());
        typePin("1357");
        android.app.AlertDialog d = (android.app.AlertDialog) phone.dialog();
        android.widget.Button b = d.getButton(-2);
        System.out.println("BTN " + b + " text=" + b.getText() + " vis=" + b.getVisibility() + " parentvis=" + ((android.view.View) b.getParent()).getVisibility());
        phone.tap("button2", 0);
        System.out.println(phone.describe());
    }
}
