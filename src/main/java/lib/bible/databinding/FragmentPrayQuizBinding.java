/*
 * Holds final, typed references to the views of the fragment_pray_quiz layout, with the same
 * inflate and bind entry points as the pray main binding. Each shorter overload fills in
 * DataBindingUtil's default component and forwards, ending in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_pray_quiz. Besides plain widgets it exposes
 * ConstraintLayout Guidelines, a ProgressBar and a LottieAnimationView, so callers work with those
 * directly through the fields. The constructor stores each argument as given, in declaration
 * order.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import lib.bible.R;

/**
 * Abstract binding for fragment_pray_quiz.
 * FragmentPrayQuizBindingImpl passes the views in.
 */
public abstract class FragmentPrayQuizBinding extends ViewDataBinding {
  /**
   * bgField is a plain View with no more specific type.
   */
  @NonNull
  public final View bgField;

  @NonNull
  public final ImageButton btnQuizHint;

  /**
   * btnQuizLine1 to btnQuizLine5 are AppCompatButtons, separate from the four row buttons below.
   */
  @NonNull
  public final AppCompatButton btnQuizLine1;

  @NonNull
  public final AppCompatButton btnQuizLine2;

  @NonNull
  public final AppCompatButton btnQuizLine3;

  @NonNull
  public final AppCompatButton btnQuizLine4;

  @NonNull
  public final AppCompatButton btnQuizLine5;

  /**
   * Rows 1 to 4 each have a ConstraintLayout container (layoutQuizRowN), an AppCompatButton and an
   * ImageView (imageQuizRowN), tied together only by the number in their names.
   */
  @NonNull
  public final AppCompatButton btnQuizRow1;

  @NonNull
  public final AppCompatButton btnQuizRow2;

  @NonNull
  public final AppCompatButton btnQuizRow3;

  @NonNull
  public final AppCompatButton btnQuizRow4;

  /**
   * buttonQuizBible is a LinearLayout, not a Button, with downButtonQuizBible and textQuizBible as
   * its companion views.
   */
  @NonNull
  public final LinearLayout buttonQuizBible;

  @NonNull
  public final ImageView downButtonQuizBible;

  @NonNull
  public final TextView flagComment;

  @NonNull
  public final ImageView imageQuizRow1;

  @NonNull
  public final ImageView imageQuizRow2;

  @NonNull
  public final ImageView imageQuizRow3;

  @NonNull
  public final ImageView imageQuizRow4;

  @NonNull
  public final NestedScrollView layoutPrayScroll;

  /**
   * These verse title fields share names with FragmentPrayMainBinding's fields but belong to a
   * different class. Code must hold the right binding type to reach them.
   */
  @NonNull
  public final LinearLayout layoutPrayVerse1BottomTitle;

  @NonNull
  public final LinearLayout layoutPrayVerse2BottomTitle;

  /**
   * Container types differ: layoutQuizLine2 and layoutQuizLine3 are ConstraintLayouts, but
   * layoutQuizLine4 is a LinearLayout, so child LayoutParams differ between them.
   */
  @NonNull
  public final ConstraintLayout layoutQuizConst;

  @NonNull
  public final ConstraintLayout layoutQuizEx;

  @NonNull
  public final ConstraintLayout layoutQuizLine2;

  @NonNull
  public final ConstraintLayout layoutQuizLine3;

  @NonNull
  public final LinearLayout layoutQuizLine4;

  @NonNull
  public final ConstraintLayout layoutQuizLottie;

  @NonNull
  public final LinearLayout layoutQuizPhrase;

  @NonNull
  public final ConstraintLayout layoutQuizProgress;

  @NonNull
  public final ConstraintLayout layoutQuizRow1;

  @NonNull
  public final ConstraintLayout layoutQuizRow2;

  @NonNull
  public final ConstraintLayout layoutQuizRow3;

  @NonNull
  public final ConstraintLayout layoutQuizRow4;

  @NonNull
  public final ImageView leafQuiz;

