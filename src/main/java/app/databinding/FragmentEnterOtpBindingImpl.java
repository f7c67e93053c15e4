/*
 * Binds the one-time-code screen. The public constructor lets mapBindings fill an eleven-slot
 * array with slot 0 as the root, and the private constructor passes the views to the base in its
 * parameter order. invalidateAll sets bit 0x1 and requests a rebind. executeBindings then takes
 * and clears the flags under the lock and, if that bit was set, shows or hides the logo through
 * setVisibleOrGone.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.ViewGroup;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrinia.mobile.vestochka.R;
import com.melrinia.mobile.vestochka.utils.component.MaskedEditText;

import app.nav.ViewExtensionsKt;

/**
 * The only expression here is logo visibility, driven by bit 0x1 of mDirtyFlags.
 */
public class FragmentEnterOtpBindingImpl extends FragmentEnterOtpBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 2 to 10. Slot 1, the logo, is not listed and is found through its
     * binding tag instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows this to 0x1.
     */
    private long mDirtyFlags = -1L;
    private final ViewGroup rootLayout;
    static {
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.text_view_number, 5);
        sViewsWithIds.put(R.id.text_input_layout_otp, 6);
        sViewsWithIds.put(R.id.edit_text_otp, 7);
        sViewsWithIds.put(R.id.resend_otp, 8);
        sViewsWithIds.put(R.id.text_view_error, 9);
        sViewsWithIds.put(R.id.progress_bar, 10);
    }

    public FragmentEnterOtpBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 is the array size and covers slots 0 to 10. Adding a view means raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentEnterOtpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameters, not slot order: the back button from
        // slot 2 goes first, and the logo from slot 1 goes fifth.
        super(bindingComponent, root, 0
                , (ImageButton) bindings[2]
                , (LinearLayout) bindings[4]
                , (MaskedEditText) bindings[7]
                , (ImageView) bindings[3]
                , (ImageView) bindings[1]
                , (ContentLoadingProgressBar) bindings[10]
                , (Button) bindings[8]
                , (TextInputLayout) bindings[6]
                , (TextView) bindings[9]
                , (TextView) bindings[5]
        );
        // Clears the tag mapBindings used to find these views, leaving the view tags free.
        this.logoImage.setTag(null);
        // Cast as ViewGroup, so this holds for any container type used as the layout root.
        this.rootLayout = (ViewGroup) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so logo visibility is applied without any setter being called.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and clear under the same lock, so a bit set by invalidateAll is never lost. Bits
        // set after the clear cause another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only bit 0x1 is ever set, so every pass after invalidateAll applies visibility, and a
        // pass with no bits writes nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            // Reads the isStd resource on every pass, so visibility follows whatever value the
            // current configuration supplies.
            ViewExtensionsKt.setVisibleOrGone(this.logoImage, this.logoImage.getResources().getBoolean(R.bool.isStd));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass, and again after each invalidateAll
            // until the next one.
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
        // This layout has no variables; any id returns true and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and this returns false.
        return false;
    }
}
