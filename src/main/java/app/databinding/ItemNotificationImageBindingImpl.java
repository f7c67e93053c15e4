/*
 * Binds a message string into the message TextView. setMessage() stores the text, ORs in bit 0x1
 * and requests a rebind, and invalidateAll() sets 0x4. executeBindings() swaps the flags to zero
 * under the lock and writes the text when either bit is present. setVariable() forwards only the
 * message id.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.databinding.adapters.TextViewBindingAdapter;
import com.melrinia.mobile.vestochka.R;

/**
 * Writes the message string into the message view. Bit 0x1 marks a new message, 0x4 a forced
 * rebind; 0x5 covers both.
 */
public class ItemNotificationImageBindingImpl extends ItemNotificationImageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The image view is found by id in slot 2; the container is slot 0 and the message view
        // slot 1.
        sViewsWithIds.put(R.id.image_view_notification_message, 2);
    }

    /**
     * Starts at -1, so a pass is pending from construction; the constructor's invalidateAll() then
     * narrows the flags to 0x4.
     */
    private long dirtyFlags = -1;

    public ItemNotificationImageBindingImpl(android.databinding.DataBindingComponent component, View view) {
        // Three slots: the container, the message view and the image view.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }
    private ItemNotificationImageBindingImpl(android.databinding.DataBindingComponent component, View view, Object[] objs) {
        super(component, view, 0
                , (ImageView) objs[2]
                , (RelativeLayout) objs[0]
                , (TextView) objs[1]
        );
        // The container is the root view here.
        this.container.setTag(null);
        // Clears the binding tag that mapBindings used to find slot 1.
        this.messageView.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroing inside the lock means a setMessage that lands after this point keeps its 0x1
            // bit and gets its own pass.
            this.dirtyFlags = 0;
        }
        String message = this.message;

        // Before any setMessage call, the forced pass hands a null message to the text adapter.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.messageView, message);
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


    @Override
    public void setMessage(String Message) {
        this.message = Message;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Sends a fixed property id to listeners, then schedules the rebind that writes the text.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (com.melrinia.mobile.vestochka.BR.message == variableId) {
            setMessage((String) variable);
        }
        else {
            // Any other id is not taken and reported with false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark the binding dirty.
        return false;
    }
}