  /**
   * The two line* views are plain Views paired with the verse 1 and verse 2 bottom titles.
   */
  @NonNull
  public final View linePrayVerse1BottomTitle;

  @NonNull
  public final View linePrayVerse2BottomTitle;

  /**
   * lineQuiz and lineQuiz2 are ConstraintLayout Guidelines. They are positioned through Guideline
   * calls such as setGuidelinePercent rather than ordinary layout params.
   */
  @NonNull
  public final Guideline lineQuiz;

  @NonNull
  public final Guideline lineQuiz2;

  /**
   * Animation playback is driven through this LottieAnimationView; layoutQuizLottie and
   * textQuizLottie share its name stem.
   */
  @NonNull
  public final LottieAnimationView lottieQuiz;

  @NonNull
  public final Button popupBtn;

  /**
   * A ProgressBar whose progress is set from outside this class. layoutQuizProgress shares its
   * name.
   */
  @NonNull
  public final ProgressBar progressbarQuiz;

  @NonNull
  public final RecyclerView recyclerPrayVerse1Bottom;

  @NonNull
  public final RecyclerView recyclerPrayVerse2Bottom;

  /**
   * Despite its name, textField is a ConstraintLayout container, not a TextView.
   */
  @NonNull
  public final ConstraintLayout textField;

  @NonNull
  public final TextView textPrayLevel;

  @NonNull
  public final TextView textPrayVerse1BottomTitle;

  @NonNull
  public final TextView textPrayVerse2BottomTitle;

  @NonNull
  public final TextView textQuizBible;

  @NonNull
  public final TextView textQuizLottie;

  @NonNull
  public final TextView textQuizQuestion;

  @NonNull
  public final TextView textQuizStep;

