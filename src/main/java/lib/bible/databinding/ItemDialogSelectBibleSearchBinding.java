/*
 * Binds the views of the item_dialog_select_bible_search row layout to typed, final fields: a
 * check image, an icon, two text views and an underline. Both inflate overloads build the view
 * tree and pass it to bind. Bind finds each required child by ID in a fixed order and calls the
 * private constructor only when all of them are found.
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

public final class ItemDialogSelectBibleSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView textBible;

  @NonNull
  public final TextView textBibleFull;

  @NonNull
  public final View underline;

  private ItemDialogSelectBibleSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCheck, @NonNull ImageView imgIcon, @NonNull LinearLayout layoutItem,
      @NonNull TextView textBible, @NonNull TextView textBibleFull, @NonNull View underline) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.imgIcon = imgIcon;
    this.layoutItem = layoutItem;
    this.textBible = textBible;
    this.textBibleFull = textBibleFull;
    this.underline = underline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogSelectBibleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogSelectBibleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params while false keeps the root
    // detached; addView attaches it below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_dialog_select_bible_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogSelectBibleSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before searching, so the first lookup that returns null breaks
    // out with id naming exactly that view, and later lookups are skipped.
    missingId: {
      id = R.id.img_check;
      ImageView imgCheck = (ImageView) rootView.findViewById(id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = (ImageView) rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      // layoutItem is the root itself rather than a child, so it and rootView are one object; the
      // root must be a LinearLayout or this cast throws ClassCastException.
      LinearLayout layoutItem = (LinearLayout) rootView;

      id = R.id.text_bible;
      TextView textBible = (TextView) rootView.findViewById(id);
      if (textBible == null) {
        break missingId;
      }

      id = R.id.text_bible_full;
      TextView textBibleFull = (TextView) rootView.findViewById(id);
      if (textBibleFull == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = rootView.findViewById(id);
      if (underline == null) {
        break missingId;
      }

      return new ItemDialogSelectBibleSearchBinding((LinearLayout) rootView, imgCheck, imgIcon,
          layoutItem, textBible, textBibleFull, underline);
    }
    // Reached only by a break; getResourceName turns the stored numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
