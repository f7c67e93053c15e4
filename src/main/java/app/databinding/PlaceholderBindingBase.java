package app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binds only the root view, with no child view fields or variables.
 */
public abstract class PlaceholderBindingBase extends ViewDataBinding {
    protected PlaceholderBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
