/*
 * Holds six views of the notification providers layout as public final fields. The generated
 * subclass supplies them in the protected constructor's parameter order. The constructor passes
 * the component, root and field count to ViewDataBinding before storing each view once.
 */
package app.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

/**
 * Base exposing an app bar, empty-message layout, progress bar, list, content layout and toolbar.
 * The subclass passes them in this parameter order, and each is assigned once.
 */
public abstract class ActivityNotificationProvidersBinding extends android.databinding.ViewDataBinding {
  public final AppBarLayout appBar;
  public final LinearLayout emptyMessage;
  public final ProgressBar progressBar;
  public final RecyclerView recyclerView;
  public final RelativeLayout contentLayout;
  public final Toolbar toolbar;

  /**
   * Parameter order differs from slot order: the subclass maps slots 1, 5, 3, 2, 0, 4 onto these
   * six parameters.
   */
  protected ActivityNotificationProvidersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, LinearLayout emptyMessage, ProgressBar progressBar,
      RecyclerView recyclerView, RelativeLayout contentLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.emptyMessage = emptyMessage;
    this.progressBar = progressBar;
    // The subclass sets this list's visibility from the same resource as appBar.
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
  }
}
