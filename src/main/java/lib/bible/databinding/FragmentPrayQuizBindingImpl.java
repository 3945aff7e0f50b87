/*
 * Binds the quiz screen's views to typed fields and runs a rebind cycle that updates no view. The
 * public constructor walks the inflated tree once through mapBindings, which fills an array with
 * the root at slot 0 and each view listed in sViewsWithIds at that view's slot. The private
 * constructor then passes those slots to the superclass in its parameter order. The layout has no
 * variables and no observable fields, so only one dirty bit is tracked: invalidateAll sets it,
 * requestRebind schedules a pass, and executeBindings clears it. Every read and write of
 * mDirtyFlags happens under the instance lock.
 */
package lib.bible.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.bible.R;

public class FragmentPrayQuizBindingImpl extends FragmentPrayQuizBinding  {

    /**
     * No included layouts are resolved, so mapBindings gets null here and finds only plain views
     * by id.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each layout id to its slot in the bindings array, filled in the static block below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 51 with no gaps because slot 0 is held for the root, so the array
        // size passed to mapBindings is 52.
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: layout_quiz_progress lands in bindings[1], which the private constructor later
        // casts to ConstraintLayout.
        sViewsWithIds.put(R.id.layout_quiz_progress, 1);
        sViewsWithIds.put(R.id.progressbar_quiz, 2);
        sViewsWithIds.put(R.id.text_quiz_step, 3);
        sViewsWithIds.put(R.id.layout_pray_scroll, 4);
        sViewsWithIds.put(R.id.layout_quiz_const, 5);
        sViewsWithIds.put(R.id.button_quiz_bible, 6);
        sViewsWithIds.put(R.id.text_quiz_bible, 7);
        sViewsWithIds.put(R.id.down_button_quiz_bible, 8);
        sViewsWithIds.put(R.id.leaf_quiz, 9);
        sViewsWithIds.put(R.id.text_quiz_question, 10);
        sViewsWithIds.put(R.id.btn_quiz_hint, 11);
        sViewsWithIds.put(R.id.layout_quiz_ex, 12);
        sViewsWithIds.put(R.id.layout_quiz_line_4, 13);
        sViewsWithIds.put(R.id.btn_quiz_line_1, 14);
        sViewsWithIds.put(R.id.btn_quiz_line_2, 15);
        sViewsWithIds.put(R.id.btn_quiz_line_3, 16);
        sViewsWithIds.put(R.id.btn_quiz_line_4, 17);
        sViewsWithIds.put(R.id.btn_quiz_line_5, 18);
        sViewsWithIds.put(R.id.layout_quiz_line_2, 19);
        sViewsWithIds.put(R.id.layout_quiz_row_1, 20);
        sViewsWithIds.put(R.id.btn_quiz_row_1, 21);
        sViewsWithIds.put(R.id.image_quiz_row_1, 22);
        sViewsWithIds.put(R.id.layout_quiz_row_2, 23);
        sViewsWithIds.put(R.id.btn_quiz_row_2, 24);
        sViewsWithIds.put(R.id.image_quiz_row_2, 25);
        sViewsWithIds.put(R.id.layout_quiz_line_3, 26);
        sViewsWithIds.put(R.id.layout_quiz_row_3, 27);
        sViewsWithIds.put(R.id.btn_quiz_row_3, 28);
        sViewsWithIds.put(R.id.image_quiz_row_3, 29);
        sViewsWithIds.put(R.id.layout_quiz_row_4, 30);
        sViewsWithIds.put(R.id.btn_quiz_row_4, 31);
        sViewsWithIds.put(R.id.image_quiz_row_4, 32);
        sViewsWithIds.put(R.id.layout_quiz_phrase, 33);
        sViewsWithIds.put(R.id.layout_pray_verse1_bottom_title, 34);
        sViewsWithIds.put(R.id.line_pray_verse1_bottom_title, 35);
        sViewsWithIds.put(R.id.text_pray_verse1_bottom_title, 36);
        sViewsWithIds.put(R.id.recycler_pray_verse1_bottom, 37);
        sViewsWithIds.put(R.id.layout_pray_verse2_bottom_title, 38);
        sViewsWithIds.put(R.id.line_pray_verse2_bottom_title, 39);
        sViewsWithIds.put(R.id.text_pray_verse2_bottom_title, 40);
        sViewsWithIds.put(R.id.recycler_pray_verse2_bottom, 41);
        sViewsWithIds.put(R.id.popup_btn, 42);
        sViewsWithIds.put(R.id.text_pray_level, 43);
        sViewsWithIds.put(R.id.line_quiz_2, 44);
        sViewsWithIds.put(R.id.layout_quiz_lottie, 45);
        sViewsWithIds.put(R.id.lottie_quiz, 46);
        sViewsWithIds.put(R.id.text_quiz_lottie, 47);
        sViewsWithIds.put(R.id.line_quiz, 48);
        sViewsWithIds.put(R.id.bg_field, 49);
        sViewsWithIds.put(R.id.text_field, 50);
        sViewsWithIds.put(R.id.flag_comment, 51);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Sizes the array at 52 (51 mapped ids plus the root), lets mapBindings fill it from the view
     * tree, then hands it on.
     */
    public FragmentPrayQuizBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    /**
     * Each argument is the slot that sViewsWithIds assigned to one id, cast to that view's type.
     * The argument order must match the superclass constructor's parameters, and a cast that does
     * not fit the inflated view throws ClassCastException.
     */
    private FragmentPrayQuizBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the superclass there are no observable fields to watch, which is why
        // onFieldChange never has work to do.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[49]
            , (android.widget.ImageButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (androidx.appcompat.widget.AppCompatButton) bindings[17]
            , (androidx.appcompat.widget.AppCompatButton) bindings[18]
            , (androidx.appcompat.widget.AppCompatButton) bindings[21]
            , (androidx.appcompat.widget.AppCompatButton) bindings[24]
            , (androidx.appcompat.widget.AppCompatButton) bindings[28]
            , (androidx.appcompat.widget.AppCompatButton) bindings[31]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[51]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[32]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[39]
            , (androidx.constraintlayout.widget.Guideline) bindings[48]
            , (androidx.constraintlayout.widget.Guideline) bindings[44]
            , (com.airbnb.lottie.LottieAnimationView) bindings[46]
            , (android.widget.Button) bindings[42]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 always holds the root, which has no mapped id and is kept only as this field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag, which mapBindings may have read while walking the tree.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Sets the dirty bit and schedules the first pass, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The same lock guards hasPendingBindings and executeBindings, so a flag set on one thread
        // is seen by the thread that runs the pass.
        synchronized(this) {
                // 0x1 is the only bit in use because there are no variables; it replaces the
                // all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        // Asks for a pass; the superclass decides when executeBindings actually runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, and there are no child bindings to check as
            // well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id but stores nothing and sets no dirty bit, because the
        // layout declares no variable to hold a value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is ever registered, so no change can call for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flags: no expression writes to a view, so a pass changes nothing except
        // making hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
