package app.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.d_2;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.binding.TextBindingAdapter;
import com.melrinia.mobile.vestochka.R;

/**
 * Binds title to the description view and preview to the footer, each only when its own bit or the
 * full-rebind bit is set.
 */
public class CardPreviewBinding extends CardPreviewBaseBinding  {

    private static final ViewDataBinding.j_2 includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    // bit 0x1: title, bit 0x4: preview, bit 0x8: full rebind
    private long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.relative_layout_content, 3);
        viewIds.put(R.id.image_view_preview, 4);
    }

    public CardPreviewBinding(d_2 component, View root) {
        this(component, root, ViewDataBinding.q(component, root, 5, includes, viewIds));
    }

    private CardPreviewBinding(
            d_2 bindingComponent
            , View root
            , Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (ImageView) bindings[4]
                , (RelativeLayout) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]);
        this.card.setTag(null);
        this.description.setTag(null);
        this.footer.setTag(null);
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
            // Sets only the full-rebind bit. Both masks in h() include it, so both texts are
            // written.
            dirtyFlags = 0x8L;
        }
        t();
    }

    @Override
    protected void h() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock. A setter called during the write adds its bit for the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = this.title;
        android.text.Spanned preview = this.preview;

        // 0xc is preview 0x4 plus full 0x8. A setTitle alone gives 0x1, which skips this and
        // writes only the description.
        if ((dirtyFlags & 0xcL) != 0) {
            TextBindingAdapter.setText(this.footer, preview);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextBindingAdapter.setText(this.description, title);
        }
    }
    @Override
    public void setTitle(java.lang.String Title) {
        // The field is set before the flag, so a pass that sees the bit also sees the new value.
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        a(2);
        super.t();
    }
    @Override
    public void setPreview(android.text.Spanned Preview) {
        this.preview = Preview;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        a(1);
        super.t();
    }
    @Override
    public void setItem(messaging.Notification Item) {
        // Only stored; no bit is set, so changing the item does not schedule a rebind.
        this.item = Item;
    }

}
