/*
 * Exposes the two TextViews of item_pray_verse, a title and a subtitle, as fields. It also offers
 * static inflate and bind overloads that lead to ViewDataBinding helpers for
 * R.layout.item_pray_verse. The forms without a component add
 * DataBindingUtil.getDefaultComponent(). The subclass decides which inflated view fills each slot.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lib.bible.R;

/**
 * Abstract binding for item_pray_verse.
 * ItemPrayVerseBindingImpl passes the views in.
 */
public abstract class ItemPrayVerseBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemPraySubtitle;

  @NonNull
  public final TextView itemPrayTitle;

  /**
   * Subtitle comes before title, following field-name order. Both are TextViews, so swapped
   * arguments would compile. ItemPrayVerseBindingImpl passes bindings[2] and then bindings[1] to
   * match.
   */
  public ItemPrayVerseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemPraySubtitle, TextView itemPrayTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemPraySubtitle = itemPraySubtitle;
    this.itemPrayTitle = itemPrayTitle;
  }

  @NonNull
  public static ItemPrayVerseBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the component overload, which inflates with no parent, leaving the root
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPrayVerseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrayVerseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_pray_verse under root. It is added to root only when attachToRoot is true.
    return ViewDataBinding.<ItemPrayVerseBinding>inflateInternal(inflater, R.layout.item_pray_verse, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemPrayVerseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the caller places the returned root.
    return ViewDataBinding.<ItemPrayVerseBinding>inflateInternal(inflater, R.layout.item_pray_verse, null, false, component);
  }

  public static ItemPrayVerseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPrayVerseBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding from the base helper. The view must come from item_pray_verse.
    return (ItemPrayVerseBinding)bind(component, view, R.layout.item_pray_verse);
  }
}
