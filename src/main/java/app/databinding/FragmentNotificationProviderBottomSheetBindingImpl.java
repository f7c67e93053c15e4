/*
 * Chooses the text and icon for the mute, block and block-ad rows from whether itemId appears in
 * each of menu's three status lists. setMenu, setItemId and invalidateAll store their value, raise
 * a dirty bit under the lock and request a rebind. The later executeBindings pass takes and clears
 * the bits, reads both variables once and rewrites all three rows. setVariable routes ids 5 and 6
 * to the two setters, so generic binding code and direct calls take the same path. No expression
 * touches the four row layouts.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrinia.mobile.vestochka.R;

import java.util.List;

import messaging.ActionGroups;

/**
 * Bit layout of mDirtyFlags: 0x1 is itemId, 0x2 is menu and 0x4 is invalidateAll. Any of the three
 * (mask 0x7) rebuilds all three rows.
 */
public class FragmentNotificationProviderBottomSheetBindingImpl extends FragmentNotificationProviderBottomSheetBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts fully dirty. The constructor's invalidateAll then sets exactly 0x4.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    /**
     * Each row pairs an icon view with a text view. volumeView, blockView and blockAdView get
     * their icon as a background, and the matching text views get the label.
     */
    private final TextView volumeView;
    private final TextView muteTextView;
    private final TextView blockView;
    private final TextView blockTextView;
    private final TextView blockAdView;
    private final TextView blockAdTextView;
    static {
        // Slots 1 to 6 are the six TextViews found by tag, and slot 0 is the root. The four row
        // layouts take slots 7 to 10, which the constructor passes in block, block-ad,
        // clear-history, volume order.
        sViewsWithIds.put(R.id.linear_layout_clear_history, 7);
        sViewsWithIds.put(R.id.linear_layout_volume_off, 8);
        sViewsWithIds.put(R.id.linear_layout_block, 9);
        sViewsWithIds.put(R.id.linear_layout_block_ad, 10);

    }

    public FragmentNotificationProviderBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 slots, 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentNotificationProviderBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[8]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // These six TextViews are located by tag. Each tag is cleared once the view is held in a
        // field.
        this.volumeView = (TextView) bindings[1];
        this.volumeView.setTag(null);
        this.muteTextView = (TextView) bindings[2];
        this.muteTextView.setTag(null);
        this.blockView = (TextView) bindings[3];
        this.blockView.setTag(null);
        this.blockTextView = (TextView) bindings[4];
        this.blockTextView.setTag(null);
        this.blockAdView = (TextView) bindings[5];
        this.blockAdView.setTag(null);
        this.blockAdTextView = (TextView) bindings[6];
        this.blockAdTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the bits and zeroing them under one lock means a setter that runs afterwards
        // leaves its bits for a fresh pass instead of having them lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Copy the variables once, so one pass works from a single consistent pair even if a
        // setter runs meanwhile.
        Integer itemId = this.itemId;
        ActionGroups menu = this.menu;

        // These stay null only when no bit in 0x7 is set. The write block below is skipped in that
        // case too, so they are never pushed to a view as null.
        String muteTextViewBootstrapGetString = null;
        Drawable muteTextViewBootstrapGetDrawable = null;
        Drawable blockViewBootstrapGetDrawable = null;
        String blockTextViewBootstrapGetString = null;
        String blockAdTextViewBootstrapGetString1 = null;
        Drawable blockAdViewBootstrapGetDrawable = null;

        // Stay false when menu is null. The rows then show the mute, block and block-ad choices.
        boolean menuGetThirdGroupJavaLangIntegerList = false;
        boolean menuGetFirstGroupJavaLangIntegerList = false;
        boolean menuGetSecondGroupJavaLangIntegerList = false;

        // Every dirty bit the setters and invalidateAll raise lies within 0x7, so this branch runs
        // on any pass that has pending work.
        if ((dirtyFlags & 0x7L) != 0) {
            if (menu != null) {
                // The first group selects the mute row, the second the block row, and the third
                // the block-ad row. A null list counts as not containing the item.
                List<Integer> blockAdList = menu.getAdBlockedStatuses();
                List<Integer> muteList = menu.getMutedStatuses();
                List<Integer> blockList = menu.getBlockedStatuses();
                // contains uses equals, so a boxed value matches by number: itemId 7 matches an
                // entry of 7 whatever the Integer instance. A null itemId matches only a list that
                // holds null.
                menuGetThirdGroupJavaLangIntegerList = blockAdList != null ? blockAdList.contains(itemId) : false;
                menuGetFirstGroupJavaLangIntegerList = muteList != null ? muteList.contains(itemId) : false;
                menuGetSecondGroupJavaLangIntegerList = blockList != null ? blockList.contains(itemId) : false;
            }

            if ((dirtyFlags & 0x7L) != 0) {
                if (menuGetThirdGroupJavaLangIntegerList) {
                    // These bits record which branch each group took. They are set only on the
                    // local copy and never reach mDirtyFlags.
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (menuGetFirstGroupJavaLangIntegerList) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (menuGetSecondGroupJavaLangIntegerList) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x2000L;
                }
            }

            // Item in the third group means it is already ad-blocked, so offer unblock. Otherwise
            // offer block.
            if (menuGetThirdGroupJavaLangIntegerList) {
                blockAdTextViewBootstrapGetString1 = this.blockAdTextView.getResources().getString(R.string.bottom_sheet_menu_unblock_ad);
                // The drawable is looked up through the view's own context, so that context's
                // theme applies.
                blockAdViewBootstrapGetDrawable = ContextCompat.getDrawable(this.blockAdView.getContext(), R.drawable.ic_bottom_sheet_unblock_ad);
            } else {
                blockAdTextViewBootstrapGetString1 = this.blockAdTextView.getResources().getString(R.string.bottom_sheet_menu_block_ad);
                blockAdViewBootstrapGetDrawable = ContextCompat.getDrawable(this.blockAdView.getContext(), R.drawable.ic_bottom_sheet_block_ad);
            }

            // Example: itemId 7 in the first group gives the volume-on icon and the unmute text.
            // If it is absent, the volume-off icon and mute text are used.
            muteTextViewBootstrapGetDrawable = ContextCompat.getDrawable(this.volumeView.getContext(), menuGetFirstGroupJavaLangIntegerList ? R.drawable.ic_bottom_sheet_volume_on : R.drawable.ic_bottom_sheet_volume_off);
            muteTextViewBootstrapGetString = menuGetFirstGroupJavaLangIntegerList ? this.muteTextView.getResources().getString(R.string.bottom_sheet_menu_unmute) : this.muteTextView.getResources().getString(R.string.bottom_sheet_menu_mute);
            // Example: if the blocked list is [3, 7] and itemId is 7, the block row shows unblock
            // with the unblock-helper icon; itemId 4 gives block and the block icon.
            blockTextViewBootstrapGetString = menuGetSecondGroupJavaLangIntegerList ? this.blockTextView.getResources().getString(R.string.bottom_sheet_menu_unblock) : this.blockTextView.getResources().getString(R.string.bottom_sheet_menu_block);
            blockViewBootstrapGetDrawable = ContextCompat.getDrawable(this.blockView.getContext(), menuGetSecondGroupJavaLangIntegerList ? R.drawable.ic_bottom_sheet_unblock_helper : R.drawable.ic_bottom_sheet_block);

        }
        // Texts and icons are applied in one place, so all three rows always change together.
        if ((dirtyFlags & 0x7L) != 0) {
            // The icon replaces whatever background the layout declared for this view.
            ViewBindingAdapter.setBackground(this.volumeView, muteTextViewBootstrapGetDrawable);
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so a
            // repeated pass with the same state causes no text update.
            TextViewBindingAdapter.setText(this.muteTextView, muteTextViewBootstrapGetString);
            ViewBindingAdapter.setBackground(this.blockView, blockViewBootstrapGetDrawable);
            TextViewBindingAdapter.setText(this.blockTextView, blockTextViewBootstrapGetString);
            ViewBindingAdapter.setBackground(this.blockAdView, blockAdViewBootstrapGetDrawable);
            TextViewBindingAdapter.setText(this.blockAdTextView, blockAdTextViewBootstrapGetString1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass, and after any setter or invalidateAll
            // until the next pass.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void setMenu(ActionGroups menu) {
        // Assigned before the flag is raised, so the pass triggered by the flag sees the new menu.
        this.menu = menu;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        // 5 is the id that setVariable maps to menu. Observers of that property are told before
        // the rows are rebuilt.
        notifyPropertyChanged(5);
        // Only schedules a pass. The rows update later, not before this returns.
        super.requestRebind();
    }

    @Override
    public void setItemId(Integer itemId) {
        // Same order as setMenu: value first, then bit 0x1.
        this.itemId = itemId;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // 6 is the id that setVariable maps to itemId.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces, rather than ORs, the pending bits. Bit 0x4 alone still falls inside the
            // 0x7 mask, so every row is rebuilt.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows this binding did not take the value.
        if (5 == variableId) {
            // A null passes the cast and clears the menu; a value of another type throws
            // ClassCastException.
            setMenu((ActionGroups) variable);
        } else if (6 == variableId) {
            // A null clears itemId, which then matches only a list entry that is itself null.
            setItemId((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is watched and this always returns false.
        return false;
    }
}
