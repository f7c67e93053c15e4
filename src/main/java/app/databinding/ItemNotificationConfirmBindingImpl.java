/*
 * Binds a confirmation card whose only bound value is the title, written into labelText.
 * setTitle() stores the string, ORs in bit 0x1 and requests a rebind, while invalidateAll(),
 * called from the constructor, sets 0x8 instead. executeBindings() swaps the flags to zero under
 * the lock and writes the title when either bit is present. Preview and item pass through
 * setVariable() into plain fields that no pass reads.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.databinding.adapters.TextViewBindingAdapter;
import com.melrinia.mobile.vestochka.R;

/**
 * Binds the title into labelText; preview and item are only stored.
 */
public class ItemNotificationConfirmBindingImpl extends ItemNotificationConfirmBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    // bit 0x1: title, bit 0x8: full rebind
    private long dirtyFlags = -1L;

    static {
        // Four views are found by id into slots 2 to 5. Slots 0 and 1, the card and labelText,
        // come from binding tags.
        viewIds.put(R.id.relative_layout_content, 2);
        viewIds.put(R.id.ll_confirm_content, 3);
        viewIds.put(R.id.tv_header, 4);
        viewIds.put(R.id.ll_content, 5);
    }

    public ItemNotificationConfirmBindingImpl(DataBindingComponent component, View root) {
        // Length 6 is one more than the highest slot read, 5.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, includes, viewIds));
    }

    private ItemNotificationConfirmBindingImpl(
            DataBindingComponent bindingComponent
            , View root
            , Object[] bindings) {
        // labelText takes slot 1 and valueText slot 4. Both are TextViews, so this order decides
        // which one shows the title.
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[3]
                , (RelativeLayout) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[4]);
        // Clears the binding tags on the card and labelText, the two views mapped by tag.
        this.card.setTag(null);
        this.labelText.setTag(null);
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
            // Full-rebind bit 0x8, which the 0x9 mask in executeBindings() matches, so the title is written.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock. A setTitle during the write leaves bit 0x1 set for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read after the lock is released. A setTitle arriving now may already show here and then
        // cause one more pass through its bit.
        java.lang.String title = this.title;

        // 0x9 is title 0x1 plus full 0x8.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, title);
        }
    }
    @Override
    public void setTitle(java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // A fixed property id is sent to listeners before the rebind is requested.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setPreview(android.text.Spanned Preview) {
        // Only stored; it sets no bit and nothing in executeBindings() reads it.
        this.preview = Preview;
    }
    @Override
    public void setItem(messaging.Notification Item) {
        // Stored only, like the preview: no flag is set and no view reads it.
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
            // Any other id is left unset and reported with false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so field changes are always ignored.
        return false;
    }
}
