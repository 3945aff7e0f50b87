/*
 * Gives typed access to one row of the Bible selection dialog: its icon, check mark, lock layout,
 * circular progress with label, two text fields and underline. Both inflate overloads end in bind,
 * which looks up the required views by id in a fixed order. bind stops at the first id that is not
 * found and throws, naming that id. The row's root is itself a LinearLayout and is exposed twice,
 * as getRoot and as layoutItem.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import lib.bible.R;

public final class ItemDialogSelectBibleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar cirProgress;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final LinearLayout layoutLock;

  @NonNull
  public final RelativeLayout progressField;

  @NonNull
  public final TextView textBible;

  @NonNull
  public final TextView textBibleFull;

  @NonNull
  public final TextView textProgress;

  @NonNull
  public final View underline;

  /**
   * Private, so an instance exists only after bind has confirmed every view, which keeps the
   * NonNull fields truthful.
   */
  private ItemDialogSelectBibleBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar cirProgress, @NonNull ImageView imgCheck, @NonNull ImageView imgIcon,
      @NonNull LinearLayout layoutItem, @NonNull LinearLayout layoutLock,
      @NonNull RelativeLayout progressField, @NonNull TextView textBible,
      @NonNull TextView textBibleFull, @NonNull TextView textProgress, @NonNull View underline) {
    this.rootView = rootView;
    this.cirProgress = cirProgress;
    this.imgCheck = imgCheck;
    this.imgIcon = imgIcon;
    this.layoutItem = layoutItem;
    this.layoutLock = layoutLock;
    this.progressField = progressField;
    this.textBible = textBible;
    this.textBibleFull = textBibleFull;
    this.textProgress = textProgress;
    this.underline = underline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogSelectBibleBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attach; the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogSelectBibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the row is not added twice when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dialog_select_bible, parent, false);
    // attachToParent set to true with a null parent leads to a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogSelectBibleBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so when a lookup breaks out, id still names the view that
    // was missing.
    missingId: {
      id = R.id.cir_progress;
      ProgressBar cirProgress = rootView.findViewById(id);
      if (cirProgress == null) {
        break missingId;
      }

      id = R.id.img_check;
      ImageView imgCheck = rootView.findViewById(id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      // The item layout is the root itself, so it needs no lookup and cannot be missing;
      // layoutItem and rootView refer to the same view.
      LinearLayout layoutItem = (LinearLayout) rootView;

      id = R.id.layout_lock;
      LinearLayout layoutLock = rootView.findViewById(id);
      if (layoutLock == null) {
        break missingId;
      }

      id = R.id.progress_field;
      RelativeLayout progressField = rootView.findViewById(id);
      if (progressField == null) {
        break missingId;
      }

      id = R.id.text_bible;
      TextView textBible = rootView.findViewById(id);
      if (textBible == null) {
        break missingId;
      }

      id = R.id.text_bible_full;
      TextView textBibleFull = rootView.findViewById(id);
      if (textBibleFull == null) {
        break missingId;
      }

      id = R.id.text_progress;
      TextView textProgress = rootView.findViewById(id);
      if (textProgress == null) {
        break missingId;
      }

      // The underline is typed only as View, so any view class with this id passes the check.
      id = R.id.underline;
      View underline = rootView.findViewById(id);
      if (underline == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout fails with ClassCastException if the row layout's top
      // view is of another type.
      return new ItemDialogSelectBibleBinding((LinearLayout) rootView, cirProgress, imgCheck,
          imgIcon, layoutItem, layoutLock, progressField, textBible, textBibleFull, textProgress,
          underline);
    }
    // Converts the failing id to its resource name for the message; this call is reached only when
    // a lookup has returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
