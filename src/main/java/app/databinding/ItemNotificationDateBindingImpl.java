/*
 * Writes a title string into a card's subtitle TextView. setTitle() stores the value, sets bit 0x1
 * and requests a rebind, and invalidateAll() replaces the flags with 0x2. executeBindings() copies
 * and zeroes the flags under the lock and writes the subtitle when either bit is set. The root
 * LinearLayout is kept only so its binding tag can be cleared.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.databinding.adapters.TextViewBindingAdapter;
import com.melrinia.mobile.vestochka.R;

/**
 * Binds the title into the subtitle view. Bit 0x1 marks a new title, bit 0x2 a forced rebind.
 */
public class ItemNotificationDateBindingImpl extends ItemNotificationDateBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 2 in the mapped array; mapBindings gets 3 slots, one more than the highest.
        sViewsWithIds.put(R.id.card_view, 2);
    }

    /**
     * Starts at -1, so hasPendingBindings() is true before the constructor's invalidateAll()
     * narrows the flags to 0x2.
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    public ItemNotificationDateBindingImpl(android.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }
    private ItemNotificationDateBindingImpl(android.databinding.DataBindingComponent component, View view, Object[] objs) {
        // Slot 2, found by id, is the card, slot 1, found by binding tag, is the subtitle, and
        // slot 0 is the root.
        super(component, view, 0
                , (CardView) objs[2]
                , (TextView) objs[1]
        );
        this.subtitle.setTag(null);
        this.rootLayout = (LinearLayout) objs[0];
        this.rootLayout.setTag(null);

        setRootTag(view);
        // The first pass then writes the subtitle even if setTitle is never called.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a concurrent setter schedule a fresh pass
            // rather than lose its bit.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = this.title;

        // 0x3 covers both bits, so either a new title or a forced pass rewrites the subtitle, with
        // null if setTitle was never called.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.subtitle, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that the setters and executeBindings() use.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }


    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than title is left unset and reported with false.
        if (com.melrinia.mobile.vestochka.BR.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }
}
