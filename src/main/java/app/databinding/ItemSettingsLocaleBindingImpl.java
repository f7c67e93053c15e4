/*
 * Binding for a locale row that maps the root and three text views by id into four slots and binds
 * no variables. The constructor's invalidateAll sets bit 0x1 and requests a rebind.
 * executeBindings only clears the flags, so hasPendingBindings is true from construction until
 * that first pass and false after it.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrinia.mobile.vestochka.R;

/**
 * Nothing is bound; the flags only let hasPendingBindings report the first forced pass.
 */
public class ItemSettingsLocaleBindingImpl extends ItemSettingsLocaleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_flag, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        // Slots 1 to 3 by id plus the root at 0, hence 4 in mapBindings.
        sViewsWithIds.put(R.id.tv_summary, 3);
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x1.
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    public ItemSettingsLocaleBindingImpl(android.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }
    private ItemSettingsLocaleBindingImpl(android.databinding.DataBindingComponent component, View view, Object[] objs) {
        // The base wants flag, summary, title, so the title in slot 2 is passed last.
        super(component, view, 0
                , (TextView) objs[1]
                , (TextView) objs[3]
                , (TextView) objs[2]
        );
        this.rootLayout = (LinearLayout) objs[0];
        // Clears the binding tag on the root, so getTag returns null afterwards.
        this.rootLayout.setTag(null);

        // Records this binding on the root view so it can be looked up from that view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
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
            // Assigns rather than ORs, which replaces the initial -1.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every id as set while storing nothing, so no variable affects this row.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
