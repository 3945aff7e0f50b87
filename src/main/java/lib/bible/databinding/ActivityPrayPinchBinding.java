/*
 * Gives typed access to the close button, zoom hint image and photo image of activity_pray_pinch.
 * The inflate and bind overloads funnel into ViewDataBinding.inflateInternal and
 * ViewDataBinding.bind with this layout id, using DataBindingUtil.getDefaultComponent() when no
 * component is given.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lib.bible.R;

/**
 * Abstract binding for activity_pray_pinch.
 * ActivityPrayPinchBindingImpl passes the views in.
 */
public abstract class ActivityPrayPinchBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageView imgZoomHint;

  @NonNull
  public final ImageView photoView;

  /**
   * Stores the three views as passed. Swapping the two ImageView arguments compiles but exchanges
   * imgZoomHint and photoView.
   */
  public ActivityPrayPinchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnClose, ImageView imgZoomHint, ImageView photoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.imgZoomHint = imgZoomHint;
    this.photoView = photoView;
  }

  /**
   * No parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityPrayPinchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPrayPinchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrayPinchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_pray_pinch and lets the binding mapper build the concrete
    // binding.
    return ViewDataBinding.<ActivityPrayPinchBinding>inflateInternal(inflater, R.layout.activity_pray_pinch, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPrayPinchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPrayPinchBinding>inflateInternal(inflater, R.layout.activity_pray_pinch, null, false, component);
  }

  public static ActivityPrayPinchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrayPinchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding that bind returns for this layout id is of this type.
    return (ActivityPrayPinchBinding)bind(component, view, R.layout.activity_pray_pinch);
  }
}
