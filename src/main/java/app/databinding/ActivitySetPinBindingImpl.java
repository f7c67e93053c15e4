/*
 * Maps the PIN setup layout's root and four views into a five-slot array, passes them to the base
 * class in its parameter order and registers the binding on the root. invalidateAll at the end of
 * construction sets the flag and requests a rebind. executeBindings has nothing to write and only
 * clears the flag, so hasPendingBindings turns false after that first pass. The flag is read and
 * written only under the lock on this.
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
 * Binding for PIN entry with two inputs. It exposes the views and binds no values.
 */
public class ActivitySetPinBindingImpl extends ActivitySetPinBinding  {

    /**
     * No included layouts; null is passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds  = new android.util.SparseIntArray();
    // views
    private final LinearLayout rootLayout;

    /**
     * Starts nonzero so a pass is pending from the start. The constructor's invalidateAll then
     * sets it to exactly 0x1.
     */
    private long dirtyFlags = -1L;

    static {
        // Slot numbers must match the casts in the private constructor: 1 title, 2 and 3 the two
        // inputs, 4 the numpad.
        viewIds.put(R.id.tv_title, 1);
        viewIds.put(R.id.first_pin_input, 2);
        viewIds.put(R.id.second_pin_input, 3);
        viewIds.put(R.id.numpad, 4);
    }

    public ActivitySetPinBindingImpl(DataBindingComponent component, View root) {
        // Length 5 covers root slot 0 plus slots 1 to 4.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, includes, viewIds));
    }

    private ActivitySetPinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is first input, numpad, second input, title, so the slots go in as 2, 4,
        // 3, 1.
        super(bindingComponent, root,0
          , (PinInput) bindings[2]
          , (Numpad) bindings[4]
          , (PinInput) bindings[3]
          , (TextView) bindings[1]);
        // Slot 0 is the root view. As the one slot with no viewIds entry, it is the only one whose
        // tag is cleared.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Last step of construction, so the requested pass sees every field assigned.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        // True until executeBindings has run once after the last invalidateAll.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x1, discarding earlier bits; no other bit is used by this class.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    /**
     * No local copy of the flags is taken, since no branch depends on them.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No bound values, so clearing the flags is the whole rebind.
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
        // localFieldCount is 0, so nothing is observed and no field change asks for a rebind.
        return false;
    }
}
