/*
 * Holds the settings screen's app bar, content frame and toolbar as public final fields. A
 * generated subclass passes them to the protected constructor, which hands the component, root and
 * field count to ViewDataBinding first.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Base exposing an app bar, a container frame and a toolbar. Each field is assigned once from the
 * subclass's lookups.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final FrameLayout container;
    public final Toolbar toolbar;
    protected ActivitySettingsBinding(Object bindingComponent,
        View root, int localFieldCount, AppBarLayout appBar,
        FrameLayout container, Toolbar toolbar) {
        // Must run before the field assignments, as the language requires.
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.container = container;
        this.toolbar = toolbar;
    }
}
