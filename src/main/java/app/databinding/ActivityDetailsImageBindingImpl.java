/*
 * Finds the toolbar views once and hands them to the base class, and nothing is bound afterwards.
 * The public constructor fills a five-slot array through mapBindings, and the private constructor
 * casts the slots into base-parameter order. The dirty flags exist only so that hasPendingBindings
 * is true until the first executeBindings clears them.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.melrinia.mobile.vestochka.R;

/**
 * Binding for the toolbar layout. Views are found once and exposed through the base class, and no
 * values are bound.
 */
public class ActivityDetailsImageBindingImpl extends ActivityDetailsImageBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds  = new android.util.SparseIntArray();
    // views
    private final LinearLayout rootLayout;

    /**
     * All bits are set at first, and invalidateAll in the constructor replaces them with 0x1.
     */
    private long dirtyFlags = -1L;

    static {
        // Slot numbers here must match the indexes cast in the private constructor and stay below
        // the array length of 5.
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.relative_layout_toolbar, 2);
        viewIds.put(R.id.image_view_back, 3);
        // Slot 4 becomes imageViewLeft, and slot 3, the back icon, becomes imageViewRight.
        viewIds.put(dagger.android.support.R.id.image, 4);
    }

    public ActivityDetailsImageBindingImpl(DataBindingComponent component, View root) {
        // Length 5 covers slot 0 for the root plus slots 1 to 4 from viewIds.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, includes, viewIds));
    }

    private ActivityDetailsImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base-class parameter order, not slot order, so slot 4 goes first
        // and slot 1 last.
        super(bindingComponent, root,0
          , (ImageView) bindings[4]
          , (ImageView) bindings[3]
          , (RelativeLayout) bindings[2]
          , (Toolbar) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root view with this binding so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Called after every field is assigned, so nothing is flagged against a half-built
        // binding.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock, so a flag set on another thread is seen.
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
        // Schedules a pass rather than running one now, so the flags stay 0x1 until that pass
        // runs.
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        // Nothing is bound, so a rebind only clears the flags.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is reported as set and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
