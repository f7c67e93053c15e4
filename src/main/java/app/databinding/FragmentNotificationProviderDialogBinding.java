/*
 * Abstract data-binding base for a layout that exposes no views or variables; its constructor only
 * forwards the component, root and field count.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binds only the root view, with no child view fields or variables.
 */
public abstract class FragmentNotificationProviderDialogBinding extends ViewDataBinding {
    protected FragmentNotificationProviderDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
