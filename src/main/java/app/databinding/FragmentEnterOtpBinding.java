/*
 * Exposes the views of the one-time-code screen as public final fields for the code that drives
 * the screen. A subclass finds the views and hands them to the protected constructor, which stores
 * each one directly. ViewDataBinding receives the component, the root and the local field count.
 * Nothing is bound in this class, so any binding behaviour lives in subclasses.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrinia.mobile.vestochka.utils.component.MaskedEditText;

/**
 * Holds the views of the one-time-code screen. Every field is final and set once in the
 * constructor, so a subclass must have all ten views ready before calling super.
 */
public abstract class FragmentEnterOtpBinding extends ViewDataBinding {
    public final ImageButton backButton;
    public final LinearLayout container;
    public final MaskedEditText editTextOtp;
    /**
     * imageView and logoImage are both ImageViews; the shown subclass shows or hides only
     * logoImage.
     */
    public final ImageView imageView;
    public final ImageView logoImage;
    public final ContentLoadingProgressBar progressBar;
    /**
     * Named resendOtp, but assigned from the constructor parameter resendButton.
     */
    public final Button resendOtp;
    public final TextInputLayout textInputLayoutOtp;
    public final TextView textViewError;
    public final TextView textViewNumber;

    /**
     * Arguments go straight into the fields in this order. Two ImageViews and two TextViews share
     * a type, so a swapped argument still compiles and quietly binds the wrong view.
     */
    protected FragmentEnterOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             ImageButton backButton, LinearLayout container, MaskedEditText editTextOtp, ImageView imageView, ImageView logoImage, ContentLoadingProgressBar progressBar, Button resendButton, TextInputLayout textInputLayoutOtp, TextView textViewError, TextView textViewNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.container = container;
        this.editTextOtp = editTextOtp;
        this.imageView = imageView;
        this.logoImage = logoImage;
        this.progressBar = progressBar;
        this.resendOtp = resendButton;
        this.textInputLayoutOtp = textInputLayoutOtp;
        this.textViewError = textViewError;
        this.textViewNumber = textViewNumber;
    }

}
