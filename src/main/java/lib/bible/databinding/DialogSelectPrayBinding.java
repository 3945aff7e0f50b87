/*
 * Gives typed access to the close button, selection container and title row of dialog_select_pray.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id and every
 * bind overload ends in ViewDataBinding.bind. DataBindingUtil.getDefaultComponent() stands in when
 * no component is passed.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lib.bible.R;

/**
 * Abstract binding for dialog_select_pray. DialogSelectPrayBindingImpl passes the views in.
 */
public abstract class DialogSelectPrayBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final LinearLayout containerSelection;

  @NonNull
  public final LinearLayout layoutTitle;

  /**
   * Stores the views in parameter order. containerSelection and layoutTitle are both LinearLayout,
   * so swapping them compiles but mixes them up.
   */
  public DialogSelectPrayBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton btnClose, LinearLayout containerSelection, LinearLayout layoutTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.containerSelection = containerSelection;
    this.layoutTitle = layoutTitle;
  }

  @NonNull
  public static DialogSelectPrayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSelectPrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; otherwise root, if given, only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectPrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_select_pray, and the binding mapper builds the
    // concrete binding.
    return ViewDataBinding.<DialogSelectPrayBinding>inflateInternal(inflater, R.layout.dialog_select_pray, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogSelectPrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSelectPrayBinding>inflateInternal(inflater, R.layout.dialog_select_pray, null, false, component);
  }

  public static DialogSelectPrayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectPrayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding made for this layout id is a DialogSelectPrayBinding.
    return (DialogSelectPrayBinding)bind(component, view, R.layout.dialog_select_pray);
  }
}
