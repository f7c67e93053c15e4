/*
 * Maps the keypad layout into a 14-slot array, with the root at slot 0 and the thirteen keys at
 * slots 1 to 13. The private constructor reorders those slots into the base constructor's order
 * and registers the binding on the root. invalidateAll at the end of construction sets the flag
 * and requests a rebind. executeBindings only clears the flag, so after the first pass
 * hasPendingBindings reports false until the next invalidateAll.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.melrinia.mobile.vestochka.R;

/**
 * Keypad layout with no bound expressions; the flags exist only so hasPendingBindings reports the
 * first forced pass.
 */
public class ComponentNumpadBindingImpl extends ComponentNumpadBinding {

    /**
     * No included layouts are declared, so null goes to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each key's slot here must match its cast below; assigning a key id to the wrong slot
        // still compiles and moves that key to another field.
        sViewsWithIds.put(R.id.button_1, 1);
        sViewsWithIds.put(R.id.button_2, 2);
        sViewsWithIds.put(R.id.button_3, 3);
        sViewsWithIds.put(R.id.button_4, 4);
        sViewsWithIds.put(R.id.button_5, 5);
        sViewsWithIds.put(R.id.button_6, 6);
        sViewsWithIds.put(R.id.button_7, 7);
        sViewsWithIds.put(R.id.button_8, 8);
        sViewsWithIds.put(R.id.button_9, 9);
        sViewsWithIds.put(R.id.btn_cancel, 10);
        sViewsWithIds.put(R.id.button_0, 11);
        sViewsWithIds.put(R.id.btn_backspace, 12);
        // Slots 1 to 9 hold digits one to nine, 10 cancel, 11 zero, 12 backspace, 13 fingerprint;
        // 14 slots include the root at 0.
        sViewsWithIds.put(R.id.btn_fingerprint, 13);
    }

    /**
     * Nonzero so a pass is pending from the start; the constructor's invalidateAll replaces it
     * with 0x1.
     */
    private long dirtyFlags = -1;

    public ComponentNumpadBindingImpl(android.databinding.DataBindingComponent component, View view) {
        // 14 is one more than the highest slot, 13, leaving slot 0 for the root.
        this(component, view, ViewDataBinding.mapBindings(component, view, 14, sIncludes, sViewsWithIds));
    }
    private ComponentNumpadBindingImpl(android.databinding.DataBindingComponent component, View view, Object[] objs) {
        // Slots are reordered here to the base constructor's order, so the zero key is slot 11,
        // not slot 0.
        super(component, view, 0
                , (ImageButton) objs[12]
                , (Button) objs[10]
                , (ImageButton) objs[13]
                , (Button) objs[11]
                , (Button) objs[1]
                , (Button) objs[2]
                , (Button) objs[3]
                , (Button) objs[4]
                , (Button) objs[5]
                , (Button) objs[6]
                , (Button) objs[7]
                , (Button) objs[8]
                , (Button) objs[9]
                , (LinearLayout) objs[0]
        );
        // Only slot 0 lacks a viewIds entry, and it is the only tag cleared.
        this.rootLayout.setTag(null);

        setRootTag(view);
        // Called last, after every field is assigned, so the pass it requests sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Nothing to write to the views; clearing the flags is the whole pass.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Same lock as invalidateAll and executeBindings, so 0 here means the last forced pass has
        // finished.
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }


    public void invalidateAll() {
        synchronized(this) {
            // A plain assignment; 0x1 is the only value ever stored apart from 0 and the initial
            // -1.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no field is observed and this never requests a rebind.
        return false;
    }
}
