/*
 * Finds the phone number screen's views once and sets the logo's visibility from a boolean
 * resource. The public constructor has mapBindings fill a fourteen-slot array, using the id map
 * for slots 2 to 13. The private constructor then casts each slot into the base class.
 * invalidateAll marks bit 0x1 and schedules a rebind, and executeBindings later takes and clears
 * the flags under the lock and applies the visibility when that bit was set.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melrinia.mobile.vestochka.R;
import com.melrinia.mobile.vestochka.utils.component.MaskedEditText;

import app.nav.ViewExtensionsKt;

/**
 * Same scheme as the other bindings: bit 0x1 alone drives logoImage visibility from isStd.
 */
public class ActivityBindDeviceBindingImpl extends ActivityBindDeviceBinding {
    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. It is filled once in the static block
     * and shared by all instances.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Fully dirty until invalidateAll in the constructor sets it to 0x1.
     */
    private long mDirtyFlags = -1L;
    /**
     * Slot 0, kept only so its tag can be cleared, since the base class has no field for it.
     */
    private final ScrollView rootLayout;
    static {
        // Slot 0 is the root ScrollView and slot 1 is logoImage, neither of which is in this map.
        // The slot numbers follow this map, not field order: the developer menu button is slot 12
        // but is passed first.
        sViewsWithIds.put(R.id.main_container, 2);
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(R.id.text_view_number, 4);
        sViewsWithIds.put(R.id.frame_error_line_1, 5);
        sViewsWithIds.put(R.id.text_input_layout_phone_number, 6);
        sViewsWithIds.put(R.id.edit_text_phone_number, 7);
        sViewsWithIds.put(R.id.frame_error_line_2, 8);
        sViewsWithIds.put(R.id.button_action, 9);
        sViewsWithIds.put(R.id.text_view_error, 10);
        sViewsWithIds.put(R.id.tv_agreement, 11);
        sViewsWithIds.put(R.id.btn_developer_menu, 12);
        sViewsWithIds.put(R.id.progress_bar, 13);
    }

    public ActivityBindDeviceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 is the bindings array size, slots 0 to 13. It must exceed the highest slot above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityBindDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor's parameters, which begin with
        // developerMenuButton (slot 12). actionButton (slot 9) comes second.
        super(bindingComponent, root, 0
                , (Button) bindings[12],
                (Button) bindings[9]
                , (MaskedEditText) bindings[7]
                , (FrameLayout) bindings[5]
                , (FrameLayout) bindings[8]
                , (ImageView) bindings[3]
                , (ImageView) bindings[1]
                , (FrameLayout) bindings[2]
                , (ContentLoadingProgressBar) bindings[13]
                , (TextInputLayout) bindings[6]
                , (TextView) bindings[10]
                , (TextView) bindings[4]
                , (TextView) bindings[11]
        );
        // Clears the tags mapBindings used to locate these views.
        this.logoImage.setTag(null);
        this.rootLayout = (ScrollView) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root view with this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Queues the first pass so logo visibility is set from isStd.
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and reset together under the lock, so flags raised concurrently are kept for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only bit 0x1 exists, so every pending pass, including the first, reads isStd again. For
        // example, flags of 0x1 show the logo when isStd is true and set it to gone when it is
        // false.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.logoImage, this.logoImage.getResources().getBoolean(R.bool.isStd));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings clears the flags.
            return this.mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns the bit rather than ORing it in, which is enough while 0x1 is the only bit.
            this.mDirtyFlags = 0x1L;
        }
        // Called outside the lock, and the pass itself runs later rather than during this call.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so the id is ignored and true is returned for any input.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }
}
