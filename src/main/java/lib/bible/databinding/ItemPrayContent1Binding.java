/*
 * Exposes the three views of item_pray_content1 (an image and two text views) as fields, plus
 * static factories that inflate the layout or bind an existing view. Overloads without a component
 * forward to the deprecated ones, adding DataBindingUtil.getDefaultComponent(). The subclass
 * decides which inflated view goes into each constructor slot.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lib.bible.R;

/**
 * Abstract binding for item_pray_content1.
 * ItemPrayContent1BindingImpl passes the views in.
 */
public abstract class ItemPrayContent1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView content1ImageField;

  @NonNull
  public final TextView textPrayContent1;

  @NonNull
  public final TextView textPrayContent1Title;

  /**
   * The parameter order is image, body text, title, following field-name order.
   * ItemPrayContent1BindingImpl meets it by passing bindings[2], bindings[3] and bindings[1].
   */
  public ItemPrayContent1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView content1ImageField, TextView textPrayContent1, TextView textPrayContent1Title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content1ImageField = content1ImageField;
    this.textPrayContent1 = textPrayContent1;
    this.textPrayContent1Title = textPrayContent1Title;
  }

  @NonNull
  public static ItemPrayContent1Binding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload, which inflates with a null parent and no attach. The
    // result is detached until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPrayContent1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrayContent1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_pray_content1 under root, adding it only when attachToRoot is true.
    return ViewDataBinding.<ItemPrayContent1Binding>inflateInternal(inflater, R.layout.item_pray_content1, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemPrayContent1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPrayContent1Binding>inflateInternal(inflater, R.layout.item_pray_content1, null, false, component);
  }

  public static ItemPrayContent1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPrayContent1Binding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding returned by the base helper. The view must have been inflated from
    // item_pray_content1.
    return (ItemPrayContent1Binding)bind(component, view, R.layout.item_pray_content1);
  }
}
