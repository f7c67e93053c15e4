/*
 * Abstract binding base for a confirmation card. It exposes the card, two linear layouts, a
 * relative layout and two text views as final fields assigned once in the constructor. It also
 * keeps the title, item and preview values that subclass setters write.
 */
package app.databinding;

import android.support.v7.widget.CardView;
import android.text.Spanned;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import messaging.Notification;

/**
 * Base for the confirmation card. It holds title, item and preview for the subclass's setters. In
 * the shown subclass only the title reaches a view; the other two are stored without effect.
 */
public abstract class ItemNotificationConfirmBinding extends android.databinding.ViewDataBinding {
  public final CardView card;
  public final LinearLayout contentLayout;
  public final LinearLayout confirmContent;
  public final RelativeLayout content;
  public final TextView labelText;
  public final TextView valueText;
  protected String title;
  protected Notification item;
  protected Spanned preview;

  /**
   * Arguments must come in exactly this order. The two TextViews and the two LinearLayouts could
   * be swapped without a compile error and would bind the wrong views.
   */
  protected ItemNotificationConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, LinearLayout contentLayout, LinearLayout confirmContent,
      RelativeLayout content, TextView labelText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.contentLayout = contentLayout;
    this.confirmContent = confirmContent;
    this.content = content;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  public abstract void setTitle(String title);

  public abstract void setPreview(Spanned preview);

  public abstract void setItem(Notification item);
}
