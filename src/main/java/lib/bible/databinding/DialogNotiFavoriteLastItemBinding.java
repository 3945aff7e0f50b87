/*
 * Gives typed access to the five required child views of the dialog_noti_favorite_last_item layout
 * and to its LinearLayout root. Both inflate overloads end in bind, which finds each child by ID
 * in a fixed order and then either builds the instance or throws for the first view it cannot
 * find.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import lib.bible.R;

public final class DialogNotiFavoriteLastItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonGoVerse;

  @NonNull
  public final Button buttonRestartFavorite;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final TextView textBookProgressInfo;

  @NonNull
  public final TextView textTitle;

  private DialogNotiFavoriteLastItemBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonGoVerse, @NonNull Button buttonRestartFavorite,
      @NonNull LinearLayout layoutTitle, @NonNull TextView textBookProgressInfo,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonGoVerse = buttonGoVerse;
    this.buttonRestartFavorite = buttonRestartFavorite;
    this.layoutTitle = layoutTitle;
    this.textBookProgressInfo = textBookProgressInfo;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotiFavoriteLastItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment leaves the caller to add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotiFavoriteLastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent supply the root's layout params without
    // adding the root to it; when attachToParent is true, parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.dialog_noti_favorite_last_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotiFavoriteLastItemBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    // A break skips the return, so id still holds the ID that failed: if button_go_verse is found
    // but button_restart_favorite is not, the throw below reports button_restart_favorite.
    missingId: {
      id = R.id.button_go_verse;
      Button buttonGoVerse = (Button) rootView.findViewById(id);
      if (buttonGoVerse == null) {
        break missingId;
      }

      id = R.id.button_restart_favorite;
      Button buttonRestartFavorite = (Button) rootView.findViewById(id);
      if (buttonRestartFavorite == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = (LinearLayout) rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.text_book_progress_info;
      TextView textBookProgressInfo = (TextView) rootView.findViewById(id);
      if (textBookProgressInfo == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = (TextView) rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a LinearLayout
      // fails here with a ClassCastException rather than the missing-view error.
      return new DialogNotiFavoriteLastItemBinding((LinearLayout) rootView, buttonGoVerse,
          buttonRestartFavorite, layoutTitle, textBookProgressInfo, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
