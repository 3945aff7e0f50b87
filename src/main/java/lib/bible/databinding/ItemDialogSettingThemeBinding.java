/*
 * Binds the item_dialog_setting_theme row to final fields: a LinearLayout with a thumbnail image,
 * a check image, a content text view and an underline. Inflation hands the tree to bind, which
 * finds the four children by ID in order. It constructs the binding only when all four are
 * present.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import lib.bible.R;

public final class ItemDialogSettingThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the icon_thumbnail ID; bind checks this view first, so its absence is reported before
   * any other.
   */
  @NonNull
  public final ImageView iconThumbnail;

  @NonNull
  public final ImageView imgCheck;

  /**
   * Refers to the same object as rootView; no child lookup fills this field.
   */
  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final View underline;

  private ItemDialogSettingThemeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconThumbnail, @NonNull ImageView imgCheck,
      @NonNull LinearLayout layoutItem, @NonNull TextView textContent, @NonNull View underline) {
    this.rootView = rootView;
    this.iconThumbnail = iconThumbnail;
    this.imgCheck = imgCheck;
    this.layoutItem = layoutItem;
    this.textContent = textContent;
    this.underline = underline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogSettingThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached row with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogSettingThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dialog_setting_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogSettingThemeBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so the message after the block names the
    // first missing view and the remaining lookups are skipped.
    missingId: {
      id = R.id.icon_thumbnail;
      ImageView iconThumbnail = (ImageView) rootView.findViewById(id);
      if (iconThumbnail == null) {
        break missingId;
      }

      id = R.id.img_check;
      ImageView imgCheck = (ImageView) rootView.findViewById(id);
      if (imgCheck == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, otherwise this cast throws ClassCastException.
      LinearLayout layoutItem = (LinearLayout) rootView;

      id = R.id.text_content;
      TextView textContent = (TextView) rootView.findViewById(id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = rootView.findViewById(id);
      if (underline == null) {
        break missingId;
      }

      return new ItemDialogSettingThemeBinding((LinearLayout) rootView, iconThumbnail, imgCheck,
          layoutItem, textContent, underline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
