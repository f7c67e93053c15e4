/*
 * Finds the PIN screen's views once for the base class. The public constructor has mapBindings
 * fill a four-slot array, with the root at slot 0 and the three id-mapped views at slots 1 to 3.
 * The private constructor casts them in base-parameter order, so numpad comes from slot 3 before
 * pinInput from slot 2.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melrinia.mobile.vestochka.R;
import com.melrinia.mobile.vestochka.view.custom.Numpad;
import com.melrinia.mobile.vestochka.view.custom.PinInput;

/**
 * Has no binding expressions. It only keeps the dirty-flag bookkeeping so pending-binding checks
 * work.
 */
public class ActivityConfirmByPinBindingImpl extends ActivityConfirmByPinBinding {
    /**
     * No included layouts are passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    static {
        // Ids start at slot 1 because only the root (slot 0) is located without an id.
        sViewsWithIds.put(R.id.iv_fingerprint, 1);
        sViewsWithIds.put(R.id.pin_input, 2);
        sViewsWithIds.put(R.id.numpad, 3);
    }

    public ActivityConfirmByPinBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 is the array length, one more than the highest slot in the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityConfirmByPinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (Numpad) bindings[3]
                , (PinInput) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root view with this binding so the binding can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Nothing to bind. Clearing the flags is all that makes hasPendingBindings turn false
        // after a pass.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Still marks a bit dirty, so hasPendingBindings reports true until the scheduled pass
            // runs.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so nothing here asks for a rebind.
        return false;
    }
}
