/*
 * Abstract binding base for a notification card. It exposes the card, image, content layout and
 * two text views as final fields set once in the constructor. It also keeps the title, preview and
 * item values that subclass setters write and executeBindings() reads.
 */
package app.databinding;

import android.support.v7.widget.CardView;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import messaging.Notification;

/**
 * Base for the notification preview card. It holds title, preview and item for the subclass's
 * setters. The shown subclass flags a rebind only for title and preview.
 */
public abstract class ItemNotificationBinding extends android.databinding.ViewDataBinding {
  public final CardView card;
  public final ImageView image;
  public final RelativeLayout contentLayout;
  public final TextView description;
  public final TextView footer;
  protected String title;
  protected Spanned preview;
  protected Notification item;

  /**
   * The subclass passes the views already cast from its mapped array, and the base only stores
   * them.
   */
  protected ItemNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ImageView image, RelativeLayout contentLayout, TextView description,
      TextView footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.image = image;
    this.contentLayout = contentLayout;
    this.description = description;
    this.footer = footer;
  }

  public abstract void setTitle(String title);

  public abstract void setPreview(Spanned preview);

  public abstract void setItem(Notification item);
}
