/*
 * Binds dialog_select_chapter_verse: a LinearLayout root with three Buttons, a title LinearLayout,
 * two RecyclerViews and a titleUnderline view. inflate creates the tree, and bind resolves the
 * seven IDs in order from button_chapter to title_underline, throwing for the first one missing.
 * Otherwise the constructor stores the views in final public fields that stay tied to that one
 * tree.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import lib.bible.R;

public final class DialogSelectChapterVerseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonChapter;

  @NonNull
  public final Button buttonDone;

  @NonNull
  public final Button buttonVerse;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final RecyclerView listChapter;

  @NonNull
  public final RecyclerView listVerse;

  /**
   * Held as a plain View, so a widget of any type with ID title_underline satisfies bind.
   */
  @NonNull
  public final View titleUnderline;

  private DialogSelectChapterVerseBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonChapter, @NonNull Button buttonDone, @NonNull Button buttonVerse,
      @NonNull LinearLayout layoutTitle, @NonNull RecyclerView listChapter,
      @NonNull RecyclerView listVerse, @NonNull View titleUnderline) {
    this.rootView = rootView;
    this.buttonChapter = buttonChapter;
    this.buttonDone = buttonDone;
    this.buttonVerse = buttonVerse;
    this.layoutTitle = layoutTitle;
    this.listChapter = listChapter;
    this.listVerse = listVerse;
    this.titleUnderline = titleUnderline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectChapterVerseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places getRoot() wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectChapterVerseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the only attach path is the explicit addView, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_select_chapter_verse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectChapterVerseBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    // Breaking from this label skips the constructor call. With list_chapter present but
    // list_verse missing, for example, id stays R.id.list_verse and title_underline is never
    // looked up.
    missingId: {
      id = R.id.button_chapter;
      Button buttonChapter = (Button) rootView.findViewById(id);
      if (buttonChapter == null) {
        break missingId;
      }

      id = R.id.button_done;
      Button buttonDone = (Button) rootView.findViewById(id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.button_verse;
      Button buttonVerse = (Button) rootView.findViewById(id);
      if (buttonVerse == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = (LinearLayout) rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.list_chapter;
      RecyclerView listChapter = (RecyclerView) rootView.findViewById(id);
      if (listChapter == null) {
        break missingId;
      }

      id = R.id.list_verse;
      RecyclerView listVerse = (RecyclerView) rootView.findViewById(id);
      if (listVerse == null) {
        break missingId;
      }

      id = R.id.title_underline;
      // No cast is applied here, so this lookup can fail only by returning null.
      View titleUnderline = rootView.findViewById(id);
      if (titleUnderline == null) {
        break missingId;
      }

      return new DialogSelectChapterVerseBinding((LinearLayout) rootView, buttonChapter, buttonDone,
          buttonVerse, layoutTitle, listChapter, listVerse, titleUnderline);
    }
    // The resolved name, rather than the raw int, goes into the message so the failing layout
    // entry can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
