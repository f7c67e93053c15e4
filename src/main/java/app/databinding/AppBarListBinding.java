package app.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.d_2;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.nav.ViewExtensionsKt;
import com.melrinia.mobile.vestochka.R;

/**
 * Binding whose only bound values are the visibilities of the app bar, progress bar and list, read
 * from boolean resources.
 */
public class AppBarListBinding extends AppBarListBaseBinding  {

    private static final ViewDataBinding.j_2 includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    private long dirtyFlags = -1L;

    static {
        // Slots 4 and 5 must agree with the casts for the toolbar and empty message below. Slots 0
        // to 3 are read there too.
        viewIds.put(R.id.toolbar_notification_provider, 4);
        viewIds.put(R.id.linear_layout_empty_message, 5);
    }

    public AppBarListBinding(d_2 component, View root) {
        // Length 6 is one more than the highest slot read, 5.
        this(component, root, ViewDataBinding.q(component, root, 6, includes, viewIds));
    }

    private AppBarListBinding(
            d_2 bindingComponent
            , View root
            , Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[1]
                , (LinearLayout) bindings[5]
                , (ProgressBar) bindings[3]
                , (RecyclerView) bindings[2]
                , (RelativeLayout) bindings[0]
                , (Toolbar) bindings[4]);
        this.appBar.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.contentLayout.setTag(null);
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
            dirtyFlags = 0x1L;
        }
        t();
    }

    @Override
    protected void h() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, then write the views outside it. A markDirty arriving
            // meanwhile keeps its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 0x1 is tested, and only markDirty or the -1L start sets it. These lines
        // therefore run on the first rebind and after each markDirty.
        if ((dirtyFlags & 0x1L) != 0) {
            // visibility depends on the build flavour resources
            boolean booleanValue1 = appBar.getResources().getBoolean(R.bool.isStd);
            ViewExtensionsKt.setVisibleOrGone(this.appBar, booleanValue1);
            boolean booleanValue0 = progressBar.getResources().getBoolean(R.bool.isCustom);
            ViewExtensionsKt.setVisibleOrGone(this.progressBar, booleanValue0);
            boolean booleanValue = recyclerView.getResources().getBoolean(R.bool.isStd);
            ViewExtensionsKt.setVisibleOrGone(this.recyclerView, booleanValue);}
    }
}
