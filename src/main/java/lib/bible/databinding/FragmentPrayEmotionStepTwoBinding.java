/*
 * Declares the data binding for the fragment_pray_emotion_step_two layout as public final
 * references to its views, including eleven RecyclerView lists, title and content text views, and
 * buttons. The constructor passes the component, root and local field count to ViewDataBinding,
 * then copies each view argument into its field. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's id, and every bind overload ends in
 * ViewDataBinding.bind. Each of them takes the default component from DataBindingUtil when the
 * caller names none.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import lib.bible.R;

/**
 * Declares no binding variables and only carries view references; because the class is abstract,
 * executeBindings and dirty tracking must come from a concrete subclass.
 */
public abstract class FragmentPrayEmotionStepTwoBinding extends ViewDataBinding {

    /**
     * The constructor sets each field once without a null check, so the NonNull marks hold only
     * when the caller passes a real view for every argument.
     */
    @NonNull
    public final LinearLayout btnPrayCopy;
    @NonNull
    public final LinearLayout btnPrayDownload;
    @NonNull
    public final LinearLayout btnPrayShare;
    @NonNull
    public final ImageView content1ImageField;
    @NonNull
    public final ImageView imagePrayLogo;
    @NonNull
    public final ConstraintLayout layoutPrayBtnlayout;
    @NonNull
    public final LinearLayout layoutPrayExport;
    /**
     * Typed as NestedScrollView, so callers can scroll it or read its scroll position without a
     * cast.
     */
    @NonNull
    public final NestedScrollView layoutPrayScroll;
    @NonNull
    public final LinearLayout layoutPrayVerse10BottomTitle;
    @NonNull
    public final LinearLayout layoutPrayVerse9BottomTitle;
    /**
     * layoutQuizProgress, progressbarQuiz and textQuizStep are separate fields, so showing
     * progress means updating the bar and the text each on its own.
     */
    @NonNull
    public final ConstraintLayout layoutQuizProgress;
    /**
     * These two are typed only as View, so without a cast callers get just the base View API on
     * them.
     */
    @NonNull
    public final View linePrayVerse10BottomTitle;
    @NonNull
    public final View linePrayVerse9BottomTitle;
    @NonNull
    public final Button popupBtn;
    @NonNull
    public final TextView prayCategoryName;
    @NonNull
    public final ProgressBar progressbarQuiz;
    /**
     * Each list has its own RecyclerView field; this class sets no adapter or layout manager, so
     * the code using the binding must supply both before any items show.
     */
    @NonNull
    public final RecyclerView recyclerPrayVerse10Bottom;
    @NonNull
    public final RecyclerView recyclerPrayVerse1ContentBottom;
    @NonNull
    public final RecyclerView recyclerPrayVerse1Top;
    @NonNull
    public final RecyclerView recyclerPrayVerse2ContentBottom;
    @NonNull
    public final RecyclerView recyclerPrayVerse3Bottom;
    @NonNull
    public final RecyclerView recyclerPrayVerse4Bottom;
    @NonNull
    public final RecyclerView recyclerPrayVerse5Bottom;
    @NonNull
    public final RecyclerView recyclerPrayVerse6Bottom;
    @NonNull
    public final RecyclerView recyclerPrayVerse7Bottom;
    @NonNull
    public final RecyclerView recyclerPrayVerse8Bottom;
    @NonNull
    public final RecyclerView recyclerPrayVerse9Bottom;
    /**
     * This class writes no text; values come from the layout or from whatever code writes to these
     * fields.
     */
    @NonNull
    public final TextView textDate;
    @NonNull
    public final TextView textPrayContent1;
    @NonNull
    public final TextView textPrayContent1Title;
    @NonNull
    public final TextView textPrayContent2;
    @NonNull
    public final TextView textPrayContent2Title;
    @NonNull
    public final TextView textPrayContent3;
    @NonNull
    public final TextView textPrayContent3Title;
    @NonNull
    public final TextView textPrayContent4;
    @NonNull
    public final TextView textPrayContent4Title;
    @NonNull
    public final TextView textPrayContent5;
    @NonNull
    public final TextView textPrayContent5Title;
    @NonNull
    public final TextView textPrayTitle;
    @NonNull
    public final TextView textPrayVerse10BottomTitle;
    @NonNull
    public final TextView textPrayVerse1ContentBottomTitle;
    @NonNull
    public final TextView textPrayVerse1TopTitle;
    @NonNull
    public final TextView textPrayVerse2ContentBottomTitle;
    @NonNull
    public final TextView textPrayVerse3BottomTitle;
    @NonNull
    public final TextView textPrayVerse4BottomTitle;
    @NonNull
    public final TextView textPrayVerse5BottomTitle;
    @NonNull
    public final TextView textPrayVerse6BottomTitle;
    @NonNull
    public final TextView textPrayVerse7BottomTitle;
    @NonNull
    public final TextView textPrayVerse8BottomTitle;
    @NonNull
    public final TextView textPrayVerse9BottomTitle;
    @NonNull
    public final TextView textQuizStep;

