/*
 * Exposes the action-menu dialog's four text views as public final fields, set once from the
 * constructor arguments that a subclass supplies after finding the views in the inflated layout.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

/**
 * Holds the four action-menu text views as final fields.
 */
public abstract class FragmentNotificationMenuDialogBinding extends ViewDataBinding {
    public final TextView textViewEdit;
    public final TextView textViewCopy;
    public final TextView textViewDelete;
    public final TextView textViewTitle;

    /**
     * All four parameters are TextViews, so any reordering compiles silently. Keep the order edit,
     * copy, delete, title.
     */
    protected FragmentNotificationMenuDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    TextView textViewEdit, TextView textViewCopy, TextView textViewDelete, TextView textViewTitle) {
        // The base class keeps the root and the local field count; the views are stored after it
        // returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.textViewEdit = textViewEdit;
        this.textViewCopy = textViewCopy;
        this.textViewDelete = textViewDelete;
        this.textViewTitle = textViewTitle;
    }

}
