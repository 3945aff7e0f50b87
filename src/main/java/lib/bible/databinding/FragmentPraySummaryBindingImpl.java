/*
 * Binds the prayer summary screen's views, including its ten verse lists, export layout and copy,
 * download and share buttons, to typed fields. Construction uses one tree walk: mapBindings puts
 * the root in slot 0 and each id from sViewsWithIds in its listed slot. The private constructor
 * casts those slots into the superclass fields. With no variables or observable fields, binding
 * state is a single dirty bit that invalidateAll sets and executeBindings clears. That bit is read
 * and written only while holding the instance lock.
 */
package lib.bible.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.bible.R;

public class FragmentPraySummaryBindingImpl extends FragmentPraySummaryBinding  {

    /**
     * Null because the layout maps no included layouts; only views found by id fill the array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table read by mapBindings; the number given to an id is the array index its view
     * ends up in.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Uses slots 1 to 55 without gaps, leaving slot 0 for the root, so the array must hold 56
        // entries.
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: btn_pre goes to bindings[1] and btn_next to bindings[2], and both are cast to
        // ImageButton in the private constructor.
        sViewsWithIds.put(R.id.btn_pre, 1);
        sViewsWithIds.put(R.id.btn_next, 2);
        sViewsWithIds.put(R.id.text_pray_title, 3);
        sViewsWithIds.put(R.id.text_date, 4);
        sViewsWithIds.put(R.id.button_quiz_bible, 5);
        sViewsWithIds.put(R.id.text_quiz_bible, 6);
        sViewsWithIds.put(R.id.down_button_quiz_bible, 7);
        sViewsWithIds.put(R.id.layout_pray_scroll, 8);
        sViewsWithIds.put(R.id.layout_pray_export, 9);
        sViewsWithIds.put(R.id.pray_category_name, 10);
        sViewsWithIds.put(R.id.text_pray_verse1_top_title, 11);
        sViewsWithIds.put(R.id.recycler_pray_verse1_top, 12);
        sViewsWithIds.put(R.id.text_pray_content1_title, 13);
        sViewsWithIds.put(R.id.content1_image_field, 14);
        sViewsWithIds.put(R.id.text_pray_content1, 15);
        sViewsWithIds.put(R.id.text_pray_content1_sub, 16);
        sViewsWithIds.put(R.id.text_pray_verse1_content_bottom_title, 17);
        sViewsWithIds.put(R.id.text_pray_content2_title, 18);
        sViewsWithIds.put(R.id.text_pray_content2, 19);
        sViewsWithIds.put(R.id.text_pray_content3_title, 20);
        sViewsWithIds.put(R.id.text_pray_content3, 21);
        sViewsWithIds.put(R.id.text_pray_content4_title, 22);
        sViewsWithIds.put(R.id.text_pray_content4, 23);
        sViewsWithIds.put(R.id.text_pray_content5_title, 24);
        sViewsWithIds.put(R.id.text_pray_content5, 25);
        sViewsWithIds.put(R.id.text_pray_verse1_bottom_title, 26);
        sViewsWithIds.put(R.id.recycler_pray_verse1_bottom, 27);
        sViewsWithIds.put(R.id.text_pray_verse2_bottom_title, 28);
        sViewsWithIds.put(R.id.recycler_pray_verse2_bottom, 29);
        sViewsWithIds.put(R.id.text_pray_verse3_bottom_title, 30);
        sViewsWithIds.put(R.id.recycler_pray_verse3_bottom, 31);
        sViewsWithIds.put(R.id.text_pray_verse4_bottom_title, 32);
        sViewsWithIds.put(R.id.recycler_pray_verse4_bottom, 33);
        sViewsWithIds.put(R.id.text_pray_verse5_bottom_title, 34);
        sViewsWithIds.put(R.id.recycler_pray_verse5_bottom, 35);
        sViewsWithIds.put(R.id.text_pray_verse6_bottom_title, 36);
        sViewsWithIds.put(R.id.recycler_pray_verse6_bottom, 37);
        sViewsWithIds.put(R.id.text_pray_verse7_bottom_title, 38);
        sViewsWithIds.put(R.id.recycler_pray_verse7_bottom, 39);
        sViewsWithIds.put(R.id.btn_toggle, 40);
        sViewsWithIds.put(R.id.text_toggle, 41);
        sViewsWithIds.put(R.id.img_toggle, 42);
        sViewsWithIds.put(R.id.layout_toggle, 43);
        sViewsWithIds.put(R.id.text_pray_verse8_bottom_title, 44);
        sViewsWithIds.put(R.id.recycler_pray_verse8_bottom, 45);
        sViewsWithIds.put(R.id.text_pray_verse9_bottom_title, 46);
        sViewsWithIds.put(R.id.recycler_pray_verse9_bottom, 47);
        sViewsWithIds.put(R.id.text_pray_verse10_bottom_title, 48);
        sViewsWithIds.put(R.id.recycler_pray_verse10_bottom, 49);
        sViewsWithIds.put(R.id.popup_btn, 50);
        sViewsWithIds.put(R.id.layout_pray_btnlayout, 51);
        sViewsWithIds.put(R.id.image_pray_logo, 52);
        sViewsWithIds.put(R.id.btn_pray_copy, 53);
        sViewsWithIds.put(R.id.btn_pray_download, 54);
        // btn_pray_share takes slot 55, the highest index, which sets the array size at one more
        // than that.
        sViewsWithIds.put(R.id.btn_pray_share, 55);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Passes 56 as the array size; a smaller size would leave no room for slot 55.
     */
    public FragmentPraySummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the superclass parameter order, not slot order: bindings[2] comes first and
     * bindings[1] fifth. Each cast must match the inflated view's class, or construction fails
     * with ClassCastException.
     */
    private FragmentPraySummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observable fields, so no listeners are set up and onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.Button) bindings[50]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[49]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (androidx.recyclerview.widget.RecyclerView) bindings[45]
            , (androidx.recyclerview.widget.RecyclerView) bindings[47]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[41]
            );
        // The root is the only view kept outside the superclass fields, and it always comes from
        // slot 0.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag after mapping so it holds nothing from the tree walk.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so later lookups from that view return it.
        setRootTag(root);
        // Makes the first pass pending; without this call, hasPendingBindings would still be true
        // from the all-ones start value, but no pass would be scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Shares this lock with hasPendingBindings and executeBindings so that threads see the
        // flag change in a consistent order.
        synchronized(this) {
                // A single bit is enough because there is nothing finer to track than "rebind
                // everything".
                mDirtyFlags = 0x1L;
        }
        // Schedules the pass through the superclass rather than running executeBindings directly.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means any bit is set; after executeBindings this returns false until the
            // next invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and discarded, with no flag set and no rebind requested, since no
        // variable exists to receive it.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can mark the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole pass: no view property is set from an expression here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
