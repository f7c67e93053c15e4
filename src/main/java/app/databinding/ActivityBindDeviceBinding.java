/*
 * Declares the views of the phone number screen, which a binding subclass fills in. The subclass
 * looks the views up in the layout and passes them to the protected constructor. That constructor
 * hands the binding component, root and field count to ViewDataBinding and then stores each view
 * in a public final field for the activity to use.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrinia.mobile.vestochka.utils.component.MaskedEditText;

/**
 * Holds the views of the phone number screen. Every field is final and fixed at construction.
 */
public abstract class ActivityBindDeviceBinding extends ViewDataBinding {
    /**
     * Set from the actionButton parameter, which is the second view argument.
     */
    public final Button buttonAction;
    public final MaskedEditText editTextPhoneNumber;
    public final FrameLayout frameErrorLine1;
    public final FrameLayout frameErrorLine2;
    public final ImageView imageView;
    public final ImageView logoImage;
    public final FrameLayout mainContainer;
    public final ContentLoadingProgressBar progressBar;
    public final TextInputLayout textInputLayoutPhoneNumber;
    public final TextView textViewError;
    public final TextView textViewNumber;
    /**
     * Set from developerMenuButton, the first view argument, even though it is declared here after
     * textViewNumber.
     */
    public final Button btnDeveloperMenu;
    /**
     * Set from textViewAgreement, which is the last view argument.
     */
    public final TextView tvAgreement;

    /**
     * developerMenuButton is the first parameter, although its field is declared near the end.
     * Callers must follow this parameter order, not the field order. Two Buttons, three
     * FrameLayouts and three TextViews share types, so a mismatch compiles and binds the wrong
     * view.
     */
    protected ActivityBindDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     Button developerMenuButton, Button actionButton, MaskedEditText editTextPhoneNumber, FrameLayout frameErrorLine1, FrameLayout frameErrorLine2, ImageView imageView, ImageView logoImage, FrameLayout mainContainer, ContentLoadingProgressBar progressBar, TextInputLayout textInputLayoutPhoneNumber, TextView textViewError, TextView textViewNumber, TextView textViewAgreement) {
        // ActivityBindDeviceBindingImpl passes 0 for _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonAction = actionButton;
        this.editTextPhoneNumber = editTextPhoneNumber;
        this.frameErrorLine1 = frameErrorLine1;
        this.frameErrorLine2 = frameErrorLine2;
        this.imageView = imageView;
        this.logoImage = logoImage;
        this.mainContainer = mainContainer;
        this.progressBar = progressBar;
        this.textInputLayoutPhoneNumber = textInputLayoutPhoneNumber;
        this.textViewError = textViewError;
        this.textViewNumber = textViewNumber;
        // Assigned last although it is received first. Moving this line does not change which view
        // the field gets, because only the parameter name decides that.
        this.btnDeveloperMenu = developerMenuButton;
        this.tvAgreement = textViewAgreement;
    }

}
