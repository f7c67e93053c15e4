package app.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.d_2;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrinia.mobile.vestochka.R;
import com.melrinia.mobile.vestochka.view.custom.Numpad;
import com.melrinia.mobile.vestochka.view.custom.PinInput;

/**
 * Binding for PIN entry with two inputs. It exposes the views and binds no values.
 */
public class PinEntryBinding extends PinEntryBaseBinding  {

    private static final ViewDataBinding.j_2 includes = null;
    private static final SparseIntArray viewIds  = new android.util.SparseIntArray();
    // views
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    static {
        // Slot numbers must match the casts in the private constructor: 1 title, 2 and 3 the two
        // inputs, 4 the numpad.
        viewIds.put(R.id.tv_title, 1);
        viewIds.put(R.id.first_pin_input, 2);
        viewIds.put(R.id.second_pin_input, 3);
        viewIds.put(R.id.numpad, 4);
    }

    public PinEntryBinding(d_2 component, View root) {
        // Length 5 covers root slot 0 plus slots 1 to 4.
        this(component, root, ViewDataBinding.q(component, root, 5, includes, viewIds));
    }

    private PinEntryBinding(d_2 bindingComponent, View root, Object[] bindings) {
        // The base order is first input, numpad, second input, title, so the slots go in as 2, 4,
        // 3, 1.
        super(bindingComponent, root,0
          , (PinInput) bindings[2]
          , (Numpad) bindings[4]
          , (PinInput) bindings[3]
          , (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        u(root);
        markDirty();
    }
    @Override
    public boolean n() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void markDirty() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        t();
    }
    @Override
    protected void h() {
        synchronized(this) {
            // No bound values, so clearing the flags is the whole rebind.
            dirtyFlags = 0;
        }
    }

}
