/*
 * Finds all 51 identified views of fragment_pray_emotion_step_two, plus its root, in one pass and
 * hands them to FragmentPrayEmotionStepTwoBinding through one long positional constructor call.
 * The static table fixes which slot each view id lands in. mapBindings fills a 52-entry array from
 * the view tree using that table, and the private constructor casts each slot to the type the
 * superclass parameter expects. After construction the binding only tracks whether a rebind is
 * pending: invalidateAll sets mDirtyFlags, executeBindings clears it, and hasPendingBindings reads
 * it, all under the instance lock. None of these methods writes to a view.
 */
package lib.bible.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.bible.R;

/**
 * Binding for fragment_pray_emotion_step_two: no variables, views by slot only.
 */
public class FragmentPrayEmotionStepTwoBindingImpl extends FragmentPrayEmotionStepTwoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the order the ids are entered here, starting at 1 because slot 0
        // belongs to the root. The same numbers reappear as array indexes in the private
        // constructor, so renumbering one side means renumbering the other.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_quiz_progress, 1);
        sViewsWithIds.put(R.id.progressbar_quiz, 2);
        sViewsWithIds.put(R.id.text_quiz_step, 3);
        sViewsWithIds.put(R.id.text_pray_title, 4);
        sViewsWithIds.put(R.id.text_date, 5);
        sViewsWithIds.put(R.id.layout_pray_scroll, 6);
        sViewsWithIds.put(R.id.layout_pray_export, 7);
        sViewsWithIds.put(R.id.pray_category_name, 8);
        sViewsWithIds.put(R.id.text_pray_verse1_top_title, 9);
        sViewsWithIds.put(R.id.recycler_pray_verse1_top, 10);
        sViewsWithIds.put(R.id.text_pray_content1_title, 11);
        sViewsWithIds.put(R.id.content1_image_field, 12);
        sViewsWithIds.put(R.id.text_pray_content1, 13);
        sViewsWithIds.put(R.id.text_pray_verse1_content_bottom_title, 14);
        sViewsWithIds.put(R.id.recycler_pray_verse1_content_bottom, 15);
        sViewsWithIds.put(R.id.text_pray_content2_title, 16);
        sViewsWithIds.put(R.id.text_pray_content2, 17);
        sViewsWithIds.put(R.id.text_pray_verse2_content_bottom_title, 18);
        sViewsWithIds.put(R.id.recycler_pray_verse2_content_bottom, 19);
        sViewsWithIds.put(R.id.text_pray_content3_title, 20);
        sViewsWithIds.put(R.id.text_pray_content3, 21);
        sViewsWithIds.put(R.id.text_pray_content4_title, 22);
        sViewsWithIds.put(R.id.text_pray_content4, 23);
        sViewsWithIds.put(R.id.text_pray_content5_title, 24);
        sViewsWithIds.put(R.id.text_pray_content5, 25);
        sViewsWithIds.put(R.id.text_pray_verse3_bottom_title, 26);
        sViewsWithIds.put(R.id.recycler_pray_verse3_bottom, 27);
        sViewsWithIds.put(R.id.text_pray_verse4_bottom_title, 28);
        sViewsWithIds.put(R.id.recycler_pray_verse4_bottom, 29);
        sViewsWithIds.put(R.id.text_pray_verse5_bottom_title, 30);
        sViewsWithIds.put(R.id.recycler_pray_verse5_bottom, 31);
        sViewsWithIds.put(R.id.text_pray_verse6_bottom_title, 32);
        sViewsWithIds.put(R.id.recycler_pray_verse6_bottom, 33);
        sViewsWithIds.put(R.id.text_pray_verse7_bottom_title, 34);
        sViewsWithIds.put(R.id.recycler_pray_verse7_bottom, 35);
        sViewsWithIds.put(R.id.text_pray_verse8_bottom_title, 36);
        sViewsWithIds.put(R.id.recycler_pray_verse8_bottom, 37);
        // The verse9 and verse10 groups each take four slots: a container, a line view, a title
        // and a list. The earlier verse groups take only a title and a list.
        sViewsWithIds.put(R.id.layout_pray_verse9_bottom_title, 38);
        sViewsWithIds.put(R.id.line_pray_verse9_bottom_title, 39);
        sViewsWithIds.put(R.id.text_pray_verse9_bottom_title, 40);
        sViewsWithIds.put(R.id.recycler_pray_verse9_bottom, 41);
        sViewsWithIds.put(R.id.layout_pray_verse10_bottom_title, 42);
        sViewsWithIds.put(R.id.line_pray_verse10_bottom_title, 43);
        sViewsWithIds.put(R.id.text_pray_verse10_bottom_title, 44);
        sViewsWithIds.put(R.id.recycler_pray_verse10_bottom, 45);
        // Slots 46 to 51 cover the button and logo views that close the table, so 51 is the
        // highest slot in use.
        sViewsWithIds.put(R.id.popup_btn, 46);
        sViewsWithIds.put(R.id.layout_pray_btnlayout, 47);
        sViewsWithIds.put(R.id.btn_pray_copy, 48);
        sViewsWithIds.put(R.id.btn_pray_download, 49);
        sViewsWithIds.put(R.id.btn_pray_share, 50);
        sViewsWithIds.put(R.id.image_pray_logo, 51);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPrayEmotionStepTwoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 52 is the root at slot 0 plus the 51 table entries. The count must grow with the table,
        // or a new slot would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array, whose slot 0 is the root ConstraintLayout kept privately as
     * mboundView0.
     */
    private FragmentPrayEmotionStepTwoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order rather than slot order. The first, a
        // LinearLayout, reads slot 48 (btn_pray_copy); the quiz progress container from slot 1
        // arrives mid-list; the last, a TextView, reads slot 3 (text_quiz_step). A cast naming the
        // wrong type fails with ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[43]
            , (android.view.View) bindings[39]
            , (android.widget.Button) bindings[46]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[45]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the plain tag on the root view; setRootTag then records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 1 after the field initializer has run, so a fresh binding reports
        // pending work until executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use, and any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        // Asks ViewDataBinding to schedule a rebind, which later reaches executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use, so the
        // 64-bit value is never seen half-written by another thread.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id while storing nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the superclass was given zero local fields, so no field change is
        // reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does here, since no view property is set from any
            // expression.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
