package app.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.d_2;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Binding whose layout has just a root RelativeLayout and no bound values, so h() has nothing to
 * write.
 */
public class RootRelativeBinding extends PlaceholderBindingBase  {

    private static final ViewDataBinding.j_2 includes = null;
    private static final SparseIntArray viewIds = null;
    // views
    private final RelativeLayout rootLayout;

    /**
     * Every bit is set, so n() returns true from construction until h() clears the flags.
     */
    private long dirtyFlags = -1L;
    public RootRelativeBinding(d_2 bindingComponent, View root) {
        // Array length 1 because the constructor reads only slot 0, the root layout.
        this(bindingComponent, root, ViewDataBinding.q(bindingComponent, root, 1, includes, viewIds));
    }
    private RootRelativeBinding(d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,0
          );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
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

    /**
     * This replaces the flags rather than ORing into them; 0x1 is the only bit this class uses.
     */
    public void markDirty() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        t();
    }
    @Override
    protected void h() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

}
