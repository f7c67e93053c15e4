/*
 * Binds a notification card: the title string goes into the description view and the preview
 * Spanned into the footer. Each setter stores its value, ORs in its dirty bit and requests a
 * rebind. executeBindings() then takes and clears the bits under the lock and rewrites only the
 * views whose masks match. setVariable() routes by variable id to these setters; the item is kept
 * but never shown.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.databinding.adapters.TextViewBindingAdapter;
import com.melrinia.mobile.vestochka.R;

/**
 * Binds title to the description view and preview to the footer, each only when its own bit or the
 * full-rebind bit is set.
 */
public class ItemNotificationBindingImpl extends ItemNotificationBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    // bit 0x1: title, bit 0x4: preview, bit 0x8: full rebind
    private long dirtyFlags = -1L;

    static {
        // Only the content layout and the image are found by id. Slots 0 to 2, the card and the
        // two text views, come from binding tags.
        viewIds.put(R.id.relative_layout_content, 3);
        viewIds.put(R.id.image_view_preview, 4);
    }

    public ItemNotificationBindingImpl(DataBindingComponent component, View root) {
        // Five slots, indices 0 to 4, one for each view the constructor reads.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, includes, viewIds));
    }

    private ItemNotificationBindingImpl(
            DataBindingComponent bindingComponent
            , View root
            , Object[] bindings) {
        // Slot 1 goes to footer and slot 2 to description. Both are TextViews, so swapping them
        // still compiles but shows each text in the other view.
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (ImageView) bindings[4]
                , (RelativeLayout) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]);
        // Clears the binding tags on the views found by tag, now that they are held.
        this.card.setTag(null);
        this.description.setTag(null);
        this.footer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Sets only the full-rebind bit. Both masks in executeBindings() include it, so both texts are
            // written.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock. A setter called during the write adds its bit for the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Both values are read after the lock is released. A setter racing this pass may already
        // show its new value here, and its bit then schedules a second pass.
        java.lang.String title = this.title;
        android.text.Spanned preview = this.preview;

        // 0xc is preview 0x4 plus full 0x8. A setTitle alone gives 0x1, which skips this and
        // writes only the description.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.footer, preview);
        }
        // 0x9 is title 0x1 plus full 0x8, so a setPreview alone gives 0x4 and leaves the
        // description as it is.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.description, title);
        }
    }
    @Override
    public void setTitle(java.lang.String Title) {
        // The field is set before the flag, so a pass that sees the bit also sees the new value.
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners with a fixed property id before scheduling the rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setPreview(android.text.Spanned Preview) {
        this.preview = Preview;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setItem(messaging.Notification Item) {
        // Only stored; no bit is set, so changing the item does not schedule a rebind.
        this.item = Item;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (com.melrinia.mobile.vestochka.BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (com.melrinia.mobile.vestochka.BR.preview == variableId) {
            setPreview((android.text.Spanned) variable);
        }
        else if (com.melrinia.mobile.vestochka.BR.item == variableId) {
            setItem((messaging.Notification) variable);
        }
        else {
            // An id matching none of the three names returns false, so the variable is reported as
            // not taken.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never mark anything dirty.
        return false;
    }
}
