/*
 * Binds dialog_select_bible_search, a LinearLayout root that must hold four views: buttonDone, a
 * LinearLayout layoutTitle, a RecyclerView list and a TextView textTitle. inflate produces the
 * view tree, and bind checks button_done, layout_title, list and text_title in that order,
 * throwing for the first one it cannot find.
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

public final class DialogSelectBibleSearchBinding implements ViewBinding {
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

  private DialogSelectBibleSearchBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonDone, @NonNull LinearLayout layoutTitle, @NonNull RecyclerView list,
      @NonNull TextView textTitle) {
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
  public static DialogSelectBibleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectBibleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching is left to the addView call, which runs
    // only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_bible_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectBibleSearchBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    // After a break, id names the failed lookup: with button_done and layout_title present but
    // list absent, id is R.id.list and text_title is never checked.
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

      return new DialogSelectBibleSearchBinding((LinearLayout) rootView, buttonDone, layoutTitle,
          list, textTitle);
    }
    // getResourceName renders the ID as package:type/entry, and concat appends that to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
