/*
 * Exposes the complaint form's views as public final fields that callers reach through a subclass
 * instance. A subclass finds the views and passes them up once through the constructor, which
 * stores each parameter in its field. Nothing is bound or observed here, so the fields do not
 * change after construction.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

/**
 * Views of the complaint form and its toolbar; binds no data.
 */
public abstract class FragmentComplainNotificationBinding extends ViewDataBinding {
    public final Button goButton;

    public final EditText reasonEditText;

    public final ImageView backImage;

    public final FrameLayout mainContainer;

    /**
     * ContentLoadingProgressBar waits before showing and stays shown for a minimum time, so very
     * short operations may never display it.
     */
    public final ContentLoadingProgressBar progressBar;

    public final RelativeLayout toolbarLayout;

    public final Spinner themeSpinner;

    public final Toolbar notificationToolbar;

    /**
     * Fields are assigned from the parameters in this order, so subclasses must pass button,
     * reason field, back image, main container, progress bar, toolbar layout, spinner, toolbar.
     */
    protected FragmentComplainNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button buttoncomplain
            , EditText edittextreason
            , ImageView imageviewback
            , FrameLayout maincontainer
            , ContentLoadingProgressBar progressbar
            , RelativeLayout relativelayouttoolbar
            , Spinner spinnercomplaintheme
            , Toolbar toolbarnotification
    ) {
        // The local field count goes straight to ViewDataBinding; the shown subclass passes 0
        // because it watches no observables.
        super(_bindingComponent, _root, _localFieldCount);
        this.goButton = buttoncomplain;
        this.reasonEditText = edittextreason;
        this.backImage = imageviewback;
        this.mainContainer = maincontainer;
        this.progressBar = progressbar;
        this.toolbarLayout = relativelayouttoolbar;
        this.themeSpinner = spinnercomplaintheme;
        this.notificationToolbar = toolbarnotification;
    }
}
