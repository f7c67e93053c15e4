/*
 * Binds a layout whose only view is a root RelativeLayout. The public constructor maps the root
 * into a one-slot array, and the private one stores and untags it. It then calls invalidateAll(),
 * which sets bit 0x1 and asks for a rebind. executeBindings() only clears the flags, so
 * hasPendingBindings() turns false after the first pass.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Binding whose layout has just a root RelativeLayout and no bound values, so executeBindings() has
 * nothing to write.
 */
public class FragmentNotificationProviderDialogBindingImpl extends FragmentNotificationProviderDialogBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;
    // views
    private final RelativeLayout rootLayout;

    /**
     * Every bit is set, so hasPendingBindings() returns true from construction until
     * executeBindings() clears the flags.
     */
    private long dirtyFlags = -1L;
    public FragmentNotificationProviderDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Array length 1 because the constructor reads only slot 0, the root layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewIds));
    }
    private FragmentNotificationProviderDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,0
          );
        // Slot 0 is the root, found through its binding tag, and that tag is cleared once the view
        // is held.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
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

    /**
     * This replaces the flags rather than ORing into them; 0x1 is the only bit this class uses.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, because this binding has no variables to set.
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

}
