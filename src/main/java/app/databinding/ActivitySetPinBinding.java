/*
 * Holds two PIN inputs, the numpad and a title from the PIN setup layout as public final fields. A
 * generated subclass locates them and passes them to the protected constructor. The constructor
 * forwards the component, root and field count to ViewDataBinding before storing each view once.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.melrinia.mobile.vestochka.view.custom.Numpad;
import com.melrinia.mobile.vestochka.view.custom.PinInput;

/**
 * Base exposing two PIN inputs, the numpad and a title. Both inputs share a type, so swapping them
 * in the subclass call would still compile.
 */
public abstract class ActivitySetPinBinding extends ViewDataBinding {
    public final PinInput firstPinInput;
    public final Numpad numpad;
    public final PinInput secondPinInput;
    public final TextView titleText;
    /**
     * Order is first input, numpad, second input, title. The subclass maps slots 2, 4, 3, 1 into
     * it.
     */
    protected ActivitySetPinBinding(Object bindingComponent,
        View root, int localFieldCount, PinInput firstPinInput,
        Numpad numpad, PinInput secondPinInput, TextView titleText) {
        // super runs before the assignments, so the base class holds the root before any field is
        // set.
        super(bindingComponent, root, localFieldCount);
        this.firstPinInput = firstPinInput;
        this.numpad = numpad;
        this.secondPinInput = secondPinInput;
        this.titleText = titleText;
    }
}
