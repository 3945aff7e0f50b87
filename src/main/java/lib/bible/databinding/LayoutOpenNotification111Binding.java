/*
 * Holds typed references to the views of the layout_open_notification1_11 layout so callers reach
 * them without repeated lookups. Either inflate method creates the layout and hands its root to
 * bind, or a caller passes an already inflated root to bind directly. bind looks up five child
 * views by id in a fixed order, and a binding object exists only when all five are found; its
 * fields never change afterwards.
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

public final class LayoutOpenNotification111Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomField;

  @NonNull
  public final TextView contentField;

  @NonNull
  public final ImageView iconField;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleField;

  private LayoutOpenNotification111Binding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomField, @NonNull TextView contentField, @NonNull ImageView iconField,
      @NonNull LinearLayout rootLayout, @NonNull TextView titleField) {
    this.rootView = rootView;
    this.bottomField = bottomField;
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
  public static LayoutOpenNotification111Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOpenNotification111Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params for the root, and attachToRoot
    // stays false so the returned view is the new root rather than parent. A true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_open_notification1_11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOpenNotification111Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_field;
      TextView bottomField = rootView.findViewById(id);
      if (bottomField == null) {
        break missingId;
      }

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

      id = R.id.root_layout;
      LinearLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.title_field;
      TextView titleField = rootView.findViewById(id);
      if (titleField == null) {
        break missingId;
      }

      return new LayoutOpenNotification111Binding((LinearLayout) rootView, bottomField,
          contentField, iconField, rootLayout, titleField);
    }
    // Example: if bottom_field is found but content_field is not, id still holds
    // R.id.content_field here, and getResourceName turns it into the full package:type/entry name
    // used in the message; the later views are never checked in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
