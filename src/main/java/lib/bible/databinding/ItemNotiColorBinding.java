/*
 * Binds the item_noti_color row, a LinearLayout pairing an image view with a radio button, to
 * final fields; bind finds both by ID and only then constructs the binding.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import lib.bible.R;

public final class ItemNotiColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView colorField;

  /**
   * Typed as RadioButton, so the view under radio_field must be a RadioButton or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final RadioButton radioField;

  private ItemNotiColorBinding(@NonNull LinearLayout rootView, @NonNull ImageView colorField,
      @NonNull RadioButton radioField) {
    this.rootView = rootView;
    this.colorField = colorField;
    this.radioField = radioField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotiColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotiColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; when attaching is requested,
    // addView does it below.
    View root = inflater.inflate(R.layout.item_noti_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotiColorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // color_field is checked before radio_field, so if both are missing the message names
      // color_field.
      id = R.id.color_field;
      ImageView colorField = (ImageView) rootView.findViewById(id);
      if (colorField == null) {
        break missingId;
      }

      id = R.id.radio_field;
      RadioButton radioField = (RadioButton) rootView.findViewById(id);
      if (radioField == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups pass, so a root that is not a LinearLayout
      // throws ClassCastException at this point.
      return new ItemNotiColorBinding((LinearLayout) rootView, colorField, radioField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
