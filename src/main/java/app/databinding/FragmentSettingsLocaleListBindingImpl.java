/*
 * Binds a layout made of a root FrameLayout that holds the locale RecyclerView. The static block
 * maps the list's id to slot 1, and the public constructor runs mapBindings with that table. The
 * private constructor hands the list to the base and untags the root. Dirty flags start at -1,
 * invalidateAll() narrows them to 0x1 and requests a pass, and executeBindings() zeroes them,
 * after which hasPendingBindings() returns false.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.melrinia.mobile.vestochka.R;

/**
 * Binding for a FrameLayout holding the locale RecyclerView. Nothing is bound; only the list view
 * is exposed.
 */
public class FragmentSettingsLocaleListBindingImpl extends FragmentSettingsLocaleListBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * The list is located by its view id rather than by a binding tag, so this table is needed
     * here, where the root-only bindings pass null.
     */
    private static final SparseIntArray viewIds  = new android.util.SparseIntArray();
    // views
    private final FrameLayout rootLayout;

    private long dirtyFlags = -1L;

    static {
        // Slot 1 must match the cast to RecyclerView below.
        viewIds.put(R.id.rv_locale_list, 1);
    }

    public FragmentSettingsLocaleListBindingImpl(DataBindingComponent component, View root) {
        // Length 2: slot 0 is the root FrameLayout and slot 1 the list.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, includes, viewIds));
    }

    private FragmentSettingsLocaleListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,0
          , (RecyclerView) bindings[1]);
        this.rootLayout = (FrameLayout) bindings[0];
        // The root was found by its binding tag, and the tag is cleared once the view is held.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets only bit 0x1, overwriting the -1L start value.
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
        // There are no bound values, so clearing the flags is the whole rebind.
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
        // No observable fields are tracked, so no field change ever triggers a rebind.
        return false;
    }
}
