package app.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.d_2;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Same shape as RootRelativeBinding but on PlainBaseBinding: a root RelativeLayout only, with no
 * bound values.
 */
public class SimpleRelativeBinding extends PlainBaseBinding  {

    private static final ViewDataBinding.j_2 includes = null;
    private static final SparseIntArray viewIds = null;
    // views
    private final RelativeLayout rootLayout;

    /**
     * Starts with every bit set, so n() is true before the first rebind.
     */
    private long dirtyFlags = -1L;
    public SimpleRelativeBinding(d_2 bindingComponent, View root) {
        // Only slot 0 is read, hence length 1 and null viewIds.
        this(bindingComponent, root, ViewDataBinding.q(bindingComponent, root, 1, includes, viewIds));
    }
    private SimpleRelativeBinding(d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,0
          );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        u(root);
        // Last step, after the root field is assigned.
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
        synchronized(this) {
            // Nothing is bound, so the rebind only resets the flags.
            dirtyFlags = 0;
        }
    }

}