  /**
   * Takes the binding component, root and observed-field count, then one view per field in the
   * same order as the declarations. Matching is positional, so two same-typed arguments, such as
   * ConstraintLayouts, can be swapped without a compile error.
   */
  public FragmentPrayQuizBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgField, ImageButton btnQuizHint, AppCompatButton btnQuizLine1,
      AppCompatButton btnQuizLine2, AppCompatButton btnQuizLine3, AppCompatButton btnQuizLine4,
      AppCompatButton btnQuizLine5, AppCompatButton btnQuizRow1, AppCompatButton btnQuizRow2,
      AppCompatButton btnQuizRow3, AppCompatButton btnQuizRow4, LinearLayout buttonQuizBible,
      ImageView downButtonQuizBible, TextView flagComment, ImageView imageQuizRow1,
      ImageView imageQuizRow2, ImageView imageQuizRow3, ImageView imageQuizRow4,
      NestedScrollView layoutPrayScroll, LinearLayout layoutPrayVerse1BottomTitle,
      LinearLayout layoutPrayVerse2BottomTitle, ConstraintLayout layoutQuizConst,
      ConstraintLayout layoutQuizEx, ConstraintLayout layoutQuizLine2,
      ConstraintLayout layoutQuizLine3, LinearLayout layoutQuizLine4,
      ConstraintLayout layoutQuizLottie, LinearLayout layoutQuizPhrase,
      ConstraintLayout layoutQuizProgress, ConstraintLayout layoutQuizRow1,
      ConstraintLayout layoutQuizRow2, ConstraintLayout layoutQuizRow3,
      ConstraintLayout layoutQuizRow4, ImageView leafQuiz, View linePrayVerse1BottomTitle,
      View linePrayVerse2BottomTitle, Guideline lineQuiz, Guideline lineQuiz2,
      LottieAnimationView lottieQuiz, Button popupBtn, ProgressBar progressbarQuiz,
      RecyclerView recyclerPrayVerse1Bottom, RecyclerView recyclerPrayVerse2Bottom,
      ConstraintLayout textField, TextView textPrayLevel, TextView textPrayVerse1BottomTitle,
      TextView textPrayVerse2BottomTitle, TextView textQuizBible, TextView textQuizLottie,
      TextView textQuizQuestion, TextView textQuizStep) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgField = bgField;
    this.btnQuizHint = btnQuizHint;
    this.btnQuizLine1 = btnQuizLine1;
    this.btnQuizLine2 = btnQuizLine2;
    this.btnQuizLine3 = btnQuizLine3;
    this.btnQuizLine4 = btnQuizLine4;
    this.btnQuizLine5 = btnQuizLine5;
    this.btnQuizRow1 = btnQuizRow1;
    this.btnQuizRow2 = btnQuizRow2;
    this.btnQuizRow3 = btnQuizRow3;
    this.btnQuizRow4 = btnQuizRow4;
    this.buttonQuizBible = buttonQuizBible;
    this.downButtonQuizBible = downButtonQuizBible;
    this.flagComment = flagComment;
    this.imageQuizRow1 = imageQuizRow1;
    this.imageQuizRow2 = imageQuizRow2;
    this.imageQuizRow3 = imageQuizRow3;
    this.imageQuizRow4 = imageQuizRow4;
    this.layoutPrayScroll = layoutPrayScroll;
    this.layoutPrayVerse1BottomTitle = layoutPrayVerse1BottomTitle;
    this.layoutPrayVerse2BottomTitle = layoutPrayVerse2BottomTitle;
    this.layoutQuizConst = layoutQuizConst;
    this.layoutQuizEx = layoutQuizEx;
    this.layoutQuizLine2 = layoutQuizLine2;
    this.layoutQuizLine3 = layoutQuizLine3;
    this.layoutQuizLine4 = layoutQuizLine4;
    this.layoutQuizLottie = layoutQuizLottie;
    this.layoutQuizPhrase = layoutQuizPhrase;
    this.layoutQuizProgress = layoutQuizProgress;
    this.layoutQuizRow1 = layoutQuizRow1;
    this.layoutQuizRow2 = layoutQuizRow2;
    this.layoutQuizRow3 = layoutQuizRow3;
    this.layoutQuizRow4 = layoutQuizRow4;
    this.leafQuiz = leafQuiz;
    this.linePrayVerse1BottomTitle = linePrayVerse1BottomTitle;
    this.linePrayVerse2BottomTitle = linePrayVerse2BottomTitle;
    this.lineQuiz = lineQuiz;
    this.lineQuiz2 = lineQuiz2;
    this.lottieQuiz = lottieQuiz;
    this.popupBtn = popupBtn;
    this.progressbarQuiz = progressbarQuiz;
    this.recyclerPrayVerse1Bottom = recyclerPrayVerse1Bottom;
    this.recyclerPrayVerse2Bottom = recyclerPrayVerse2Bottom;
    this.textField = textField;
    this.textPrayLevel = textPrayLevel;
    this.textPrayVerse1BottomTitle = textPrayVerse1BottomTitle;
    this.textPrayVerse2BottomTitle = textPrayVerse2BottomTitle;
    this.textQuizBible = textQuizBible;
    this.textQuizLottie = textQuizLottie;
    this.textQuizQuestion = textQuizQuestion;
    this.textQuizStep = textQuizStep;
  }

  /**
   * Passes no parent and no attachment, routing through the two-argument overload with the default
   * component.
   */
  @NonNull
  public static FragmentPrayQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a non-null root and attachToRoot false, root only supplies layout params. With true, the
   * inflated view is also added to root.
   */
  @NonNull
  public static FragmentPrayQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrayQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_pray_quiz and returns its binding, typed by the
    // explicit type argument.
    return ViewDataBinding.<FragmentPrayQuizBinding>inflateInternal(inflater, R.layout.fragment_pray_quiz, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPrayQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentPrayQuizBinding>inflateInternal(inflater, R.layout.fragment_pray_quiz, null, false, component);
  }

  /**
   * For a tree already inflated from fragment_pray_quiz. Supplies the default component and
   * forwards.
   */
  public static FragmentPrayQuizBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrayQuizBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed is always fragment_pray_quiz.
    return (FragmentPrayQuizBinding)bind(component, view, R.layout.fragment_pray_quiz);
  }
}
