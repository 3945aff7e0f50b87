/*
 * Builds the concrete binding for fragment_pray_main. It walks the inflated view tree once, places
 * views into a 68-entry slot array, and hands those slots to FragmentPrayMainBinding's
 * constructor. The static sViewsWithIds table decides which layout id lands in which slot, and the
 * private constructor decides which slot becomes which field, so both must change together when
 * the layout does. With no variables and no observed fields, the dirty flags only track whether a
 * rebind is pending. Construction marks it dirty, and executeBindings clears it without touching
 * any view.
 */
package lib.bible.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.bible.R;

/**
 * Binding for fragment_pray_main: no variables, views by slot only.
 */
public class FragmentPrayMainBindingImpl extends FragmentPrayMainBinding  {

    /**
     * Null tells mapBindings there are no included layouts carrying their own bindings to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its slot in the array mapBindings fills. Slots used here run
     * from 1 to 67. Slot 0 is left for the root ConstraintLayout, which the constructor reads back
     * as mboundView0.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are resource ids. Putting the same key twice would keep only the later slot, so
        // every id must appear once.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.btn_pre maps to slot 1, and the private constructor passes
        // bindings[1], cast to ImageButton, as the btnPre argument.
        sViewsWithIds.put(R.id.btn_pre, 1);
        sViewsWithIds.put(R.id.btn_next, 2);
        sViewsWithIds.put(R.id.text_pray_title, 3);
        sViewsWithIds.put(R.id.text_date, 4);
        sViewsWithIds.put(R.id.layout_pray_scroll, 5);
        sViewsWithIds.put(R.id.layout_pray_export, 6);
        sViewsWithIds.put(R.id.pray_category_name, 7);
        sViewsWithIds.put(R.id.layout_pray_verse1_top_title, 8);
        sViewsWithIds.put(R.id.text_pray_verse1_top_title, 9);
        sViewsWithIds.put(R.id.recycler_pray_verse1_top, 10);
        sViewsWithIds.put(R.id.layout_pray_content1_title, 11);
        sViewsWithIds.put(R.id.text_pray_content1_title, 12);
        sViewsWithIds.put(R.id.content1_image_field, 13);
        sViewsWithIds.put(R.id.text_pray_content1, 14);
        sViewsWithIds.put(R.id.layout_pray_verse1_content_bottom_title, 15);
        sViewsWithIds.put(R.id.text_pray_verse1_content_bottom_title, 16);
        sViewsWithIds.put(R.id.recycler_pray_verse1_content_bottom, 17);
        sViewsWithIds.put(R.id.layout_pray_content2_title, 18);
        sViewsWithIds.put(R.id.text_pray_content2_title, 19);
        sViewsWithIds.put(R.id.text_pray_content2, 20);
        sViewsWithIds.put(R.id.layout_pray_verse2_content_bottom_title, 21);
        sViewsWithIds.put(R.id.text_pray_verse2_content_bottom_title, 22);
        sViewsWithIds.put(R.id.recycler_pray_verse2_content_bottom, 23);
        sViewsWithIds.put(R.id.layout_pray_content3_title, 24);
        sViewsWithIds.put(R.id.text_pray_content3_title, 25);
        sViewsWithIds.put(R.id.text_pray_content3, 26);
        sViewsWithIds.put(R.id.layout_pray_content4_title, 27);
        sViewsWithIds.put(R.id.text_pray_content4_title, 28);
        sViewsWithIds.put(R.id.text_pray_content4, 29);
        sViewsWithIds.put(R.id.layout_pray_content5_title, 30);
        sViewsWithIds.put(R.id.text_pray_content5_title, 31);
        sViewsWithIds.put(R.id.text_pray_content5, 32);
        sViewsWithIds.put(R.id.layout_pray_verse1_bottom_title, 33);
        sViewsWithIds.put(R.id.text_pray_verse1_bottom_title, 34);
        sViewsWithIds.put(R.id.recycler_pray_verse1_bottom, 35);
        sViewsWithIds.put(R.id.layout_pray_verse2_bottom_title, 36);
        sViewsWithIds.put(R.id.text_pray_verse2_bottom_title, 37);
        sViewsWithIds.put(R.id.recycler_pray_verse2_bottom, 38);
        sViewsWithIds.put(R.id.layout_pray_verse3_bottom_title, 39);
        sViewsWithIds.put(R.id.text_pray_verse3_bottom_title, 40);
        sViewsWithIds.put(R.id.recycler_pray_verse3_bottom, 41);
        sViewsWithIds.put(R.id.layout_pray_verse4_bottom_title, 42);
        sViewsWithIds.put(R.id.text_pray_verse4_bottom_title, 43);
        sViewsWithIds.put(R.id.recycler_pray_verse4_bottom, 44);
        sViewsWithIds.put(R.id.layout_pray_verse5_bottom_title, 45);
        sViewsWithIds.put(R.id.text_pray_verse5_bottom_title, 46);
        sViewsWithIds.put(R.id.recycler_pray_verse5_bottom, 47);
        sViewsWithIds.put(R.id.layout_pray_verse6_bottom_title, 48);
        sViewsWithIds.put(R.id.text_pray_verse6_bottom_title, 49);
        sViewsWithIds.put(R.id.recycler_pray_verse6_bottom, 50);
        sViewsWithIds.put(R.id.layout_pray_verse7_bottom_title, 51);
        sViewsWithIds.put(R.id.text_pray_verse7_bottom_title, 52);
        sViewsWithIds.put(R.id.recycler_pray_verse7_bottom, 53);
        sViewsWithIds.put(R.id.layout_pray_verse8_bottom_title, 54);
        sViewsWithIds.put(R.id.text_pray_verse8_bottom_title, 55);
        sViewsWithIds.put(R.id.recycler_pray_verse8_bottom, 56);
        sViewsWithIds.put(R.id.layout_pray_verse9_bottom_title, 57);
        sViewsWithIds.put(R.id.text_pray_verse9_bottom_title, 58);
        sViewsWithIds.put(R.id.recycler_pray_verse9_bottom, 59);
        sViewsWithIds.put(R.id.layout_pray_verse10_bottom_title, 60);
        sViewsWithIds.put(R.id.text_pray_verse10_bottom_title, 61);
        sViewsWithIds.put(R.id.recycler_pray_verse10_bottom, 62);
        // The table ends with the popup button, the three export actions and the logo. 67 is the
        // highest slot, which is why the array is sized 68.
        sViewsWithIds.put(R.id.popup_btn, 63);
        sViewsWithIds.put(R.id.btn_pray_copy, 64);
        sViewsWithIds.put(R.id.btn_pray_download, 65);
        sViewsWithIds.put(R.id.btn_pray_share, 66);
        sViewsWithIds.put(R.id.image_pray_logo, 67);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks root and returns an Object[68] holding the root in slot 0 and each matched
     * id's view in its slot. A slot with no matching view in the tree is left null.
     */
    public FragmentPrayMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 68, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the base constructor's alphabetical order, not slot order. The first,
     * btnNext, comes from bindings[2], and the fifth, btnPre, from bindings[1]. Each cast must
     * match the view's real class in the layout, or construction throws ClassCastException. The 0
     * means no observable objects are registered.
     */
    private FragmentPrayMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.LinearLayout) bindings[65]
            , (android.widget.LinearLayout) bindings[66]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[67]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.Button) bindings[63]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[62]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (androidx.recyclerview.widget.RecyclerView) bindings[44]
            , (androidx.recyclerview.widget.RecyclerView) bindings[47]
            , (androidx.recyclerview.widget.RecyclerView) bindings[50]
            , (androidx.recyclerview.widget.RecyclerView) bindings[53]
            , (androidx.recyclerview.widget.RecyclerView) bindings[56]
            , (androidx.recyclerview.widget.RecyclerView) bindings[59]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[58]
            );
        // Slot 0 is the root view. It has no public field, so it is kept privately as a
        // ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag once mapping is done. setRootTag then stores this binding on
        // root under the library's own key, so DataBindingUtil.getBinding, and bind on the same
        // view, return this instance instead of building another.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is stored, so the rebind it schedules sees a complete binding. It
        // also replaces the field initializer's all-ones flags with 0x1.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs bit 0, the only flag this binding uses, since no other bit needs
     * preserving. The lock guards mDirtyFlags against a concurrent executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released. ViewDataBinding schedules a pass that ends in
        // executeBindings.
        requestRebind();
    }

    /**
     * True from construction or invalidateAll until executeBindings zeroes the flags. With no
     * child bindings, the flags alone decide.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so nothing is stored. variableSet starts true and is
     * returned unchanged for every variableId and value, including null.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returns false on every call. With a local field count of 0 nothing is observed, so no field
     * change ever marks this binding dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags under the lock and updates no view, because there are no binding
     * expressions to evaluate. After this, hasPendingBindings returns false until the next
     * invalidateAll.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
