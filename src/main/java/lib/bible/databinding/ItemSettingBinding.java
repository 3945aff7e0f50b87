/*
 * Wraps one inflated item_setting row, whose root must be a LinearLayout. The five required
 * children are looked up once by id and kept in final fields. inflate always builds the view
 * itself and then calls bind, so both entry points share the same checks. bind either returns a
 * binding with every view present or throws, so a returned binding never has a null field.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import lib.bible.R;

/**
 * Binding for item_setting, one row of the settings screen. All views are non-null once bind
 * returns.
 */
public final class ItemSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkItemSettingToggle;

  @NonNull
  public final ImageView imageItemSettingIcon;

  @NonNull
  public final TextView textItemSettingSummary;

  @NonNull
  public final TextView textItemSettingTitle;

  @NonNull
  public final View underline;

  private ItemSettingBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkItemSettingToggle, @NonNull ImageView imageItemSettingIcon,
      @NonNull TextView textItemSettingSummary, @NonNull TextView textItemSettingTitle,
      @NonNull View underline) {
    this.rootView = rootView;
    this.checkItemSettingToggle = checkItemSettingToggle;
    this.imageItemSettingIcon = imageItemSettingIcon;
    this.textItemSettingSummary = textItemSettingSummary;
    this.textItemSettingTitle = textItemSettingTitle;
    this.underline = underline;
  }

  /**
   * Returns the same LinearLayout that bind received, which is the root of the inflated row.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. No parent layout params apply, and the caller must add the returned
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater while still giving parent lets the parent's layout params
    // apply without attaching yet. Adding the view is left to the explicit step below.
    View root = inflater.inflate(R.layout.item_setting, parent, false);
    // A true attachToParent requires a non-null parent; a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup, so when the block is left early it holds the id of
      // the view that was not found.
      id = R.id.check_item_setting_toggle;
      CheckBox checkItemSettingToggle = rootView.findViewById(id);
      if (checkItemSettingToggle == null) {
        break missingId;
      }

      id = R.id.image_item_setting_icon;
      ImageView imageItemSettingIcon = rootView.findViewById(id);
      if (imageItemSettingIcon == null) {
        break missingId;
      }

      id = R.id.text_item_setting_summary;
      TextView textItemSettingSummary = rootView.findViewById(id);
      if (textItemSettingSummary == null) {
        break missingId;
      }

      id = R.id.text_item_setting_title;
      TextView textItemSettingTitle = rootView.findViewById(id);
      if (textItemSettingTitle == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = rootView.findViewById(id);
      if (underline == null) {
        break missingId;
      }

      // The cast requires the row's root to be a LinearLayout, and any other root type fails here
      // instead of producing a binding.
      return new ItemSettingBinding((LinearLayout) rootView, checkItemSettingToggle,
          imageItemSettingIcon, textItemSettingSummary, textItemSettingTitle, underline);
    }
    // Reached only on an early exit. getResourceName gives the full name in package:type/entry
    // form, so a missing underline names the underline id entry in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
