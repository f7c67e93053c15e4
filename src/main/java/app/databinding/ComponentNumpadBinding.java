/*
 * Holds the keypad layout's ten digit buttons, cancel, backspace, fingerprint and root as public
 * final fields. A generated subclass finds them in the inflated layout and passes them through the
 * protected constructor. That constructor forwards the component, root and field count to
 * ViewDataBinding and then stores each view once.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

/**
 * Exposes the keypad's digit, cancel, backspace and fingerprint buttons plus the root layout; it
 * binds no data.
 */
public abstract class ComponentNumpadBinding extends ViewDataBinding {
    /**
     * Backspace and fingerprint are ImageButtons while the other keys are Buttons, so only those
     * two differ in type.
     */
    public final ImageButton backspaceButton;

    public final Button cancelButton;

    public final ImageButton fingerprintButton;

    public final Button zeroButton;

    public final Button digit1Button;

    public final Button digit2Button;

    public final Button digit3Button;

    public final Button digit4Button;

    public final Button digit5Button;

    public final Button digit6Button;

    public final Button digit7Button;

    public final Button digit8Button;

    public final Button digit9Button;

    /**
     * The subclass fills this from slot 0 of its mapped array, the same view the binding treats as
     * its root.
     */
    public final LinearLayout rootLayout;

    /**
     * Subclasses must pass views in this exact order: backspace, cancel, fingerprint, zero, one to
     * nine, root. Most are Buttons, so a swap still compiles and silently wires the wrong key.
     */
    protected ComponentNumpadBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageButton btnbackspace
            , Button btncancel
            , ImageButton btnfingerprint
            , Button button0
            , Button button1
            , Button button2
            , Button button3
            , Button button4
            , Button button5
            , Button button6
            , Button button7
            , Button button8
            , Button button9
            , LinearLayout root
    ) {
        // Runs before any assignment, so ViewDataBinding already holds the root when the fields
        // are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.backspaceButton = btnbackspace;
        this.cancelButton = btncancel;
        this.fingerprintButton = btnfingerprint;
        this.zeroButton = button0;
        this.digit1Button = button1;
        this.digit2Button = button2;
        this.digit3Button = button3;
        this.digit4Button = button4;
        this.digit5Button = button5;
        this.digit6Button = button6;
        this.digit7Button = button7;
        this.digit8Button = button8;
        this.digit9Button = button9;
        this.rootLayout = root;
    }
}
