/*
 * Finds the PIN confirmation views with ViewDataBinding.mapBindings, hands them to the base class
 * and then runs the usual dirty-flag cycle with nothing to write. The constructor registers the
 * binding on the root and calls invalidateAll, which sets the flag and requests a rebind.
 * executeBindings only clears the flag, so hasPendingBindings turns false after the first pass.
 * All flag access is synchronized on this.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrinia.mobile.vestochka.R;
import com.melrinia.mobile.vestochka.view.custom.Numpad;
import com.melrinia.mobile.vestochka.view.custom.PinInput;

/**
 * Binding for the PIN confirmation screen. It exposes the views through the base class and binds
 * no values.
 */
public class ActivityEnterPinBindingImpl extends ActivityEnterPinBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds  = new android.util.SparseIntArray();
    // views
    private final LinearLayout rootLayout;

    /**
     * The -1L start is replaced by 0x1 as soon as the constructor calls invalidateAll; either way
     * hasPendingBindings is true until the first pass.
     */
    private long dirtyFlags = -1L;

    static {
        // Slots 1 to 3 must line up with the casts in the private constructor: 1 TextView, 2
        // PinInput, 3 Numpad.
        viewIds.put(R.id.tv_pin_for_confirm, 1);
        viewIds.put(R.id.pin_input, 2);
        viewIds.put(R.id.numpad, 3);
    }

    public ActivityEnterPinBindingImpl(DataBindingComponent component, View root) {
        // Length 4 is one more than the highest slot read, 3.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, includes, viewIds));
    }

    private ActivityEnterPinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is numpad, pin input, text, so the slots go in as 3, 2, 1.
        super(bindingComponent, root,0
          , (Numpad) bindings[3]
          , (PinInput) bindings[2]
          , (TextView) bindings[1]);
        // Slot 0 is the root. It has no viewIds entry, and its tag is the only one cleared.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers this binding on the root view. This comes before invalidateAll, so the
        // requested rebind finds a fully set up binding.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        // The same lock guards invalidateAll and executeBindings, so a read here never sees a
        // half-finished update.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any earlier bits are dropped; 0x1 is the only bit this
            // class uses.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        // Nothing to write; clearing the flags makes hasPendingBindings() return false.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no field is observed, and this never asks for a rebind.
        return false;
    }
}
