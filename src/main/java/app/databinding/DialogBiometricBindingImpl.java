/*
 * Turns an inflated fingerprint dialog view into a binding object. The public constructor has
 * mapBindings collect the root and four child views into a five-slot array, and the private
 * constructor casts them into the base class's button, image and text fields. It then clears the
 * root's tag, calls setRootTag so the binding can later be retrieved from the view, and calls
 * invalidateAll to schedule one pass.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrinia.mobile.vestochka.R;

/**
 * Fingerprint dialog layout with nothing bound; the flags only let hasPendingBindings report the
 * first forced pass.
 */
public class DialogBiometricBindingImpl extends DialogBiometricBinding {

    /**
     * Null because this layout includes no other layouts, so mapBindings has no include slots to
     * fill.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_subtitle, 2);
        sViewsWithIds.put(R.id.iv_fingerprint, 3);
        // Every child is found by id in slots 1 to 4; the root is slot 0, hence 5 slots.
        sViewsWithIds.put(R.id.btn_cancel, 4);
    }

    /**
     * Starts at -1, so hasPendingBindings is already true before the constructor's invalidateAll
     * narrows it to 1.
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    public DialogBiometricBindingImpl(android.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }
    private DialogBiometricBindingImpl(android.databinding.DataBindingComponent component, View view, Object[] objs) {
        // The base takes cancel, icon, subtitle, title, so the slots are passed in reverse.
        super(component, view, 0
                , (Button) objs[4]
                , (ImageView) objs[3]
                , (TextView) objs[2]
                , (TextView) objs[1]
        );
        this.rootLayout = (LinearLayout) objs[0];
        // mapBindings located the root through its tag, and clearing it leaves the tag free for
        // other code.
        this.rootLayout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expression depends on which bit was set, so the flags are reset without being
            // read.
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
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is stored, yet the call returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
