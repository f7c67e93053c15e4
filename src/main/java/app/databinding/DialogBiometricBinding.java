/*
 * Holds a dialog layout's cancel button, fingerprint icon, subtitle and title as public final
 * fields. A generated subclass supplies them through the protected constructor, which forwards the
 * component, root and field count to ViewDataBinding first.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cancel button, fingerprint icon and two texts of a dialog layout; binds no data.
 */
public abstract class DialogBiometricBinding extends ViewDataBinding {
    public final Button cancelButton;

    public final ImageView fingerprintIcon;

    public final TextView subtitleText;

    public final TextView titleText;

    /**
     * Subtitle and title are both TextViews; passing them swapped still compiles.
     */
    protected DialogBiometricBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btncancel
            , ImageView fingerprinticon
            , TextView subtitletext
            , TextView titletext
    ) {
        // Must run before the assignments, so the base class has the root before any field is
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = btncancel;
        this.fingerprintIcon = fingerprinticon;
        this.subtitleText = subtitletext;
        this.titleText = titletext;
    }
}
