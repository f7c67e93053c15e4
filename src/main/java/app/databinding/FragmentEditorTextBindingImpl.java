/*
 * Wires the search toolbar layout into a binding. mapBindings collects the root LinearLayout and
 * four child views by id into a five-slot array. The private constructor casts them into the base
 * fields, clears the root tag, links the binding to the root with setRootTag and forces a single
 * pass through invalidateAll.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.melrinia.mobile.vestochka.R;

/**
 * Search toolbar layout with nothing bound; the flags only let hasPendingBindings report the first
 * forced pass.
 */
public class FragmentEditorTextBindingImpl extends FragmentEditorTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_notification, 1);
        sViewsWithIds.put(R.id.relative_layout_toolbar, 2);
        sViewsWithIds.put(R.id.image_view_back, 3);
        // Slots 1 to 4 by id plus the root at 0, hence 5 in mapBindings.
        sViewsWithIds.put(R.id.edit_text_place_holder, 4);
    }

    /**
     * -1 means a pass is pending from the start; only 0 means none is due.
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    public FragmentEditorTextBindingImpl(android.databinding.DataBindingComponent component, View view) {
        // The work is split across two constructors because super must run first, so mapBindings
        // is called in the this() arguments.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }
    private FragmentEditorTextBindingImpl(android.databinding.DataBindingComponent component, View view, Object[] objs) {
        // The base takes the text field first, so slots go in reverse, 4 down to 1.
        super(component, view, 0
                , (EditText) objs[4]
                , (ImageView) objs[3]
                , (RelativeLayout) objs[2]
                , (Toolbar) objs[1]
        );
        this.rootLayout = (LinearLayout) objs[0];
        this.rootLayout.setTag(null);

        setRootTag(view);
        // Sets the flag and requests a rebind, so executeBindings runs once after construction.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass; no view is written.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }


    public void invalidateAll() {
        synchronized(this) {
            // The value is assigned rather than ORed, but with only one bit in use the result is
            // the same.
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
        // The local field count is 0, so no observable is registered and this returns false.
        return false;
    }
}
