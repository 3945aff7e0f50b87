/*
 * Binds the layout_open_notification2_11 layout to four typed view references: content text, icon,
 * an inner layout and the title. Callers either inflate through this class, which then calls bind
 * on the new root, or call bind on a root they already hold. A binding is built only after every
 * lookup succeeds, so none of its public fields is ever null.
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

public final class LayoutOpenNotification211Binding implements ViewBinding {
  /**
   * Returned by getRoot; must be a LinearLayout because bind casts the root before calling the
   * constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentField;

  @NonNull
  public final ImageView iconField;

  /**
   * Resolved by the root_layout id, which findViewById may match on the root itself or on any
   * descendant.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleField;

  private LayoutOpenNotification211Binding(@NonNull LinearLayout rootView,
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
  public static LayoutOpenNotification211Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOpenNotification211Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view is attached manually so this method returns the root, not parent; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_open_notification2_11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOpenNotification211Binding bind(@NonNull View rootView) {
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

      return new LayoutOpenNotification211Binding((LinearLayout) rootView, contentField, iconField,
          rootLayout, titleField);
    }
    // Reached only through a break, with id set to the first of content_field, icon_field,
    // root_layout and title_field that had no matching view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
