/*
 * Binds one profile row: a Sender supplies the short name, the new-notification count and the
 * visibility of the last-message line, while a separate string supplies that line's text. Setters
 * and invalidateAll record bits in dirtyFlags under the instance lock and then call requestRebind.
 * executeBindings later takes and clears those bits in one locked step and writes only the views
 * the bits cover. The constructor maps the inflated views into slots, casts them into the base
 * class fields and forces a first full pass through invalidateAll.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrinia.mobile.vestochka.R;
import com.mikhaellopez.circularimageview.CircularImageView;
import messaging.Sender;

/**
 * Binds a notification item and a last-message string into a profile row. Bit 0x1 marks a new
 * notification, 0x2 a new last message, 0x4 a forced rebind; 0x8 to 0x40 record which branch of
 * the count and emptiness tests ran.
 */
public class ItemProviderNotificationBindingImpl extends ItemProviderNotificationBinding {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slot indices in the array mapBindings returns; the private constructor
     * reads each view back by the same index.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_view_icon, 4);
        sViewsWithIds.put(R.id.image_view_logo, 5);
        sViewsWithIds.put(R.id.content_layout, 6);
        sViewsWithIds.put(R.id.status_container, 7);
        sViewsWithIds.put(R.id.image_view_volume_off, 8);
        sViewsWithIds.put(R.id.image_view_add_off, 9);
        sViewsWithIds.put(R.id.text_view_last_message, 10);
        sViewsWithIds.put(R.id.image_view_status_blocked, 11);
        sViewsWithIds.put(R.id.counter_container, 12);
        // Slots 4 to 13 are found by id; slots 1 to 3 and the root at 0 carry bindings, so 14
        // slots in all.
        sViewsWithIds.put(R.id.counterBackground, 13);
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x4. It is
     * read and written only inside synchronized(this).
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    public ItemProviderNotificationBindingImpl(android.databinding.DataBindingComponent component, View view) {
        // mapBindings walks the view tree once and fills the 14-slot array that the private
        // constructor unpacks.
        this(component, view, ViewDataBinding.mapBindings(component, view, 14, sIncludes, sViewsWithIds));
    }
    private ItemProviderNotificationBindingImpl(android.databinding.DataBindingComponent component, View view, Object[] objs) {
        // Each cast must match the view type in the layout. For example, if slot 13 held anything
        // but an ImageView, construction would throw ClassCastException.
        super(component, view, 0
                , (LinearLayout) objs[6]
                , (ImageView) objs[13]
                , (RelativeLayout) objs[12]
                , (ImageView) objs[9]
                , (CircularImageView) objs[5]
                , (ImageView) objs[11]
                , (ImageView) objs[8]
                , (LinearLayout) objs[7]
                , (TextView) objs[1]
                , (TextView) objs[3]
                , (TextView) objs[2]
                , (TextView) objs[4]
                , (TextView) objs[10]
        );
        this.rootLayout = (LinearLayout) objs[0];
        // Clears the tags that mapBindings used to find these views, so getTag on them returns
        // null afterwards.
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.countText.setTag(null);
        this.lastMessageText.setTag(null);

        // Records this binding on the root view so it can be looked up from that view.
        setRootTag(view);
        // Bit 0x4 passes both the 0x5 and the 0x6 tests, so the first pass writes every bound
        // view.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a setter that runs during the rest
        // of the pass keeps its bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each variable is read once, so every write in this pass uses the same values even if a
        // setter runs meanwhile.
        Sender notification = this.notification;
        String lastMessage = this.lastMessage;

        // These defaults reach the views only under the same 0x5 test that overwrites them, so
        // they are never shown on their own.
        int newNotificationCount = 0;
        String shortName = null;
        boolean countOverNine = false;
        int lastMessageVisibility = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            String notificationLastMessage = null;

            // A null item gives a null name, count 0 and an empty last message: the row shows "0"
            // and hides that text.
            if (notification != null) {
                shortName = notification.getShortName();
                newNotificationCount = notification.getNewNotificationCount();
                notificationLastMessage = notification.getLastMessage();
            }

            // counts above nine are shown as the max_count text
            countOverNine = newNotificationCount > 9;

            boolean lastMessageEmpty = TextUtils.isEmpty(notificationLastMessage);

            if ((dirtyFlags & 0x5L) != 0) {
                // A count of 12 sets 0x10 and a count of 7 sets 0x8; a negative count also takes
                // the 0x8 branch.
                if(countOverNine) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                // The branch bits are set only on the local copy, so they never reach the field or
                // hasPendingBindings.
                if(lastMessageEmpty) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }

            // INVISIBLE keeps the view's space in the layout, unlike GONE.
            lastMessageVisibility = lastMessageEmpty ? View.INVISIBLE : View.VISIBLE;
        }
        String newNotificationCountText = null;
        String countTextValue = null;

        if ((dirtyFlags & 0x8L) != 0) {

            // Only built when the count is nine or less: 7 gives "7", while 12 shows the max_count
            // string instead.
            newNotificationCountText = Integer.toString(newNotificationCount);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A negative count is not over nine, so -2 is shown as "-2". The max_count text is
            // looked up again on every such pass.
            countTextValue = countOverNine ? this.countText.getResources().getString(R.string.max_count) : newNotificationCountText;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null name leaves the view showing empty text.
            TextViewBindingAdapter.setText(this.nameText, shortName);
            TextViewBindingAdapter.setText(this.countText, countTextValue);
            // Visibility follows the item's own last message, but the text comes from
            // setLastMessage, so the two can disagree when only one is updated.
            this.lastMessageText.setVisibility(lastMessageVisibility);
        }
        // 0x6 is 0x2 or 0x4, so the text follows only setLastMessage and forced rebinds, never a
        // new notification.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.lastMessageText, lastMessage);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }


    @Override
    public void setLastMessage(String LastMessage) {
        this.lastMessage = LastMessage;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // 2 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setNotification(Sender Notification) {
        // The item is not observed; changes inside it appear only after this setter or
        // invalidateAll runs again.
        this.notification = Notification;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // 4 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, which drops any pending 0x1 or 0x2 bit; 0x4 already covers
            // both.
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setLastMessage((String) variable);
        } else if (4 == variableId) {
            setNotification((Sender) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
