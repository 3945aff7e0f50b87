/*
 * Binds the item_dialog_select_book row layout to final fields. Its LinearLayout root holds a
 * check image, a child LinearLayout, seven text views and an underline. Inflation goes through
 * inflate and then bind, which must find all ten child views before the private constructor runs,
 * so no instance is built with only some of its views.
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

public final class ItemDialogSelectBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCheck;

  /**
   * Holds the same LinearLayout as rootView, because bind fills it with the root cast rather than
   * a found child.
   */
  @NonNull
  public final LinearLayout layoutItem;

  /**
   * Unlike layoutItem, this is a separate child LinearLayout located by the layout_progress ID.
   */
  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final TextView quranTextBook;

  @NonNull
  public final TextView textBook;

  @NonNull
  public final TextView textIcon;

  @NonNull
  public final TextView textItemHeader;

  @NonNull
  public final TextView textProgress;

  @NonNull
  public final TextView textProgressPercent;

  @NonNull
  public final TextView textTestament;

  @NonNull
  public final View underline;

  private ItemDialogSelectBookBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCheck, @NonNull LinearLayout layoutItem,
      @NonNull LinearLayout layoutProgress, @NonNull TextView quranTextBook,
      @NonNull TextView textBook, @NonNull TextView textIcon, @NonNull TextView textItemHeader,
      @NonNull TextView textProgress, @NonNull TextView textProgressPercent,
      @NonNull TextView textTestament, @NonNull View underline) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.layoutItem = layoutItem;
    this.layoutProgress = layoutProgress;
    this.quranTextBook = quranTextBook;
    this.textBook = textBook;
    this.textIcon = textIcon;
    this.textItemHeader = textItemHeader;
    this.textProgress = textProgress;
    this.textProgressPercent = textProgressPercent;
    this.textTestament = textTestament;
    this.underline = underline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogSelectBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no parent; it never attaches the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogSelectBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater, and only after
    // inflation succeeds; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_dialog_select_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogSelectBookBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and the first null ends the block; for example, if both
    // text_icon and text_testament are absent, id still holds text_icon at the break, so only
    // text_icon is reported.
    missingId: {
      id = R.id.img_check;
      ImageView imgCheck = (ImageView) rootView.findViewById(id);
      if (imgCheck == null) {
        break missingId;
      }

      // The root is cast here, between lookups, so a root that is not a LinearLayout throws even
      // though img_check was already found.
      LinearLayout layoutItem = (LinearLayout) rootView;

      id = R.id.layout_progress;
      // A child with this ID that is not a LinearLayout throws ClassCastException at the cast
      // instead of the missing-view error; the same holds for each typed lookup below.
      LinearLayout layoutProgress = (LinearLayout) rootView.findViewById(id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.quran_text_book;
      TextView quranTextBook = (TextView) rootView.findViewById(id);
      if (quranTextBook == null) {
        break missingId;
      }

      id = R.id.text_book;
      TextView textBook = (TextView) rootView.findViewById(id);
      if (textBook == null) {
        break missingId;
      }

      id = R.id.text_icon;
      TextView textIcon = (TextView) rootView.findViewById(id);
      if (textIcon == null) {
        break missingId;
      }

      id = R.id.text_item_header;
      TextView textItemHeader = (TextView) rootView.findViewById(id);
      if (textItemHeader == null) {
        break missingId;
      }

      id = R.id.text_progress;
      TextView textProgress = (TextView) rootView.findViewById(id);
      if (textProgress == null) {
        break missingId;
      }

      id = R.id.text_progress_percent;
      TextView textProgressPercent = (TextView) rootView.findViewById(id);
      if (textProgressPercent == null) {
        break missingId;
      }

      id = R.id.text_testament;
      TextView textTestament = (TextView) rootView.findViewById(id);
      if (textTestament == null) {
        break missingId;
      }

      id = R.id.underline;
      // Kept as a plain View, so the underline may be any view type.
      View underline = rootView.findViewById(id);
      if (underline == null) {
        break missingId;
      }

      return new ItemDialogSelectBookBinding((LinearLayout) rootView, imgCheck, layoutItem,
          layoutProgress, quranTextBook, textBook, textIcon, textItemHeader, textProgress,
          textProgressPercent, textTestament, underline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
