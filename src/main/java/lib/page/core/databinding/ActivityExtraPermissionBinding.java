/*
 * Declares the five views of activity_extra_permission, the close image, two permission images and
 * two titles, as final fields, and offers static inflate and bind entry points. Each entry point
 * ends in the data-binding library, which builds the concrete ActivityExtraPermissionBindingImpl
 * through DataBinderMapperImpl and passes the views to this constructor.
 */
package lib.page.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lib.page.core.R;

/**
 * Abstract binding for activity_extra_permission.
 * ActivityExtraPermissionBindingImpl passes the views in.
 */
public abstract class ActivityExtraPermissionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgPermission;

  @NonNull
  public final ImageView imgPermission2;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTitle2;

  /**
   * _localFieldCount is the number of observed fields; the subclass passes 0.
   */
  public ActivityExtraPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgClose, ImageView imgPermission, ImageView imgPermission2, TextView txtTitle,
      TextView txtTitle2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.imgPermission = imgPermission;
    this.imgPermission2 = imgPermission2;
    this.txtTitle = txtTitle;
    this.txtTitle2 = txtTitle2;
  }

  @NonNull
  public static ActivityExtraPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Overloads without a component fall back to DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExtraPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExtraPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and binds the result through the mapper.
    return ViewDataBinding.<ActivityExtraPermissionBinding>inflateInternal(inflater, R.layout.activity_extra_permission, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityExtraPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityExtraPermissionBinding>inflateInternal(inflater, R.layout.activity_extra_permission, null, false, component);
  }

  public static ActivityExtraPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExtraPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolved through the registered mapper, which for this layout accepts only a root tagged
    // layout/activity_extra_permission_0 and throws for any other tag.
    return (ActivityExtraPermissionBinding)bind(component, view, R.layout.activity_extra_permission);
  }
}
