/*
 * Builds the complaint-form binding from the inflated ScrollView. mapBindings fills a nine-slot
 * array indexed by the slot numbers in the id table. The private constructor casts each slot to
 * the type the base expects, clears the root tag and forces one pass with invalidateAll. No
 * expression is bound, so that pass only resets the flag.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.melrinia.mobile.vestochka.R;

/**
 * Complaint form binding with no bound expressions; the flags only let hasPendingBindings report
 * the first forced pass.
 */
public class FragmentComplainNotificationBindingImpl extends FragmentComplainNotificationBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no include slots to
     * fill.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_container, 1);
        sViewsWithIds.put(R.id.toolbar_notification, 2);
        sViewsWithIds.put(R.id.relative_layout_toolbar, 3);
        sViewsWithIds.put(R.id.image_view_back, 4);
        sViewsWithIds.put(R.id.spinner_complain_theme, 5);
        sViewsWithIds.put(R.id.edit_text_reason, 6);
        sViewsWithIds.put(R.id.button_complain, 7);
        // Slots 1 to 8 are found by id; the ScrollView root takes slot 0, hence 9 in mapBindings.
        sViewsWithIds.put(R.id.progress_bar, 8);
    }

    /**
     * All bits are set at first; the constructor's invalidateAll replaces them with 1, and the
     * first executeBindings sets 0.
     */
    private long dirtyFlags = -1;
    private final ScrollView scrollView;

    /**
     * The public constructor delegates so that mapBindings runs before super, which needs the
     * views as arguments.
     */
    public FragmentComplainNotificationBindingImpl(android.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, sIncludes, sViewsWithIds));
    }
    private FragmentComplainNotificationBindingImpl(android.databinding.DataBindingComponent component, View view, Object[] objs) {
        // Slots follow the base constructor's parameter order, not slot order, so the button in
        // slot 7 comes first.
        super(component, view, 0
                , (Button) objs[7]
                , (EditText) objs[6]
                , (ImageView) objs[4]
                , (FrameLayout) objs[1]
                , (ContentLoadingProgressBar) objs[8]
                , (RelativeLayout) objs[3]
                , (Spinner) objs[5]
                , (Toolbar) objs[2]
        );
        // Unlike the other layouts here, the root is a ScrollView, so this cast fails if the
        // layout root changes type.
        this.scrollView = (ScrollView) objs[0];
        this.scrollView.setTag(null);

        setRootTag(view);
        // Called last, so the rebind is requested only after every field has been assigned.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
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
        // This layout has no variables, so nothing is stored, and the method still returns true
        // for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable is registered, and this returns false.
        return false;
    }
}
