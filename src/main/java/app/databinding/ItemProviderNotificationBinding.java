/*
 * Abstract binding base for a profile row. It exposes thirteen views as final fields set once in
 * the constructor: the name, count, last-message, icon and subtitle texts, the logo, three status
 * icons, and the counter and layout containers. It also keeps a last-message string and a Sender
 * value. The two abstract setters are left for a subclass to implement, storing these values and
 * deciding how they reach the views.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mikhaellopez.circularimageview.CircularImageView;
import messaging.Sender;

/**
 * Views of a profile row and the two values bound into them: a last-message string and a
 * notification item.
 */
public abstract class ItemProviderNotificationBinding extends ViewDataBinding {
    public final LinearLayout contentLayout;

    public final ImageView counterBackground;

    public final RelativeLayout counterContainer;

    public final ImageView addOffIcon;

    /**
     * The layout must declare the CircularImageView widget at this slot, or the subclass cast
     * fails.
     */
    public final CircularImageView logoImage;

    public final ImageView blockedIcon;

    public final ImageView volumeOffIcon;

    public final LinearLayout statusContainer;

    public final TextView nameText;

    public final TextView countText;

    public final TextView lastMessageText;

    public final TextView iconText;

    public final TextView subtitleText;

    protected String lastMessage;

    /**
     * Typed Sender although named notification; setNotification() takes the same type.
     */
    protected Sender notification;

    /**
     * Argument order must match the field order below. Several ImageView and TextView arguments
     * share a type, so a swap compiles and binds the wrong view.
     */
    protected ItemProviderNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout contentlayout
            , ImageView counterbackground
            , RelativeLayout countercontainer
            , ImageView addofficon
            , CircularImageView logoimage
            , ImageView blockedicon
            , ImageView volumeofficon
            , LinearLayout statuscontainer
            , TextView nametext
            , TextView counttext
            , TextView lastmessagetext
            , TextView icontext
            , TextView subtitletext
    ) {
        // Each view is stored exactly as given; nothing here checks for null, so a null argument
        // stays null in its field.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentlayout;
        this.counterBackground = counterbackground;
        this.counterContainer = countercontainer;
        this.addOffIcon = addofficon;
        this.logoImage = logoimage;
        this.blockedIcon = blockedicon;
        this.volumeOffIcon = volumeofficon;
        this.statusContainer = statuscontainer;
        this.nameText = nametext;
        this.countText = counttext;
        this.lastMessageText = lastmessagetext;
        this.iconText = icontext;
        this.subtitleText = subtitletext;
    }
    /**
     * Declared abstract, so each subclass decides whether a new value schedules a rebind.
     */
    public abstract void setLastMessage(String LastMessage);

    public abstract void setNotification(Sender Notification);

}
