/*
 * Exposes the six views of fragment_pray_emotion_step_one as typed final fields, and supplies the
 * static inflate and bind entry points for that layout. The plain overloads fill in
 * DataBindingUtil's default component and pass through to the deprecated ones. Those call
 * ViewDataBinding.inflateInternal or its three-argument bind with
 * R.layout.fragment_pray_emotion_step_one.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lib.bible.R;

/**
 * Abstract binding for fragment_pray_emotion_step_one.
 * FragmentPrayEmotionStepOneBindingImpl passes the views in.
 */
public abstract class FragmentPrayEmotionStepOneBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutAllBtn;

  @NonNull
  public final NestedScrollView layoutPrayScroll;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textPrayTitle;

  @NonNull
  public final TextView textSentence;

  @NonNull
  public final TextView textSentenceSub;

  /**
   * The parameters run in the same order as the fields, and a subclass has to keep to it. The four
   * TextView parameters are interchangeable to the compiler, so a swap would not be caught.
   */
  public FragmentPrayEmotionStepOneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutAllBtn, NestedScrollView layoutPrayScroll,
      TextView textDate, TextView textPrayTitle, TextView textSentence, TextView textSentenceSub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutAllBtn = layoutAllBtn;
    this.layoutPrayScroll = layoutPrayScroll;
    this.textDate = textDate;
    this.textPrayTitle = textPrayTitle;
    this.textSentence = textSentence;
    this.textSentenceSub = textSentenceSub;
  }

  @NonNull
  public static FragmentPrayEmotionStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPrayEmotionStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Goes through the four-argument overload so that attachToRoot is honored. With a non-null
    // root and true, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrayEmotionStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPrayEmotionStepOneBinding>inflateInternal(inflater, R.layout.fragment_pray_emotion_step_one, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPrayEmotionStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, with attachToRoot fixed at false.
    return ViewDataBinding.<FragmentPrayEmotionStepOneBinding>inflateInternal(inflater, R.layout.fragment_pray_emotion_step_one, null, false, component);
  }

  public static FragmentPrayEmotionStepOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrayEmotionStepOneBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to ViewDataBinding's own three-argument bind, not to this method, and casts the
    // result to this layout's binding type.
    return (FragmentPrayEmotionStepOneBinding)bind(component, view, R.layout.fragment_pray_emotion_step_one);
  }
}
