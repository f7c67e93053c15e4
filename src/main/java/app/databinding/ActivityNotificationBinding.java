/*
 * Holds ten views of the provider list screen as public final fields. A generated subclass finds
 * them in the inflated layout and passes them to the protected constructor. That constructor first
 * forwards the component, root and field count to ViewDataBinding, then stores each view exactly
 * once.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Base exposing the provider list screen's views as final fields. The subclass must pass them in
 * exactly this parameter order. Several share a type, so a swap would still compile.
 */
public abstract class ActivityNotificationBinding extends ViewDataBinding {
    public final FloatingActionButton scrollButton;
    public final FrameLayout container;
    /**
     * logoStd and logoCustom are both ImageViews, so only argument position tells them apart.
     */
    public final ImageView logoStd;
    public final ImageView logoCustom;
    public final CircularImageView avatar;
    public final ContentLoadingProgressBar progressBar;
    public final RecyclerView providerList;
    /**
     * The subclass's executeBindings sets this view's visibility from a boolean resource on each
     * forced pass.
     */
    public final TextView titleText;
    public final LinearLayout contentLayout;
    public final Toolbar toolbar;
    protected ActivityNotificationBinding(Object bindingComponent,
        View root, int localFieldCount, FloatingActionButton scrollButton,
        FrameLayout container, ImageView logoStd, ImageView logoCustom,
        CircularImageView avatar, ContentLoadingProgressBar progressBar,
        RecyclerView providerList, TextView titleText,
        LinearLayout contentLayout, Toolbar toolbar) {
        // super must run before the assignments, so ViewDataBinding receives the root before any
        // field is set.
        super(bindingComponent, root, localFieldCount);
        this.scrollButton = scrollButton;
        this.container = container;
        this.logoStd = logoStd;
        this.logoCustom = logoCustom;
        this.avatar = avatar;
        this.progressBar = progressBar;
        this.providerList = providerList;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
    }
}
