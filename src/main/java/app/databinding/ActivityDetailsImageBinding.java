/*
 * Declares the toolbar views of the image details screen for a binding subclass to fill. The
 * protected constructor passes the binding component, root and field count to ViewDataBinding,
 * then stores the two icons, the relative layout and the toolbar in public final fields.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Holds the toolbar, its root layout and the two side icons, all final.
 */
public abstract class ActivityDetailsImageBinding extends ViewDataBinding {
    public final ImageView imageViewLeft;
    public final ImageView imageViewRight;
    /**
     * A RelativeLayout that ActivityDetailsImageBindingImpl takes from the relative_layout_toolbar
     * id.
     */
    public final RelativeLayout rootRelativeLayout;
    public final Toolbar toolbar;

    /**
     * Both icons are ImageViews, so swapping left and right still compiles. Keep the parameter
     * order.
     */
    protected ActivityDetailsImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ImageView imageViewLeft, ImageView imageViewRight, RelativeLayout rootRelativeLayout, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewLeft = imageViewLeft;
        this.imageViewRight = imageViewRight;
        this.rootRelativeLayout = rootRelativeLayout;
        this.toolbar = toolbar;
    }

}
