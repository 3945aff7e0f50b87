/*
 * Binds dialog_search_chapter_verse, whose LinearLayout root must contain eleven views: six
 * Buttons, two ConstraintLayouts and three RecyclerViews. inflate builds the tree from the layout
 * and passes it to bind, which looks the views up in a fixed order from button_book to list_verse;
 * the constructor then stores them in final public fields. Paired views such as buttonBook and
 * buttonBookQuran, or layoutTitle and layoutTitleQuran, are both required, so a layout variant
 * that holds only one view of a pair cannot be bound.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import lib.bible.R;

public final class DialogSearchChapterVerseBinding implements ViewBinding {
  /**
   * Private so that callers reach the root through getRoot, which returns it typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonBook;

  @NonNull
  public final Button buttonBookQuran;

  @NonNull
  public final Button buttonChapter;

  @NonNull
  public final Button buttonDone;

  @NonNull
  public final Button buttonVerse;

  @NonNull
  public final Button buttonVerseQuran;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final ConstraintLayout layoutTitleQuran;

  @NonNull
  public final RecyclerView listBook;

  @NonNull
  public final RecyclerView listChapter;

  @NonNull
  public final RecyclerView listVerse;

  private DialogSearchChapterVerseBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonBook, @NonNull Button buttonBookQuran, @NonNull Button buttonChapter,
      @NonNull Button buttonDone, @NonNull Button buttonVerse, @NonNull Button buttonVerseQuran,
      @NonNull ConstraintLayout layoutTitle, @NonNull ConstraintLayout layoutTitleQuran,
      @NonNull RecyclerView listBook, @NonNull RecyclerView listChapter,
      @NonNull RecyclerView listVerse) {
    this.rootView = rootView;
    this.buttonBook = buttonBook;
    this.buttonBookQuran = buttonBookQuran;
    this.buttonChapter = buttonChapter;
    this.buttonDone = buttonDone;
    this.buttonVerse = buttonVerse;
    this.buttonVerseQuran = buttonVerseQuran;
    this.layoutTitle = layoutTitle;
    this.layoutTitleQuran = layoutTitleQuran;
    this.listBook = listBook;
    this.listChapter = listChapter;
    this.listVerse = listVerse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchChapterVerseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so layout params declared on the root are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchChapterVerseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent generate the root's layout params
    // without adding the root; the explicit addView then attaches only when asked and needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.dialog_search_chapter_verse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchChapterVerseBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    // Lookups stop at the first null. If button_book and button_book_quran exist but
    // button_chapter does not, the break leaves id at R.id.button_chapter and the eight later IDs
    // are never queried.
    missingId: {
      id = R.id.button_book;
      Button buttonBook = (Button) rootView.findViewById(id);
      if (buttonBook == null) {
        break missingId;
      }

      id = R.id.button_book_quran;
      Button buttonBookQuran = (Button) rootView.findViewById(id);
      if (buttonBookQuran == null) {
        break missingId;
      }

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

      id = R.id.button_verse_quran;
      Button buttonVerseQuran = (Button) rootView.findViewById(id);
      if (buttonVerseQuran == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Here layout_title must be a ConstraintLayout, unlike the LinearLayout under the same ID in
      // the other dialog bindings; a view of another type fails with a ClassCastException at this
      // cast.
      ConstraintLayout layoutTitle = (ConstraintLayout) rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layout_title_quran;
      ConstraintLayout layoutTitleQuran = (ConstraintLayout) rootView.findViewById(id);
      if (layoutTitleQuran == null) {
        break missingId;
      }

      id = R.id.list_book;
      RecyclerView listBook = (RecyclerView) rootView.findViewById(id);
      if (listBook == null) {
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

      // Reached only when all eleven lookups succeed; the cast of the root to LinearLayout is the
      // last check.
      return new DialogSearchChapterVerseBinding((LinearLayout) rootView, buttonBook,
          buttonBookQuran, buttonChapter, buttonDone, buttonVerse, buttonVerseQuran, layoutTitle,
          layoutTitleQuran, listBook, listChapter, listVerse);
    }
    // getResourceName turns the int ID into its package:type/entry form, so the exception names
    // the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
