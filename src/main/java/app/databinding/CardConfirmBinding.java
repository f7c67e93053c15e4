package app.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.d_2;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.binding.TextBindingAdapter;
import com.melrinia.mobile.vestochka.R;

/**
 * Binds the title into labelText; preview and item are only stored.
 */
public class CardConfirmBinding extends CardConfirmBaseBinding  {

    private static final ViewDataBinding.j_2 includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    // bit 0x1: title, bit 0x8: full rebind
    private long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.relative_layout_content, 2);
        viewIds.put(R.id.ll_confirm_content, 3);
        viewIds.put(R.id.tv_header, 4);
        viewIds.put(R.id.ll_content, 5);
    }

    public CardConfirmBinding(d_2 component, View root) {
        // Length 6 is one more than the highest slot read, 5.
        this(component, root, ViewDataBinding.q(component, root, 6, includes, viewIds));
    }

    private CardConfirmBinding(
            d_2 bindingComponent
            , View root
            , Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[5]
                , (RelativeLayout) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[4]);
        this.card.setTag(null);
        this.labelText.setTag(null);
        u(root);
        markDirty();
    }

    @Override
    public boolean n() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void markDirty() {
        synchronized(this) {
            // Full-rebind bit 0x8, which the 0x9 mask in h() matches, so the title is written.
            dirtyFlags = 0x8L;
        }
        t();
    }

    @Override
    protected void h() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock. A setTitle during the write leaves bit 0x1 set for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = this.title;

        // 0x9 is title 0x1 plus full 0x8.
        if ((dirtyFlags & 0x9L) != 0) {
            TextBindingAdapter.setText(this.labelText, title);
        }
    }
    @Override
    public void setTitle(java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        a(2);
        super.t();
    }
    @Override
    public void setPreview(android.text.Spanned Preview) {
        // Only stored; it sets no bit and nothing in h() reads it.
        this.preview = Preview;
    }
    @Override
    public void setItem(messaging.Notification Item) {
        this.item = Item;
    }

}
