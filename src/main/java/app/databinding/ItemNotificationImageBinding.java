/*
 * Abstract binding base for a message row. It holds the image view, container and message text
 * view, assigned once in the constructor, and the message string that a subclass's setMessage()
 * stores for the next rebind.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds the image, container and message views of a message layout; the message field is written
 * by a subclass's setMessage before rebinding.
 */
public abstract class ItemNotificationImageBinding extends ViewDataBinding {
    public final ImageView imageView;

    public final RelativeLayout container;

    public final TextView messageView;

    protected String message;

    /**
     * The argument named root becomes the container field, not the binding's root.
     */
    protected ItemNotificationImageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageview
            , RelativeLayout root
            , TextView messageview
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageview;
        this.container = root;
        this.messageView = messageview;
    }
    public abstract void setMessage(String Message);

}
