/*
 * Binds the navigator_main layout to eight typed view references: three image buttons, two frame
 * layouts, an image view, a text view and a SlideLayout. Inflating creates the layout and passes
 * its root to bind; bind may also be used on a root inflated elsewhere. The eight children are
 * looked up in a fixed order, and the binding exists only if every one is found, so its public
 * fields are non-null and final from then on.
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
import androidx.viewbinding.ViewBinding;

import lib.bible.R;
import lib.page.core.ui.slidetounlock.SlideLayout;

public final class NavigatorMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton bgSliderThumb;

  @NonNull
  public final ImageButton buttonNext;

  @NonNull
  public final ImageButton buttonPrev;

  @NonNull
  public final FrameLayout containerSlider;

  @NonNull
  public final ImageView imgSliderThumb;

  /**
   * A view type from another package; the findViewById result is cast to it on assignment, so a
   * view with this id but of another class fails with ClassCastException.
   */
  @NonNull
  public final SlideLayout layoutSlider;

  @NonNull
  public final FrameLayout sliderThumb;

  @NonNull
  public final TextView textSliderThumb;

  private NavigatorMainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton bgSliderThumb, @NonNull ImageButton buttonNext,
      @NonNull ImageButton buttonPrev, @NonNull FrameLayout containerSlider,
      @NonNull ImageView imgSliderThumb, @NonNull SlideLayout layoutSlider,
      @NonNull FrameLayout sliderThumb, @NonNull TextView textSliderThumb) {
    this.rootView = rootView;
    this.bgSliderThumb = bgSliderThumb;
    this.buttonNext = buttonNext;
    this.buttonPrev = buttonPrev;
    this.containerSlider = containerSlider;
    this.imgSliderThumb = imgSliderThumb;
    this.layoutSlider = layoutSlider;
    this.sliderThumb = sliderThumb;
    this.textSliderThumb = textSliderThumb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigatorMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigatorMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root; the manual addView below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.navigator_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigatorMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup below sets id first, so a break always leaves the id of the view that failed.
      id = R.id.bg_slider_thumb;
      ImageButton bgSliderThumb = rootView.findViewById(id);
      if (bgSliderThumb == null) {
        break missingId;
      }

      id = R.id.button_next;
      ImageButton buttonNext = rootView.findViewById(id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.button_prev;
      ImageButton buttonPrev = rootView.findViewById(id);
      if (buttonPrev == null) {
        break missingId;
      }

      id = R.id.container_slider;
      FrameLayout containerSlider = rootView.findViewById(id);
      if (containerSlider == null) {
        break missingId;
      }

      id = R.id.img_slider_thumb;
      ImageView imgSliderThumb = rootView.findViewById(id);
      if (imgSliderThumb == null) {
        break missingId;
      }

      id = R.id.layout_slider;
      SlideLayout layoutSlider = rootView.findViewById(id);
      if (layoutSlider == null) {
        break missingId;
      }

      id = R.id.slider_thumb;
      FrameLayout sliderThumb = rootView.findViewById(id);
      if (sliderThumb == null) {
        break missingId;
      }

      id = R.id.text_slider_thumb;
      TextView textSliderThumb = rootView.findViewById(id);
      if (textSliderThumb == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root is cast here, so a root that is not
      // a LinearLayout fails at this point with ClassCastException.
      return new NavigatorMainBinding((LinearLayout) rootView, bgSliderThumb, buttonNext,
          buttonPrev, containerSlider, imgSliderThumb, layoutSlider, sliderThumb, textSliderThumb);
    }
    // Example: if button_prev is missing, the two earlier lookups succeed, id holds
    // R.id.button_prev, and its resource name ends the message; the five later views are not
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
