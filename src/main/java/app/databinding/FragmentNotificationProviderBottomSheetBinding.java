/*
 * Declares the bottom sheet's four menu-row layouts as public final fields and the two bound
 * variables, menu and itemId, as protected state. The constructor stores only the row layouts. The
 * abstract setters are where a subclass records a new value and schedules a rebind, so callers
 * should set the variables through them rather than through the fields.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import messaging.ActionGroups;

/**
 * Holds the four menu rows plus two variables, menu and itemId. Subclasses must refresh the row
 * texts and icons whenever either variable changes.
 */
public abstract class FragmentNotificationProviderBottomSheetBinding extends ViewDataBinding {
    public final LinearLayout blockLayout;
    public final LinearLayout blockAdLayout;
    public final LinearLayout clearHistoryLayout;
    public final LinearLayout volumeOffLayout;
    /**
     * Null until setMenu is called; the shown subclass then treats the item as belonging to no
     * group.
     */
    protected ActionGroups menu;
    /**
     * Boxed and may be null. It is matched against the ActionGroups lists as is.
     */
    protected Integer itemId;

    protected FragmentNotificationProviderBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              LinearLayout blockLayout, LinearLayout blockAdLayout, LinearLayout clearHistoryLayout, LinearLayout volumeOffLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blockLayout = blockLayout;
        this.blockAdLayout = blockAdLayout;
        this.clearHistoryLayout = clearHistoryLayout;
        this.volumeOffLayout = volumeOffLayout;
    }

    public abstract void setMenu(ActionGroups menu);

    public abstract void setItemId(Integer itemId);

}
