/*
 * Declares the views of the PIN confirmation screen for a binding subclass to fill. The subclass
 * passes the binding component, root and field count to ViewDataBinding first, and then the three
 * views are stored in public final fields.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import com.melrinia.mobile.vestochka.view.custom.Numpad;
import com.melrinia.mobile.vestochka.view.custom.PinInput;

/**
 * Holds the fingerprint icon, numpad and PIN input of the PIN screen, all final.
 */
public abstract class ActivityConfirmByPinBinding extends ViewDataBinding {
    public final ImageView ivFingerprint;
    public final Numpad numpad;
    public final PinInput pinInput;

    protected ActivityConfirmByPinBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             ImageView ivFingerprint, Numpad numpad, PinInput pinInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFingerprint = ivFingerprint;
        this.numpad = numpad;
        this.pinInput = pinInput;
    }

}
