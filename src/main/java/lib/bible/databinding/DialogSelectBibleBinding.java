/*
 * Binds dialog_select_bible: a LinearLayout root with eight directly typed child views plus one
 * included item that gets its own nested binding. inflate creates the tree and passes it to bind,
 * which resolves the IDs in order from bible_together to text_together and throws for the first
 * one it cannot find. The nested itemFavorite binding is built within this same pass, so the outer
 * instance exists only after the inner bind returns.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import lib.bible.R;

public final class DialogSelectBibleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bibleTogether;

  @NonNull
  public final Button buttonDone;

  @NonNull
  public final LinearLayout buttonSetSideBible;

  @NonNull
  public final ImageView buttonSetSideBibleArrow;

  /**
   * Not a plain view but a binding over the view with ID item_favorite, giving typed access to
   * that subtree's own children.
   */
  @NonNull
  public final ItemDialogSelectBibleBinding itemFavorite;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTogether;

  private DialogSelectBibleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bibleTogether, @NonNull Button buttonDone,
      @NonNull LinearLayout buttonSetSideBible, @NonNull ImageView buttonSetSideBibleArrow,
      @NonNull ItemDialogSelectBibleBinding itemFavorite, @NonNull LinearLayout layoutTitle,
      @NonNull RecyclerView list, @NonNull TextView textTitle, @NonNull TextView textTogether) {
    this.rootView = rootView;
    this.bibleTogether = bibleTogether;
    this.buttonDone = buttonDone;
    this.buttonSetSideBible = buttonSetSideBible;
    this.buttonSetSideBibleArrow = buttonSetSideBibleArrow;
    this.itemFavorite = itemFavorite;
    this.layoutTitle = layoutTitle;
    this.list = list;
    this.textTitle = textTitle;
    this.textTogether = textTogether;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectBibleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectBibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the parent only supplies layout params; addView below attaches the
    // root when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_bible, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectBibleBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    // Each break lands after this block with id set to the ID just tried. A missing
    // button_set_side_bible_arrow, for example, leaves id at R.id.button_set_side_bible_arrow, and
    // the throw reports that name.
    missingId: {
      id = R.id.bible_together;
      LinearLayout bibleTogether = (LinearLayout) rootView.findViewById(id);
      if (bibleTogether == null) {
        break missingId;
      }

      id = R.id.button_done;
      Button buttonDone = (Button) rootView.findViewById(id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.button_set_side_bible;
      LinearLayout buttonSetSideBible = (LinearLayout) rootView.findViewById(id);
      if (buttonSetSideBible == null) {
        break missingId;
      }

      id = R.id.button_set_side_bible_arrow;
      ImageView buttonSetSideBibleArrow = (ImageView) rootView.findViewById(id);
      if (buttonSetSideBibleArrow == null) {
        break missingId;
      }

      id = R.id.item_favorite;
      // Fetched as a plain View because only its presence is checked here; its child views are
      // resolved by ItemDialogSelectBibleBinding.bind on the next line.
      View itemFavorite = rootView.findViewById(id);
      if (itemFavorite == null) {
        break missingId;
      }
      // Any exception from this nested bind propagates straight out, bypassing the missingId
      // handling, and the lookups from layout_title onward do not run.
      ItemDialogSelectBibleBinding binditemFavorite = ItemDialogSelectBibleBinding.bind(itemFavorite);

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

      id = R.id.text_together;
      TextView textTogether = (TextView) rootView.findViewById(id);
      if (textTogether == null) {
        break missingId;
      }

      // Runs only when all nine lookups and the nested bind succeed.
      return new DialogSelectBibleBinding((LinearLayout) rootView, bibleTogether, buttonDone,
          buttonSetSideBible, buttonSetSideBibleArrow, binditemFavorite, layoutTitle, list,
          textTitle, textTogether);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
