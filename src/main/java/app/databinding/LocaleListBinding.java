package app.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.d_2;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.melrinia.mobile.vestochka.R;

/**
 * Binding for a FrameLayout holding the locale RecyclerView. Nothing is bound; only the list view
 * is exposed.
 */
public class LocaleListBinding extends RecyclerBaseBinding  {

    private static final ViewDataBinding.j_2 includes = null;
    private static final SparseIntArray viewIds  = new android.util.SparseIntArray();
    // views
    private final FrameLayout rootLayout;

    private long dirtyFlags = -1L;

    static {
        // Slot 1 must match the cast to RecyclerView below.
        viewIds.put(R.id.rv_locale_list, 1);
    }

    public LocaleListBinding(d_2 component, View root) {
        // Length 2: slot 0 is the root FrameLayout and slot 1 the list.
        this(component, root, ViewDataBinding.q(component, root, 2, includes, viewIds));
    }

    private LocaleListBinding(d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,0
          , (RecyclerView) bindings[1]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        u(root);
        // Sets only bit 0x1, overwriting the -1L start value.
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
            dirtyFlags = 0x1L;
        }
        t();
    }
    @Override
    protected void h() {
        // There are no bound values, so clearing the flags is the whole rebind.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

}
