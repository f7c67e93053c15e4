/*
 * Abstract binding base for a card with one text view. It holds the card and subtitle views, set
 * once in the constructor, and the title that the subclass's setTitle() stores before binding it
 * into the subtitle.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

/**
 * Base for a text card. It exposes the subtitle view and stores the title for the subclass setter.
 */
public abstract class ItemNotificationDateBinding extends ViewDataBinding {
    public final CardView card;
    public final TextView subtitle;
    protected String title;
    protected ItemNotificationDateBinding(Object bindingComponent, View root,
        int localFieldCount, CardView card, TextView subtitle) {
        super(bindingComponent, root, localFieldCount);
        this.card = card;
        this.subtitle = subtitle;
    }
    public abstract void setTitle(String title);
}
