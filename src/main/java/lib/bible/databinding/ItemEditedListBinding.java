/*
 * Binds the item_edited_list row, a LinearLayout holding a delete button, a move image, a check
 * image, two text views and an underline, to final fields. Inflate creates the tree, and bind
 * resolves six children by ID before the private constructor assigns them, so every field of an
 * instance is non-null.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import lib.bible.R;

public final class ItemEditedListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageButton, so the view under button_delete must be an ImageButton or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final ImageButton buttonDelete;

  @NonNull
  public final ImageView imageItemMove;

  @NonNull
  public final ImageView imgCheck;

  /**
   * Not a child: it holds the root LinearLayout, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView textBookInfo;

  @NonNull
  public final TextView textItem;

  @NonNull
  public final View underline;

  private ItemEditedListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttonDelete, @NonNull ImageView imageItemMove,
      @NonNull ImageView imgCheck, @NonNull LinearLayout layoutItem,
      @NonNull TextView textBookInfo, @NonNull TextView textItem, @NonNull View underline) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.imageItemMove = imageItemMove;
    this.imgCheck = imgCheck;
    this.layoutItem = layoutItem;
    this.textBookInfo = textBookInfo;
    this.textItem = textItem;
    this.underline = underline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always runs detached; when attachToParent is true, addView appends the row after
    // the parent's existing children.
    View root = inflater.inflate(R.layout.item_edited_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditedListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bind checks button_delete first, then image_item_move, img_check, text_book_info,
      // text_item and underline, and id keeps the first of these that comes back null.
      id = R.id.button_delete;
      ImageButton buttonDelete = (ImageButton) rootView.findViewById(id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.image_item_move;
      ImageView imageItemMove = (ImageView) rootView.findViewById(id);
      if (imageItemMove == null) {
        break missingId;
      }

      id = R.id.img_check;
      ImageView imgCheck = (ImageView) rootView.findViewById(id);
      if (imgCheck == null) {
        break missingId;
      }

      // The root is cast only after three lookups succeed, so a root that is not a LinearLayout is
      // detected only once those views exist.
      LinearLayout layoutItem = (LinearLayout) rootView;

      id = R.id.text_book_info;
      TextView textBookInfo = (TextView) rootView.findViewById(id);
      if (textBookInfo == null) {
        break missingId;
      }

      id = R.id.text_item;
      TextView textItem = (TextView) rootView.findViewById(id);
      if (textItem == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = rootView.findViewById(id);
      if (underline == null) {
        break missingId;
      }

      return new ItemEditedListBinding((LinearLayout) rootView, buttonDelete, imageItemMove,
          imgCheck, layoutItem, textBookInfo, textItem, underline);
    }
    // Only a break reaches here, so id is the missing view's ID and never one left over from an
    // earlier successful lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
