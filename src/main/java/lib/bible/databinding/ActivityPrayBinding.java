/*
 * Abstract data binding for the activity_pray layout that exposes a public final field for each
 * view with an id. A generated subclass finds those views and passes them to the constructor,
 * which stores each one as given. The four inflate overloads all end in
 * ViewDataBinding.inflateInternal with R.layout.activity_pray. The two bind overloads hand an
 * existing view to ViewDataBinding.bind with the same layout id and cast the result to this type.
 * The forms without a component argument fill in DataBindingUtil.getDefaultComponent.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import lib.bible.R;
import lib.page.core.databinding.ContainerBannerBinding;
import lib.page.core.ui.slidetounlock.SlideLayout;

/**
 * Abstract because the view lookup and binding logic live in the generated subclass; this class
 * only holds the references.
 */
public abstract class ActivityPrayBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout adLayout;

  /**
   * The banner include and the today-record bubble include are held as their own binding objects
   * rather than raw views.
   */
  @NonNull
  public final ContainerBannerBinding adView;

  @NonNull
  public final ImageView bgField;

  @NonNull
  public final ImageButton bgSliderThumb;

  @NonNull
  public final LinearLayout btnPrayCheck;

  @NonNull
  public final ConstraintLayout btnPrayDelivery;

  @NonNull
  public final AppCompatButton btnPraySkip;

  @NonNull
  public final BubbleTodayRecordBinding bubbleTodayRecord;

  @NonNull
  public final FragmentContainerView containerPray;

  @NonNull
  public final LinearLayout emotionBtnCheck;

  @NonNull
  public final TextView emotionTextCheck;

  @NonNull
  public final ImageView iconPrayDelivery;

  @NonNull
  public final ImageView imagePrayDelivery;

  @NonNull
  public final LinearLayout imagePrayGuide;

  @NonNull
  public final ImageView imgBtnCheck;

  @NonNull
  public final ImageView imgSliderThumb;

  @NonNull
  public final SlideLayout layoutSlider;

  @NonNull
  public final FrameLayout sliderThumb;

  @NonNull
  public final TextView textPrayDelivery;

  @NonNull
  public final TextView txtBtnCheck;

  /**
   * Every view argument is assigned unchanged to the field of the same name, so the caller decides
   * what each field holds.
   */
  public ActivityPrayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout adLayout, ContainerBannerBinding adView, ImageView bgField,
      ImageButton bgSliderThumb, LinearLayout btnPrayCheck, ConstraintLayout btnPrayDelivery,
      AppCompatButton btnPraySkip, BubbleTodayRecordBinding bubbleTodayRecord,
      FragmentContainerView containerPray, LinearLayout emotionBtnCheck,
      TextView emotionTextCheck, ImageView iconPrayDelivery, ImageView imagePrayDelivery,
      LinearLayout imagePrayGuide, ImageView imgBtnCheck, ImageView imgSliderThumb,
      SlideLayout layoutSlider, FrameLayout sliderThumb, TextView textPrayDelivery,
      TextView txtBtnCheck) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
    this.adView = adView;
    this.bgField = bgField;
    this.bgSliderThumb = bgSliderThumb;
    this.btnPrayCheck = btnPrayCheck;
    this.btnPrayDelivery = btnPrayDelivery;
    this.btnPraySkip = btnPraySkip;
    this.bubbleTodayRecord = bubbleTodayRecord;
    this.containerPray = containerPray;
    this.emotionBtnCheck = emotionBtnCheck;
    this.emotionTextCheck = emotionTextCheck;
    this.iconPrayDelivery = iconPrayDelivery;
    this.imagePrayDelivery = imagePrayDelivery;
    this.imagePrayGuide = imagePrayGuide;
    this.imgBtnCheck = imgBtnCheck;
    this.imgSliderThumb = imgSliderThumb;
    this.layoutSlider = layoutSlider;
    this.sliderThumb = sliderThumb;
    this.textPrayDelivery = textPrayDelivery;
    this.txtBtnCheck = txtBtnCheck;
  }

  @NonNull
  public static ActivityPrayBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and no parent, so the root is neither attached nor given
    // container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the component form, but with DataBindingUtil's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_pray into root and creates the binding through
    // the data binding machinery. component may be null.
    return ViewDataBinding.<ActivityPrayBinding>inflateInternal(inflater, R.layout.activity_pray, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the tree is returned detached.
    return ViewDataBinding.<ActivityPrayBinding>inflateInternal(inflater, R.layout.activity_pray, null, false, component);
  }

  public static ActivityPrayBinding bind(@NonNull View view) {
    // Binds an already inflated activity_pray view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrayBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's id and casts the result to
    // ActivityPrayBinding.
    return (ActivityPrayBinding)bind(component, view, R.layout.activity_pray);
  }
}
