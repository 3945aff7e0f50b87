/*
 * Gives typed access to the close button, title row and main container of activity_pray_setting.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id and every
 * bind overload ends in ViewDataBinding.bind. DataBindingUtil.getDefaultComponent() is used as the
 * component when none is given.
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
 * Abstract binding for activity_pray_setting. ActivityPraySettingBindingImpl passes the views in.
 */
public abstract class ActivityPraySettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final LinearLayout layoutSettingTitle;

  @NonNull
  public final LinearLayout praySettingMain;

  /**
   * Stores the views as passed. layoutSettingTitle and praySettingMain share a type, so swapping
   * them compiles but mixes them up.
   */
  public ActivityPraySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton buttonClose, LinearLayout layoutSettingTitle, LinearLayout praySettingMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonClose = buttonClose;
    this.layoutSettingTitle = layoutSettingTitle;
    this.praySettingMain = praySettingMain;
  }

  @NonNull
  public static ActivityPraySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPraySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; otherwise root, if given, only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPraySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_pray_setting, and the binding mapper builds the
    // concrete binding.
    return ViewDataBinding.<ActivityPraySettingBinding>inflateInternal(inflater, R.layout.activity_pray_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPraySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPraySettingBinding>inflateInternal(inflater, R.layout.activity_pray_setting, null, false, component);
  }

  public static ActivityPraySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPraySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding made for this layout id is an ActivityPraySettingBinding.
    return (ActivityPraySettingBinding)bind(component, view, R.layout.activity_pray_setting);
  }
}
