/*
 * Binds dialog_select_book, whose LinearLayout root must contain buttonDone, layoutTitle, list and
 * textTitle with the same types and IDs that DialogSelectBibleSearchBinding expects, but inflated
 * from its own layout. inflate hands the new tree to bind, which checks the four IDs in order and
 * throws for the first one it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import lib.bible.R;

public final class DialogSelectBookBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is set from the view given to bind once that view passes the
   * LinearLayout cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonDone;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView textTitle;

  private DialogSelectBookBinding(@NonNull LinearLayout rootView, @NonNull Button buttonDone,
      @NonNull LinearLayout layoutTitle, @NonNull RecyclerView list, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.layoutTitle = layoutTitle;
    this.list = list;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating detached, with no parent to supply the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false yields layout params based on parent; the following
    // addView attaches the root only on request and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_select_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectBookBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.button_done;
      Button buttonDone = (Button) rootView.findViewById(id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = (LinearLayout) rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      // list is resolved only after button_done and layout_title succeed; if text_title alone were
      // missing, id would reach R.id.text_title before the break.
      id = R.id.list;
      RecyclerView list = (RecyclerView) rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = (TextView) rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      return new DialogSelectBookBinding((LinearLayout) rootView, buttonDone, layoutTitle, list,
          textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
