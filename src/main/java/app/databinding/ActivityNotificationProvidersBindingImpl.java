/*
 * Maps six views of the providers screen from the root into an array, casts them into the base
 * constructor's order and registers the binding on the root. The constructor ends with
 * invalidateAll, which sets bit 0x1 and requests a rebind. executeBindings then copies and clears
 * the flags under the lock and, if bit 0x1 was set, writes three visibilities from boolean
 * resources. No variables or observed fields exist, so those forced passes are the only way the
 * views change.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.nav.ViewExtensionsKt;
import com.melrinia.mobile.vestochka.R;

/**
 * Binding whose only bound values are the visibilities of the app bar, progress bar and list, read
 * from boolean resources.
 */
public class ActivityNotificationProvidersBindingImpl extends ActivityNotificationProvidersBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * The constructor's invalidateAll replaces this -1L with 0x1 before any pass runs.
     */
    private long dirtyFlags = -1L;

    static {
        // Slots 4 and 5 must agree with the casts for the toolbar and empty message below. Slots 0
        // to 3 are read there too.
        viewIds.put(R.id.toolbar_notification_provider, 4);
        viewIds.put(R.id.linear_layout_empty_message, 5);
    }

    public ActivityNotificationProvidersBindingImpl(DataBindingComponent component, View root) {
        // Length 6 is one more than the highest slot read, 5.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, includes, viewIds));
    }

    private ActivityNotificationProvidersBindingImpl(
            DataBindingComponent bindingComponent
            , View root
            , Object[] bindings) {
        // Base order is app bar, empty message, progress bar, list, content, toolbar, so the slots
        // go in as 1, 5, 3, 2, 0, 4.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[1]
                , (LinearLayout) bindings[5]
                , (ProgressBar) bindings[3]
                , (RecyclerView) bindings[2]
                , (RelativeLayout) bindings[0]
                , (Toolbar) bindings[4]);
        // Tags are cleared on slots 0 to 3, exactly the ones without a viewIds entry; the toolbar
        // and empty message keep theirs.
        this.appBar.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Must come after the casts, since the pass it requests reads appBar, progressBar and
        // recyclerView.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from the first construction until a pass clears the flags, and again after
        // every invalidateAll.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A plain assignment; as 0x1 is the only bit tested, no other bit needs keeping.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With localFieldCount 0 nothing is observed, so this never triggers a rebind.
        return false;
    }

    /**
     * Example: the constructor leaves the flags at 0x1, so the first pass copies 0x1, clears the
     * field to 0 and writes all three visibilities. A second pass with no invalidateAll in between
     * copies 0 and writes nothing.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, then write the views outside it. An invalidateAll arriving
            // meanwhile keeps its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 0x1 is tested, and only invalidateAll or the -1L start sets it. These lines
        // therefore run on the first rebind and after each invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            // visibility depends on the build flavour resources
            boolean booleanValue1 = appBar.getResources().getBoolean(R.bool.isStd);
            ViewExtensionsKt.setVisibleOrGone(this.appBar, booleanValue1);
            // This view uses isCustom while the app bar and list use isStd. If the two resources
            // hold opposite values, the progress bar is shown exactly when the other two are
            // hidden.
            boolean booleanValue0 = progressBar.getResources().getBoolean(R.bool.isCustom);
            ViewExtensionsKt.setVisibleOrGone(this.progressBar, booleanValue0);
            boolean booleanValue = recyclerView.getResources().getBoolean(R.bool.isStd);
            ViewExtensionsKt.setVisibleOrGone(this.recyclerView, booleanValue);}
    }
}
