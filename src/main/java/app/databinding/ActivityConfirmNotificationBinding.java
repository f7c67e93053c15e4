/*
 * Declares the views of the confirmation notification screen for a binding subclass to fill. The
 * subclass finds the views, casts them and passes them to the protected constructor. That
 * constructor first hands the binding component, root and local field count to ViewDataBinding and
 * then copies each view into its public final field. Views are reached only through these fields,
 * and nothing here sets text or visibility.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Holds the twenty views of the confirmation notification screen. All are final and fixed when the
 * base constructor runs.
 */
public abstract class ActivityConfirmNotificationBinding extends ViewDataBinding {
    /**
     * Filled from the first view argument, which ActivityConfirmNotificationBindingImpl takes from
     * slot 18.
     */
    public final TextView btnClose;
    public final TextView btnFirstAction;
    public final TextView btnSecondAction;
    public final TextView btnThirdAction;
    /**
     * The custom logo is a plain ImageView and the standard logo is a CircularImageView, so
     * swapping these two fails to compile.
     */
    public final ImageView ivProviderLogoCustom;
    public final CircularImageView ivProviderLogoStd;
    public final LinearLayout linearLayout;
    public final LinearLayout llActions;
    public final LinearLayout llButton;
    public final LinearLayout llConfirmNotification;
    public final LinearLayout llConfirmTimeLeft;
    public final LinearLayout llContent;
    /**
     * pbLoad, rlMain and toolbarConfirmNotification each have a type that no other parameter has,
     * so misplacing one of them fails to compile.
     */
    public final ContentLoadingProgressBar pbLoad;
    public final RelativeLayout rlMain;
    public final Toolbar toolbarConfirmNotification;
    public final TextView tvConfirmDocCounter;
    public final TextView tvConfirmTimeLeft;
    public final TextView tvDate;
    public final TextView tvHeader;
    /**
     * The last parameter, which ActivityConfirmNotificationBindingImpl fills from slot 1, a view
     * found by tag.
     */
    public final TextView tvSubtitle;

    /**
     * Parameters follow the field declaration order, not the layout order. Thirteen share types
     * with others (eight TextViews, five LinearLayouts), so a swapped argument compiles and
     * silently binds the wrong view. The subclass must pass each slot in exactly this sequence.
     */
    protected ActivityConfirmNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             TextView btnClose, TextView btnFirstAction, TextView btnSecondAction, TextView btnThirdAction, ImageView ivProviderLogoCustom, CircularImageView ivProviderLogoStd, LinearLayout linearLayout, LinearLayout llActions, LinearLayout llButton, LinearLayout llConfirmNotification, LinearLayout llConfirmTimeLeft, LinearLayout llContent, ContentLoadingProgressBar pbLoad, RelativeLayout rlMain, Toolbar toolbarConfirmNotification, TextView tvConfirmDocCounter, TextView tvConfirmTimeLeft, TextView tvDate, TextView tvHeader, TextView tvSubtitle) {
        // Runs before any field is set, so every field is still unset while ViewDataBinding's
        // constructor runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnFirstAction = btnFirstAction;
        this.btnSecondAction = btnSecondAction;
        this.btnThirdAction = btnThirdAction;
        this.ivProviderLogoCustom = ivProviderLogoCustom;
        this.ivProviderLogoStd = ivProviderLogoStd;
        this.linearLayout = linearLayout;
        this.llActions = llActions;
        this.llButton = llButton;
        this.llConfirmNotification = llConfirmNotification;
        this.llConfirmTimeLeft = llConfirmTimeLeft;
        this.llContent = llContent;
        this.pbLoad = pbLoad;
        this.rlMain = rlMain;
        this.toolbarConfirmNotification = toolbarConfirmNotification;
        this.tvConfirmDocCounter = tvConfirmDocCounter;
        this.tvConfirmTimeLeft = tvConfirmTimeLeft;
        this.tvDate = tvDate;
        this.tvHeader = tvHeader;
        this.tvSubtitle = tvSubtitle;
    }

}
