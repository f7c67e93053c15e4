/*
 * Maps the settings layout into a four-slot array, casts the app bar, frame and toolbar into the
 * base constructor and registers the binding on the root. The constructor's invalidateAll sets bit
 * 0x1 and requests a rebind. executeBindings then copies and clears the flags under the lock and,
 * when bit 0x1 is present, picks one of two colour resources by the isStd flag. It applies that
 * colour as the toolbar background.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import com.melrinia.mobile.vestochka.R;

/**
 * Colours the toolbar background once per forced rebind. There is no setter, so only bit 0x1 from
 * invalidateAll triggers the work.
 */
public class ActivitySettingsBindingImpl extends ActivitySettingsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to array slots for mapBindings; filled once in the static block below.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 of the mapped array; the toolbar is slot 1 and the root slot 0, hence 4 in
        // mapBindings.
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.content, 3);
    }

    /**
     * Nonzero from the start. The constructor's invalidateAll immediately sets it to exactly 0x1.
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    public ActivitySettingsBindingImpl(android.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(android.databinding.DataBindingComponent component, View view, Object[] objs) {
        // Base order is app bar, container, toolbar, so the slots go in as 2, 3, 1.
        super(component, view, 0
                , (AppBarLayout) objs[2]
                , (FrameLayout) objs[3]
                , (Toolbar) objs[1]
        );
        this.rootLayout = (LinearLayout) objs[0];
        this.rootLayout.setTag(null);
        // Slots 0 and 1 have no viewIds entry, and only their tags are cleared.
        this.toolbar.setTag(null);

        setRootTag(view);
        // Last step, because the pass it requests reads this.toolbar.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // A default for the compiler; the branch below assigns it before any use.
        int toolbarColor = 0;

        if ((dirtyFlags & 0x1L) != 0) {
            // The flag and colour are read through the toolbar's resources, so they follow the
            // configuration current at binding time.
            boolean boolVariable = this.toolbar.getResources().getBoolean(R.bool.isStd);
            if(boolVariable) {
                dirtyFlags |= 0x4L;
            }
            else {
                dirtyFlags |= 0x2L;
            }

            // the standard flavour uses the settings toolbar colour
            if(boolVariable) {
                // Example: if isStd is true, the toolbar gets the settings colour, otherwise
                // colorPrimary. Both are resolved through the toolbar's own Resources.
                toolbarColor = ViewDataBinding.getColorFromResource(this.toolbar, R.color.settings_toolbar_background);
            }
            else {
                toolbarColor = ViewDataBinding.getColorFromResource(this.toolbar, R.color.colorPrimary);
            }
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // toolbarColor stays 0 only when bit 0x1 is clear, and then this call is skipped, so 0
            // is never applied.
            ViewBindingAdapter.setBackground(this.toolbar, Converters.convertColorToDrawable(toolbarColor));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Shares the lock with invalidateAll and executeBindings, so a flag value mid-update is
        // never seen.
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }


    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any earlier bits; only 0x1 decides whether the colour is applied.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With localFieldCount 0 no field is observed, so this always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
