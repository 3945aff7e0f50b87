/*
 * Declares the single popup_field FrameLayout of activity_overlay_contents and the static inflate
 * and bind entry points. Each goes through the data-binding library, which builds
 * ActivityOverlayContentsBindingImpl via DataBinderMapperImpl and passes the view to this
 * constructor.
 */
package lib.page.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lib.page.core.R;

/**
 * Abstract binding for activity_overlay_contents.
 * ActivityOverlayContentsBindingImpl passes the views in.
 */
public abstract class ActivityOverlayContentsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout popupField;

  /**
   * _localFieldCount counts observed fields; the subclass passes 0.
   */
  public ActivityOverlayContentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout popupField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popupField = popupField;
  }

  @NonNull
  public static ActivityOverlayContentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOverlayContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Calls without a component use DataBindingUtil's default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOverlayContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and binds the result through the mapper.
    return ViewDataBinding.<ActivityOverlayContentsBinding>inflateInternal(inflater, R.layout.activity_overlay_contents, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityOverlayContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOverlayContentsBinding>inflateInternal(inflater, R.layout.activity_overlay_contents, null, false, component);
  }

  public static ActivityOverlayContentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOverlayContentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper accepts only a root tagged layout/activity_overlay_contents_0 and throws for any
    // other tag.
    return (ActivityOverlayContentsBinding)bind(component, view, R.layout.activity_overlay_contents);
  }
}
