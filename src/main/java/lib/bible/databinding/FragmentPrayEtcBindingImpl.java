/*
 * Builds the fragment_pray_etc binding by collecting the root and its 50 identified views in one
 * pass. It passes them, cast to their field types, into FragmentPrayEtcBinding. The static table
 * decides each view's slot, mapBindings fills a 51-entry array from the view tree using it, and
 * the private constructor reads that array by index in the superclass's parameter order. Once
 * built, the binding keeps only a pending-work flag: invalidateAll raises it and requests a
 * rebind, executeBindings lowers it, and hasPendingBindings reads it, each under the instance
 * lock.
 */
package lib.bible.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.bible.R;

/**
 * Binding for fragment_pray_etc: no variables, views by slot only.
 */
public class FragmentPrayEtcBindingImpl extends FragmentPrayEtcBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots are numbered in entry order from 1, since slot 0 of the mapped array is the root.
        // The private constructor indexes the array with these same numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_pre, 1);
        sViewsWithIds.put(R.id.btn_next, 2);
        sViewsWithIds.put(R.id.text_pray_title, 3);
        sViewsWithIds.put(R.id.text_date, 4);
        sViewsWithIds.put(R.id.layout_pray_scroll, 5);
        sViewsWithIds.put(R.id.layout_pray_export, 6);
        sViewsWithIds.put(R.id.pray_category_name, 7);
        sViewsWithIds.put(R.id.text_pray_verse1_top_title, 8);
        sViewsWithIds.put(R.id.recycler_pray_verse1_top, 9);
        sViewsWithIds.put(R.id.text_pray_content1_title, 10);
        sViewsWithIds.put(R.id.layout_content1_image, 11);
        sViewsWithIds.put(R.id.content1_image_field, 12);
        // btn_pinch, slot 13, follows the content1 image container and image at 11 and 12.
        sViewsWithIds.put(R.id.btn_pinch, 13);
        sViewsWithIds.put(R.id.text_pray_content1, 14);
        sViewsWithIds.put(R.id.text_pray_content1_sub, 15);
        sViewsWithIds.put(R.id.text_pray_verse1_content_bottom_title, 16);
        sViewsWithIds.put(R.id.text_pray_content2_title, 17);
        sViewsWithIds.put(R.id.text_pray_content2, 18);
        sViewsWithIds.put(R.id.text_pray_content3_title, 19);
        sViewsWithIds.put(R.id.text_pray_content3, 20);
        sViewsWithIds.put(R.id.text_pray_content4_title, 21);
        sViewsWithIds.put(R.id.text_pray_content4, 22);
        sViewsWithIds.put(R.id.text_pray_content5_title, 23);
        sViewsWithIds.put(R.id.text_pray_content5, 24);
        sViewsWithIds.put(R.id.text_pray_verse1_bottom_title, 25);
        sViewsWithIds.put(R.id.recycler_pray_verse1_bottom, 26);
        sViewsWithIds.put(R.id.text_pray_verse2_bottom_title, 27);
        sViewsWithIds.put(R.id.recycler_pray_verse2_bottom, 28);
        sViewsWithIds.put(R.id.text_pray_verse3_bottom_title, 29);
        sViewsWithIds.put(R.id.recycler_pray_verse3_bottom, 30);
        sViewsWithIds.put(R.id.text_pray_verse4_bottom_title, 31);
        sViewsWithIds.put(R.id.recycler_pray_verse4_bottom, 32);
        sViewsWithIds.put(R.id.text_pray_verse5_bottom_title, 33);
        sViewsWithIds.put(R.id.recycler_pray_verse5_bottom, 34);
        sViewsWithIds.put(R.id.text_pray_verse6_bottom_title, 35);
        sViewsWithIds.put(R.id.recycler_pray_verse6_bottom, 36);
        sViewsWithIds.put(R.id.text_pray_verse7_bottom_title, 37);
        sViewsWithIds.put(R.id.recycler_pray_verse7_bottom, 38);
        sViewsWithIds.put(R.id.text_pray_verse8_bottom_title, 39);
        sViewsWithIds.put(R.id.recycler_pray_verse8_bottom, 40);
        sViewsWithIds.put(R.id.text_pray_verse9_bottom_title, 41);
        sViewsWithIds.put(R.id.recycler_pray_verse9_bottom, 42);
        sViewsWithIds.put(R.id.text_pray_verse10_bottom_title, 43);
        sViewsWithIds.put(R.id.recycler_pray_verse10_bottom, 44);
        // Slots 45 to 50, the button row and logo, end the table, so 50 is the highest index the
        // array must hold.
        sViewsWithIds.put(R.id.popup_btn, 45);
        sViewsWithIds.put(R.id.layout_pray_btnlayout, 46);
        sViewsWithIds.put(R.id.btn_pray_copy, 47);
        sViewsWithIds.put(R.id.btn_pray_download, 48);
        sViewsWithIds.put(R.id.btn_pray_share, 49);
        sViewsWithIds.put(R.id.image_pray_logo, 50);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPrayEtcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 51 is the root at slot 0 plus the 50 table entries. Adding an id to the table without
        // raising this count would leave its slot outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the array mapBindings filled, where slot 0 holds the root ConstraintLayout.
     */
    private FragmentPrayEtcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments line up with FragmentPrayEtcBinding's name-sorted parameters, not with slots.
        // The first reads slot 2 for btnNext, the sixth reads slot 1 for btnPre, and the verse10
        // list at slot 44 comes before the verse1 list at 26. A cast to the wrong type throws
        // ClassCastException while the binding is built.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.Button) bindings[45]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[44]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            , (androidx.recyclerview.widget.RecyclerView) bindings[42]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[41]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag, after which setRootTag records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, which had set mDirtyFlags to all ones, and leaves it
        // at 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending, and 1 is the only bit ever set.
                mDirtyFlags = 0x1L;
        }
        // Has ViewDataBinding schedule a rebind, which in turn reaches executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same monitor as invalidateAll and executeBindings, so the 64-bit flag is read
        // whole.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // True for any id; nothing is stored because there is no field to store it in.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, matching the zero local fields passed to the superclass.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flag completes the rebind, and no view property is assigned.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
