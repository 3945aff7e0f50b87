/*
 * Concrete data binding for the notification settings layout, which declares no variables and no
 * bound expressions. The static table assigns each view id a slot number. mapBindings fills an
 * array of that size from the view tree, and the private constructor passes each slot, cast to its
 * widget type, to the superclass. A single dirty-flag word follows the usual cycle: invalidateAll
 * sets it and asks for a rebind, hasPendingBindings reports whether it is nonzero, and
 * executeBindings clears it without changing any view.
 */
package lib.bible.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.bible.R;

public class ActivityNotificationSettingBindingImpl extends ActivityNotificationSettingBinding  {

    /**
     * sIncludes is null because this layout has no included layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to a slot from 1 to 21. Slot 0 is kept for the root, which is found
        // without an id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_setting_title, 1);
        sViewsWithIds.put(R.id.pray_setting_main, 2);
        sViewsWithIds.put(R.id.header_noti1, 3);
        sViewsWithIds.put(R.id.favorite_layout, 4);
        sViewsWithIds.put(R.id.image_item_setting_icon1, 5);
        sViewsWithIds.put(R.id.favorite_title, 6);
        sViewsWithIds.put(R.id.favorite_desc, 7);
        sViewsWithIds.put(R.id.default_btn, 8);
        sViewsWithIds.put(R.id.header_noti2, 9);
        sViewsWithIds.put(R.id.pray_setting_layout, 10);
        sViewsWithIds.put(R.id.image_item_setting_icon2, 11);
        sViewsWithIds.put(R.id.pray_title, 12);
        sViewsWithIds.put(R.id.pray_desc, 13);
        sViewsWithIds.put(R.id.check_pray_toggle, 14);
        sViewsWithIds.put(R.id.header_noti3, 15);
        sViewsWithIds.put(R.id.emotion_setting_layout, 16);
        sViewsWithIds.put(R.id.image_item_setting_icon3, 17);
        sViewsWithIds.put(R.id.emotion_title, 18);
        sViewsWithIds.put(R.id.emotion_desc, 19);
        sViewsWithIds.put(R.id.check_emotion_toggle, 20);
        sViewsWithIds.put(R.id.button_close, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityNotificationSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size: the root in slot 0 plus 21 id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityNotificationSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means no observable local fields are tracked. The casts follow the superclass
        // parameter order, not slot order: the first argument is slot 21 (button_close), then the
        // check boxes in slots 20 and 14.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[21]
            , (android.widget.CheckBox) bindings[20]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[12]
            );
        // Slot 0 holds the root LinearLayout that mapBindings found.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag read during mapping before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only while holding this object's lock, so invalidation
        // and execution on different threads see a consistent value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings. With no expressions, that only clears the flag
        // again.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every variableId and stores nothing, since the layout declares no
            // variables.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because there are no observed fields whose changes would need a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole pass, because no view depends on any bound value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
