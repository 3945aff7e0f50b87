/*
 * Gives typed access to the content, icon and title views of the layout_open_notification2 layout,
 * with the root itself exposed as rootLayout. inflate builds the layout and defers to bind, which
 * finds each required child by id and builds the binding only when all three are present. A
 * missing child ends in a NullPointerException naming its id.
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

public final class LayoutOpenNotification2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentField;

  @NonNull
  public final ImageView iconField;

  /**
   * Refers to the same view as rootView; bind fills it from the root, not from a lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleField;

  private LayoutOpenNotification2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView contentField, @NonNull ImageView iconField,
      @NonNull LinearLayout rootLayout, @NonNull TextView titleField) {
    this.rootView = rootView;
    this.contentField = contentField;
    this.iconField = iconField;
    this.rootLayout = rootLayout;
    this.titleField = titleField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOpenNotification2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOpenNotification2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent lends its layout params to the root without attaching it; attaching happens just
    // below when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.layout_open_notification2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOpenNotification2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content_field;
      TextView contentField = rootView.findViewById(id);
      if (contentField == null) {
        break missingId;
      }

      id = R.id.icon_field;
      ImageView iconField = rootView.findViewById(id);
      if (iconField == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is not a LinearLayout; it runs after
      // the content and icon checks, so a missing one of those is reported first.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.title_field;
      TextView titleField = rootView.findViewById(id);
      if (titleField == null) {
        break missingId;
      }

      return new LayoutOpenNotification2Binding((LinearLayout) rootView, contentField, iconField,
          rootLayout, titleField);
    }
    // For example, with content and icon found but title_field absent, id is R.id.title_field and
    // the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
