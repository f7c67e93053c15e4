/*
 * Abstract binding base that exposes one RecyclerView. The subclass resolves the list from its
 * mapped views and passes it in, and the field is final, so it never changes after construction.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Base for layouts that expose one RecyclerView, which the subclass finds and passes in.
 */
public abstract class FragmentSettingsLocaleListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    protected FragmentSettingsLocaleListBinding(Object bindingComponent,
        View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
