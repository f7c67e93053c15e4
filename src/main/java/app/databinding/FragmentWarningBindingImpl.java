/*
 * Binds a layout made of a root RelativeLayout alone. Construction maps one slot, stores the root
 * and tags it with this binding. It then calls invalidateAll(), which sets bit 0x1 and requests a
 * rebind. executeBindings() writes no views and only clears the flags, so each pass just moves
 * hasPendingBindings() from true to false.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Same shape as FragmentNotificationProviderDialogBindingImpl but on FragmentWarningBinding: a root RelativeLayout only, with no
 * bound values.
 */
public class FragmentWarningBindingImpl extends FragmentWarningBinding  {

    /**
     * Both tables are null: there are no included layouts and no views looked up by id, so
     * mapBindings fills the array from binding tags only.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;
    // views
    private final RelativeLayout rootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings() is true before the first rebind.
     */
    private long dirtyFlags = -1L;
    public FragmentWarningBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Only slot 0 is read, hence length 1 and null viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewIds));
    }
    private FragmentWarningBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,0
          );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers this binding on the root view so it can be retrieved from that view.
        setRootTag(root);
        // Last step, after the root field is assigned.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the rebind only resets the flags.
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
        // No observable fields are registered, so every change is ignored.
        return false;
    }
}
