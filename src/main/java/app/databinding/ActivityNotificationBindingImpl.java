/*
 * Builds the provider list binding by mapping ten views from the inflated root into an array and
 * casting each slot into the base constructor's order. The constructor registers the binding on
 * the root and calls invalidateAll, which sets bit 0x1 and requests a rebind. The framework then
 * runs executeBindings, which takes the flags under the lock and, when bit 0x1 is set, shows or
 * hides the title from a boolean resource. hasPendingBindings reports whether flags are still
 * waiting for that pass.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.nav.ViewExtensionsKt;
import com.melrinia.mobile.vestochka.R;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Binding for the provider list screen. Its one bound value is the title's visibility, read from a
 * boolean resource.
 */
public class ActivityNotificationBindingImpl extends ActivityNotificationBinding  {

    /**
     * No included layouts are declared, so null goes to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Bit 0x1 is the only one executeBindings() tests; -1L sets it along with every other bit.
     */
    private long dirtyFlags = -1L;

    static {
        // Slots must agree with the casts in the private constructor. Slots 0 and 1 are read there
        // but have no entry here.
        viewIds.put(R.id.toolbar_notification, 2);
        viewIds.put(R.id.image_view_back, 3);
        viewIds.put(R.id.toolbar_content, 4);
        viewIds.put(R.id.iv_logo_std, 5);
        viewIds.put(R.id.iv_logo_custom, 6);
        viewIds.put(R.id.recycler_view_provider_list, 7);
        viewIds.put(R.id.button_scroll, 8);
        viewIds.put(R.id.progress_bar, 9);
    }

    /**
     * The public constructor does the view lookup; the private one only casts and stores, so every
     * cast rests on this array's slot layout.
     */
    public ActivityNotificationBindingImpl(DataBindingComponent component, View root) {
        // Length 10 is one more than the highest slot read, 9.
        this(component, root, ViewDataBinding.mapBindings(component, root, 10, includes, viewIds));
    }

    private ActivityNotificationBindingImpl(
            DataBindingComponent bindingComponent
            , View root
            , Object[] bindings) {
        // Arguments follow the base-class parameter order, so the slots go in as 8, 0, 3, 6, 5, 9,
        // 7, 1, 4, 2.
        super(bindingComponent, root, 0
                , (FloatingActionButton) bindings[8]
                , (FrameLayout) bindings[0]
                , (ImageView) bindings[3]
                , (ImageView) bindings[6]
                , (CircularImageView) bindings[5]
                , (ContentLoadingProgressBar) bindings[9]
                , (RecyclerView) bindings[7]
                , (TextView) bindings[1]
                , (LinearLayout) bindings[4]
                , (Toolbar) bindings[2]);
        // Only slots 0 and 1, the two without a viewIds entry, have their tags cleared.
        this.container.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Runs last, after the fields and root tag are in place, because the rebind it requests
        // reads titleText.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Shares the lock with invalidateAll and executeBindings, so a value of 0 seen here means
        // no pass is owed.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Overwrites instead of OR-ing. That is enough here because 0x1 is the only bit
            // tested.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Example: after construction the flags are 0x1, so the first pass clears them to 0 and sets
     * the title's visibility. A later rebind request with no invalidateAll finds 0 and writes
     * nothing.
     */
    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, then the views are written outside it. A
        // invalidateAll during the write sets bit 0x1 again, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Set only by the -1L start value and by invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            // the title is shown only in the standard build flavour
            boolean booleanValue0 = titleText.getResources().getBoolean(R.bool.isStd);
            // The resource is read through the title's own Resources, so the value follows the
            // configuration current at binding time.
            ViewExtensionsKt.setVisibleOrGone(this.titleText, booleanValue0);}
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no field is observed, and a change never asks for a rebind.
        return false;
    }
}
