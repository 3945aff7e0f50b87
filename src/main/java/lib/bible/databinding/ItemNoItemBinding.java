/*
 * Binds the item_no_item row, a LinearLayout with one text view and an underline, to final fields;
 * bind checks that both exist before it builds the binding.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import lib.bible.R;

public final class ItemNoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textNoItem;

  @NonNull
  public final View underline;

  private ItemNoItemBinding(@NonNull LinearLayout rootView, @NonNull TextView textNoItem,
      @NonNull View underline) {
    this.rootView = rootView;
    this.textNoItem = textNoItem;
    this.underline = underline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_no_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoItemBinding bind(@NonNull View rootView) {
    int id;
    // This row has no layoutItem field; the root is cast only when passed to the constructor, so a
    // wrong root type throws after both lookups succeed.
    missingId: {
      id = R.id.text_no_item;
      TextView textNoItem = (TextView) rootView.findViewById(id);
      if (textNoItem == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = rootView.findViewById(id);
      if (underline == null) {
        break missingId;
      }

      return new ItemNoItemBinding((LinearLayout) rootView, textNoItem, underline);
    }
    // id is text_no_item or underline, whichever was found missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
