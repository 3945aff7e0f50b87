/*
 * Exposes the six views of item_pray_emotion_choice as fields: two clickable LinearLayouts, each
 * with an ImageView and a TextView, named first and second. The static inflate and bind overloads
 * lead to ViewDataBinding helpers for R.layout.item_pray_emotion_choice, and the short forms add
 * DataBindingUtil.getDefaultComponent(). The subclass chooses which inflated view fills each
 * constructor slot.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lib.bible.R;

/**
 * Abstract binding for item_pray_emotion_choice.
 * ItemPrayEmotionChoiceBindingImpl passes the views in.
 */
public abstract class ItemPrayEmotionChoiceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emotionBtnFirst;

  @NonNull
  public final LinearLayout emotionBtnSecond;

  @NonNull
  public final ImageView emotionImgFirst;

  @NonNull
  public final ImageView emotionImgSecond;

  @NonNull
  public final TextView emotionTextFirst;

  @NonNull
  public final TextView emotionTextSecond;

  /**
   * Parameters come grouped by kind (both buttons, both images, both texts), not by pair. A
   * first/second swap of same-typed arguments compiles, so callers must keep this order.
   */
  public ItemPrayEmotionChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emotionBtnFirst, LinearLayout emotionBtnSecond, ImageView emotionImgFirst,
      ImageView emotionImgSecond, TextView emotionTextFirst, TextView emotionTextSecond) {
    // _localFieldCount sizes the base class's table of observed fields. The subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.emotionBtnFirst = emotionBtnFirst;
    this.emotionBtnSecond = emotionBtnSecond;
    this.emotionImgFirst = emotionImgFirst;
    this.emotionImgSecond = emotionImgSecond;
    this.emotionTextFirst = emotionTextFirst;
    this.emotionTextSecond = emotionTextSecond;
  }

  @NonNull
  public static ItemPrayEmotionChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the component overload, which inflates with no parent, so the returned root is
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPrayEmotionChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under root with the default component. Setting attachToRoot to true also adds the
    // result to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrayEmotionChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_pray_emotion_choice and returns its binding, typed by the explicit type
    // argument.
    return ViewDataBinding.<ItemPrayEmotionChoiceBinding>inflateInternal(inflater, R.layout.item_pray_emotion_choice, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemPrayEmotionChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and false for attach. The caller must add the root to a
    // hierarchy.
    return ViewDataBinding.<ItemPrayEmotionChoiceBinding>inflateInternal(inflater, R.layout.item_pray_emotion_choice, null, false, component);
  }

  public static ItemPrayEmotionChoiceBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPrayEmotionChoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base helper's general result. The view has to come from item_pray_emotion_choice.
    return (ItemPrayEmotionChoiceBinding)bind(component, view, R.layout.item_pray_emotion_choice);
  }
}
