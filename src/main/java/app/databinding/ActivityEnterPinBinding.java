/*
 * Holds the three views of the PIN confirmation layout as public final fields, so callers reach
 * them without lookups. A generated subclass finds the views in the inflated layout and passes
 * them to the protected constructor, which forwards the rest to ViewDataBinding.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.melrinia.mobile.vestochka.view.custom.Numpad;
import com.melrinia.mobile.vestochka.view.custom.PinInput;

/**
 * Base exposing a numpad, a PIN input and a confirm text. Each field is final and set once from
 * the subclass's slot lookups.
 */
public abstract class ActivityEnterPinBinding extends ViewDataBinding {
    public final Numpad numpad;
    public final PinInput pinInput;
    public final TextView confirmText;
    protected ActivityEnterPinBinding(Object bindingComponent,
        View root, int localFieldCount, Numpad numpad, PinInput pinInput,
        TextView confirmText) {
        // localFieldCount goes straight to ViewDataBinding; the only subclass shown passes 0.
        super(bindingComponent, root, localFieldCount);
        this.numpad = numpad;
        this.pinInput = pinInput;
        this.confirmText = confirmText;
    }
}