    /**
     * Parameters follow the field order, sorted by character code, so layoutPrayVerse10BottomTitle
     * comes before layoutPrayVerse9BottomTitle and recyclerPrayVerse10Bottom comes before
     * recyclerPrayVerse1ContentBottom. Views are passed by position, so swapping two of the same
     * type still compiles but binds the wrong view.
     */
    public FragmentPrayEmotionStepTwoBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout btnPrayCopy, LinearLayout btnPrayDownload, LinearLayout btnPrayShare, ImageView content1ImageField, ImageView imagePrayLogo, ConstraintLayout layoutPrayBtnlayout, LinearLayout layoutPrayExport, NestedScrollView layoutPrayScroll, LinearLayout layoutPrayVerse10BottomTitle, LinearLayout layoutPrayVerse9BottomTitle, ConstraintLayout layoutQuizProgress, View linePrayVerse10BottomTitle, View linePrayVerse9BottomTitle, Button popupBtn, TextView prayCategoryName, ProgressBar progressbarQuiz, RecyclerView recyclerPrayVerse10Bottom, RecyclerView recyclerPrayVerse1ContentBottom, RecyclerView recyclerPrayVerse1Top, RecyclerView recyclerPrayVerse2ContentBottom, RecyclerView recyclerPrayVerse3Bottom, RecyclerView recyclerPrayVerse4Bottom, RecyclerView recyclerPrayVerse5Bottom, RecyclerView recyclerPrayVerse6Bottom, RecyclerView recyclerPrayVerse7Bottom, RecyclerView recyclerPrayVerse8Bottom, RecyclerView recyclerPrayVerse9Bottom, TextView textDate, TextView textPrayContent1, TextView textPrayContent1Title, TextView textPrayContent2, TextView textPrayContent2Title, TextView textPrayContent3, TextView textPrayContent3Title, TextView textPrayContent4, TextView textPrayContent4Title, TextView textPrayContent5, TextView textPrayContent5Title, TextView textPrayTitle, TextView textPrayVerse10BottomTitle, TextView textPrayVerse1ContentBottomTitle, TextView textPrayVerse1TopTitle, TextView textPrayVerse2ContentBottomTitle, TextView textPrayVerse3BottomTitle, TextView textPrayVerse4BottomTitle, TextView textPrayVerse5BottomTitle, TextView textPrayVerse6BottomTitle, TextView textPrayVerse7BottomTitle, TextView textPrayVerse8BottomTitle, TextView textPrayVerse9BottomTitle, TextView textQuizStep) {
        // _localFieldCount is handed to ViewDataBinding unchanged for its observed-field
        // bookkeeping.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPrayCopy = btnPrayCopy;
        this.btnPrayDownload = btnPrayDownload;
        this.btnPrayShare = btnPrayShare;
        this.content1ImageField = content1ImageField;
        this.imagePrayLogo = imagePrayLogo;
        this.layoutPrayBtnlayout = layoutPrayBtnlayout;
        this.layoutPrayExport = layoutPrayExport;
        this.layoutPrayScroll = layoutPrayScroll;
        this.layoutPrayVerse10BottomTitle = layoutPrayVerse10BottomTitle;
        this.layoutPrayVerse9BottomTitle = layoutPrayVerse9BottomTitle;
        this.layoutQuizProgress = layoutQuizProgress;
        this.linePrayVerse10BottomTitle = linePrayVerse10BottomTitle;
        this.linePrayVerse9BottomTitle = linePrayVerse9BottomTitle;
        this.popupBtn = popupBtn;
        this.prayCategoryName = prayCategoryName;
        this.progressbarQuiz = progressbarQuiz;
        this.recyclerPrayVerse10Bottom = recyclerPrayVerse10Bottom;
        this.recyclerPrayVerse1ContentBottom = recyclerPrayVerse1ContentBottom;
        this.recyclerPrayVerse1Top = recyclerPrayVerse1Top;
        this.recyclerPrayVerse2ContentBottom = recyclerPrayVerse2ContentBottom;
        this.recyclerPrayVerse3Bottom = recyclerPrayVerse3Bottom;
        this.recyclerPrayVerse4Bottom = recyclerPrayVerse4Bottom;
        this.recyclerPrayVerse5Bottom = recyclerPrayVerse5Bottom;
        this.recyclerPrayVerse6Bottom = recyclerPrayVerse6Bottom;
        this.recyclerPrayVerse7Bottom = recyclerPrayVerse7Bottom;
        this.recyclerPrayVerse8Bottom = recyclerPrayVerse8Bottom;
        this.recyclerPrayVerse9Bottom = recyclerPrayVerse9Bottom;
        this.textDate = textDate;
        this.textPrayContent1 = textPrayContent1;
        this.textPrayContent1Title = textPrayContent1Title;
        this.textPrayContent2 = textPrayContent2;
        this.textPrayContent2Title = textPrayContent2Title;
        this.textPrayContent3 = textPrayContent3;
        this.textPrayContent3Title = textPrayContent3Title;
        this.textPrayContent4 = textPrayContent4;
        this.textPrayContent4Title = textPrayContent4Title;
        this.textPrayContent5 = textPrayContent5;
        this.textPrayContent5Title = textPrayContent5Title;
        this.textPrayTitle = textPrayTitle;
        this.textPrayVerse10BottomTitle = textPrayVerse10BottomTitle;
        this.textPrayVerse1ContentBottomTitle = textPrayVerse1ContentBottomTitle;
        this.textPrayVerse1TopTitle = textPrayVerse1TopTitle;
        this.textPrayVerse2ContentBottomTitle = textPrayVerse2ContentBottomTitle;
        this.textPrayVerse3BottomTitle = textPrayVerse3BottomTitle;
        this.textPrayVerse4BottomTitle = textPrayVerse4BottomTitle;
        this.textPrayVerse5BottomTitle = textPrayVerse5BottomTitle;
        this.textPrayVerse6BottomTitle = textPrayVerse6BottomTitle;
        this.textPrayVerse7BottomTitle = textPrayVerse7BottomTitle;
        this.textPrayVerse8BottomTitle = textPrayVerse8BottomTitle;
        this.textPrayVerse9BottomTitle = textPrayVerse9BottomTitle;
        this.textQuizStep = textQuizStep;
    }

    @NonNull
    public static FragmentPrayEmotionStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, with the shared default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPrayEmotionStepTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the component overload, with DataBindingUtil's default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPrayEmotionStepTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and binds it in one call. With attachToRoot false,
        // root only supplies layout params; with true, the view is also added to it.
        return ViewDataBinding.<FragmentPrayEmotionStepTwoBinding>inflateInternal(inflater, R.layout.fragment_pray_emotion_step_two, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FragmentPrayEmotionStepTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false means the XML root's layout attributes have no parent to apply
        // them, and the view is attached to nothing.
        return ViewDataBinding.<FragmentPrayEmotionStepTwoBinding>inflateInternal(inflater, R.layout.fragment_pray_emotion_step_two, null, false, component);
    }
    /**
     * Binds a view tree that already exists, such as one inflated elsewhere from this layout,
     * using the default component.
     */
    public static FragmentPrayEmotionStepTwoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPrayEmotionStepTwoBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup is keyed on this layout's id, so the view must come from
        // fragment_pray_emotion_step_two for the cast to hold.
        return (FragmentPrayEmotionStepTwoBinding)bind(component, view, R.layout.fragment_pray_emotion_step_two);
    }
}
