/*
 * Abstract binding base with no view fields or variables; the constructor only forwards the
 * component, root and field count to the superclass.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Base with no exposed views, for layouts where only the root exists.
 */
public abstract class FragmentWarningBinding extends ViewDataBinding {
    protected FragmentWarningBinding(Object bindingComponent,
        View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
