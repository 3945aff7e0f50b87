/*
 * Creates the concrete binding for activity_pray. It finds twenty views by id in one pass over the
 * inflated tree, wraps the two included layouts in their own view bindings, and hands everything
 * to ActivityPrayBinding. The layout declares no variables and no observed fields, so the rebind
 * cycle of invalidateAll, requestRebind and executeBindings only sets and clears one dirty bit and
 * never touches a view.
 */
package lib.bible.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.bible.R;

/**
 * Binding for activity_pray: no variables, views by slot only; the two includes are wrapped in their view bindings.
 */
public class ActivityPrayBindingImpl extends ActivityPrayBinding  {

    /**
     * Null, so no included layout is mapped as a data-binding layout. The include roots come back
     * as plain views in slots 14 and 20 and are wrapped in the constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array mapBindings returns. Slot 0 is the root, so
        // the ids take slots 1 to 20 and the array needs 21 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bg_field, 1);
        sViewsWithIds.put(R.id.image_pray_guide, 2);
        sViewsWithIds.put(R.id.btn_pray_skip, 3);
        sViewsWithIds.put(R.id.container_pray, 4);
        sViewsWithIds.put(R.id.btn_pray_check, 5);
        sViewsWithIds.put(R.id.img_btn_check, 6);
        sViewsWithIds.put(R.id.txt_btn_check, 7);
        sViewsWithIds.put(R.id.emotion_btn_check, 8);
        sViewsWithIds.put(R.id.emotion_text_check, 9);
        sViewsWithIds.put(R.id.btn_pray_delivery, 10);
        sViewsWithIds.put(R.id.icon_pray_delivery, 11);
        sViewsWithIds.put(R.id.text_pray_delivery, 12);
        sViewsWithIds.put(R.id.image_pray_delivery, 13);
        sViewsWithIds.put(R.id.bubble_today_record, 14);
        sViewsWithIds.put(R.id.layout_slider, 15);
        sViewsWithIds.put(R.id.slider_thumb, 16);
        sViewsWithIds.put(R.id.bg_slider_thumb, 17);
        sViewsWithIds.put(R.id.img_slider_thumb, 18);
        sViewsWithIds.put(R.id.ad_layout, 19);
        sViewsWithIds.put(R.id.ad_view, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPrayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 21 passed here must exceed the highest slot in sViewsWithIds (20); a new id needs
        // both a new slot and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityPrayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the first is
        // bindings[19] (R.id.ad_layout) and bindings[1] comes third. A slot stays null when its id
        // is not found, and the two include wrappers turn null into a null field instead of
        // throwing.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (bindings[20] != null) ? lib.page.core.databinding.ContainerBannerBinding.bind((android.view.View) bindings[20]) : null
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageButton) bindings[17]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (bindings[14] != null) ? lib.bible.databinding.BubbleTodayRecordBinding.bind((android.view.View) bindings[14]) : null
            , (androidx.fragment.app.FragmentContainerView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[18]
            , (lib.page.core.ui.slidetounlock.SlideLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            );
        // The root is slot 0, cast to ConstraintLayout; a root of another type throws
        // ClassCastException here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag the root was inflated with, now that mapping has used it.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so a later lookup by view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; with no variables it just means that everything must be
                // rebound.
                mDirtyFlags = 0x1L;
        }
        // Runs after the flag is set, so hasPendingBindings reports true until executeBindings
        // runs.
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered (local field count 0), so no change ever triggers a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flag under the same lock as invalidateAll. No view is updated because there
        // are no expressions.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
