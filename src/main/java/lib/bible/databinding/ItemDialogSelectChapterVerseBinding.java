/*
 * Binds the item_dialog_select_chapter_verse row, a LinearLayout holding one index text view and
 * an underline, to final fields. Inflate builds the tree, and bind checks both children before it
 * constructs the binding.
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

public final class ItemDialogSelectChapterVerseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since bind fills it from the root cast rather than from a lookup.
   */
  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView textIdx;

  @NonNull
  public final View underline;

  private ItemDialogSelectChapterVerseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutItem, @NonNull TextView textIdx, @NonNull View underline) {
    this.rootView = rootView;
    this.layoutItem = layoutItem;
    this.textIdx = textIdx;
    this.underline = underline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogSelectChapterVerseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogSelectChapterVerseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dialog_select_chapter_verse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogSelectChapterVerseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast comes before id is first assigned; Java's definite-assignment rule holds
      // because every break follows an assignment. A root of the wrong type throws
      // ClassCastException before any lookup runs.
      LinearLayout layoutItem = (LinearLayout) rootView;

      id = R.id.text_idx;
      TextView textIdx = (TextView) rootView.findViewById(id);
      if (textIdx == null) {
        break missingId;
      }

      id = R.id.underline;
      // No cast is applied, so any view type with this ID passes; only a missing ID fails.
      View underline = rootView.findViewById(id);
      if (underline == null) {
        break missingId;
      }

      return new ItemDialogSelectChapterVerseBinding((LinearLayout) rootView, layoutItem, textIdx,
          underline);
    }
    // id here is text_idx or underline, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
