/*
 * Holds the four search-toolbar views as public final fields, assigned once by the constructor
 * from arguments that a subclass supplies after finding the views.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Search toolbar views: the placeholder text field, back image, toolbar layout and toolbar; binds
 * no data.
 */
public abstract class FragmentEditorTextBinding extends ViewDataBinding {
    /**
     * Nothing in the binding writes this field's text; callers read and change it directly.
     */
    public final EditText placeholderEditText;

    public final ImageView backImage;

    public final RelativeLayout toolbarLayout;

    public final Toolbar toolbar;

    /**
     * The toolbar field is filled from the parameter named toolbarnotification; pass the arguments
     * in this order.
     */
    protected FragmentEditorTextBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditText edittextplaceholder
            , ImageView imageviewback
            , RelativeLayout relativelayouttoolbar
            , Toolbar toolbarnotification
    ) {
        // ViewDataBinding keeps the root and the local field count; this class only adds the view
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.placeholderEditText = edittextplaceholder;
        this.backImage = imageviewback;
        this.toolbarLayout = relativelayouttoolbar;
        this.toolbar = toolbarnotification;
    }
}
