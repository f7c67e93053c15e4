/*
 * Binds the action-menu dialog. The public constructor has mapBindings fill five slots, and the
 * private one passes the text views up in edit, copy, delete, title order. It then clears the root
 * and edit-entry tags and calls invalidateAll. That sets bit 0x1 and requests a rebind.
 * executeBindings swaps the flags for 0 under the lock and applies visibility only when the bit
 * was set.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrinia.mobile.vestochka.R;

import app.nav.ViewExtensionsKt;

/**
 * The only expression here is textViewEdit visibility, controlled by bit 0x1.
 */
public class FragmentNotificationMenuDialogBindingImpl extends FragmentNotificationMenuDialogBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x1.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    static {
        // Slot 0 is the root and slot 1 is textViewEdit, neither listed here. Title, copy and
        // delete take slots 2 to 4, and the constructor passes them out of slot order.
        sViewsWithIds.put(R.id.text_view_title, 2);
        sViewsWithIds.put(R.id.text_view_copy, 3);
        sViewsWithIds.put(R.id.text_view_delete, 4);
    }

    public FragmentNotificationMenuDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 slots, 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentNotificationMenuDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // textViewEdit is found by tag rather than id. Clearing the tag leaves it free for other
        // use.
        this.textViewEdit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under one lock means an invalidateAll that races this pass is either
        // seen now or leaves its bit set for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Hides or shows the edit entry from the isStd resource. No variable feeds it, so only
            // invalidateAll triggers it.
            ViewExtensionsKt.setVisibleOrGone(this.textViewEdit, this.textViewEdit.getResources().getBoolean(R.bool.isStd));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until a pass clears the flags.
            return this.mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Nothing is stored; any id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and this returns false.
        return false;
    }
}
