/*
 * Finds the confirmation notification screen's views once and keeps tvSubtitle's visibility in
 * step with a boolean resource. mapBindings fills a 21-slot array from the id map, with the root
 * at slot 0 and tvSubtitle at slot 1. The private constructor casts the slots in base-parameter
 * order and then queues a first pass. Each pass is one executeBindings call, which reads and
 * clears the dirty flags under the lock and applies the resource to tvSubtitle when bit 0x1 was
 * set.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melrinia.mobile.vestochka.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import app.nav.ViewExtensionsKt;

/**
 * Only tvSubtitle carries an expression. Its visibility follows isStd under dirty bit 0x1.
 */
public class ActivityConfirmNotificationBindingImpl extends ActivityConfirmNotificationBinding {
    /**
     * No included layouts, so mapBindings receives null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot number. It is filled once by the static block below and shared
     * by every instance.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits set until invalidateAll in the constructor narrows them to 0x1.
     */
    private long mDirtyFlags = -1L;
    /**
     * Slot 0, kept only so its tag can be cleared, since no base field exists for it.
     */
    private final ScrollView rootLayout;
    static {
        // Slots follow the view ids, not field order: the second action button is slot 13 and the
        // first is slot 14. Slot 0 is the root ScrollView and slot 1 is tvSubtitle, neither of
        // which is mapped here.
        sViewsWithIds.put(R.id.rl_main, 2);
        sViewsWithIds.put(R.id.ll_confirm_notification, 3);
        sViewsWithIds.put(R.id.toolbar_confirm_notification, 4);
        sViewsWithIds.put(R.id.linearLayout, 5);
        sViewsWithIds.put(R.id.iv_provider_logo_std, 6);
        sViewsWithIds.put(R.id.iv_provider_logo_custom, 7);
        sViewsWithIds.put(R.id.tv_date, 8);
        sViewsWithIds.put(R.id.tv_header, 9);
        sViewsWithIds.put(R.id.ll_content, 10);
        sViewsWithIds.put(R.id.ll_actions, 11);
        sViewsWithIds.put(R.id.ll_button, 12);
        sViewsWithIds.put(R.id.btn_second_action, 13);
        sViewsWithIds.put(R.id.btn_first_action, 14);
        sViewsWithIds.put(R.id.btn_third_action, 15);
        sViewsWithIds.put(R.id.ll_confirm_time_left, 16);
        sViewsWithIds.put(R.id.tv_confirm_time_left, 17);
        sViewsWithIds.put(R.id.btn_close, 18);
        sViewsWithIds.put(R.id.tv_confirm_doc_counter, 19);
        sViewsWithIds.put(R.id.pb_load, 20);
    }

    public ActivityConfirmNotificationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 21 slots, 0 to 20. This must stay above the highest slot in the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ActivityConfirmNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument must line up with the base constructor's parameter order. For example,
        // btnClose comes first and is taken from slot 18.
        super(bindingComponent, root, 0
                , (TextView) bindings[18]
                , (TextView) bindings[14]
                , (TextView) bindings[13]
                , (TextView) bindings[15]
                , (ImageView) bindings[7]
                , (CircularImageView) bindings[6]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[16]
                , (LinearLayout) bindings[10]
                , (ContentLoadingProgressBar) bindings[20]
                , (RelativeLayout) bindings[2]
                , (Toolbar) bindings[4]
                , (TextView) bindings[19]
                , (TextView) bindings[17]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[1]
        );
        this.rootLayout = (ScrollView) bindings[0];
        this.rootLayout.setTag(null);
        // tvSubtitle is found by tag rather than id. Clearing the tag leaves it free after lookup.
        this.tvSubtitle.setTag(null);
        // Tags the root view with this binding so the binding can be recovered from that view.
        setRootTag(root);
        // Queues the first pass so tvSubtitle visibility is set without any external call.
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and reset under the lock, so a concurrent invalidateAll is not lost.
        synchronized (this) {
            // Copying the flags first lets the view update below run outside the lock.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bit 0x1 is the only flag, so every pass that follows an invalidateAll runs this again.
        // With isStd false the subtitle is gone, and with isStd true it is visible.
        if ((dirtyFlags & 0x1L) != 0) {
            // Visibility follows the isStd resource for the current configuration. Nothing else in
            // this binding changes it.
            ViewExtensionsKt.setVisibleOrGone(this.tvSubtitle, this.tvSubtitle.getResources().getBoolean(R.bool.isStd));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until a pass clears the flags, and true again after each
            // invalidateAll.
            return this.mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags rather than ORing them, which loses nothing while 0x1 is the
            // only bit.
            this.mDirtyFlags = 0x1L;
        }
        // Only schedules the pass, and the flags stay set until executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so any id and value are accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so a field change never marks the binding dirty.
        return false;
    }
}
