/*
 * Base binding for a locale list item. It stores the three text views that the subclass finds by
 * id, and passes the root and the tracked-field count on to ViewDataBinding.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

/**
 * Three text views of a flag, title and summary layout. Arguments go flag, summary, title; all are
 * TextViews, so the order is unchecked.
 */
public abstract class ItemSettingsLocaleBinding extends ViewDataBinding {
    public final TextView flagText;

    public final TextView summaryText;

    public final TextView titleText;

    protected ItemSettingsLocaleBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView flagtext
            , TextView summarytext
            , TextView titletext
    ) {
        // The subclass passes 0 here, so no observable field is registered.
        super(_bindingComponent, _root, _localFieldCount);
        this.flagText = flagtext;
        this.summaryText = summarytext;
        this.titleText = titletext;
    }
}
