/*
 * Binds the popup_slide_main layout, a LinearLayout root with favorite, lockscreen and
 * today/yesterday views. inflate creates the tree and passes its root to bind, which looks up nine
 * children one after another and throws a NullPointerException naming the first ID that is not
 * found. The root itself is exposed as popupMain, so getRoot() and popupMain return the same
 * object. Callers read the views through the public final fields after a successful bind.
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

public final class PopupSlideMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookFavorite;

  @NonNull
  public final Button btnLockscreen;

  @NonNull
  public final LinearLayout layoutFavorite;

  @NonNull
  public final LinearLayout popupMain;

  @NonNull
  public final TextView textFavorite;

  @NonNull
  public final TextView titleFavorite;

  @NonNull
  public final TextView todayCount;

  @NonNull
  public final LinearLayout todayLayout;

  @NonNull
  public final TextView todayTxt;

  @NonNull
  public final TextView yesterdayCount;

  @NonNull
  public final TextView yesterdayTxt;

  private PopupSlideMainBinding(@NonNull LinearLayout rootView, @NonNull TextView bookFavorite,
      @NonNull Button btnLockscreen, @NonNull LinearLayout layoutFavorite,
      @NonNull LinearLayout popupMain, @NonNull TextView textFavorite,
      @NonNull TextView titleFavorite, @NonNull TextView todayCount,
      @NonNull LinearLayout todayLayout, @NonNull TextView todayTxt,
      @NonNull TextView yesterdayCount, @NonNull TextView yesterdayTxt) {
    this.rootView = rootView;
    this.bookFavorite = bookFavorite;
    this.btnLockscreen = btnLockscreen;
    this.layoutFavorite = layoutFavorite;
    this.popupMain = popupMain;
    this.textFavorite = textFavorite;
    this.titleFavorite = titleFavorite;
    this.todayCount = todayCount;
    this.todayLayout = todayLayout;
    this.todayTxt = todayTxt;
    this.yesterdayCount = yesterdayCount;
    this.yesterdayTxt = yesterdayTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSlideMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSlideMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root; the explicit
    // addView then attaches it, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.popup_slide_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSlideMainBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id so a missing one can be reported.
    int id;
    missingId: {
      // Lookups run in this order, so with several IDs missing the error reports the first in this
      // sequence, for example book_favorite before today_txt.
      id = R.id.book_favorite;
      TextView bookFavorite = rootView.findViewById(id);
      if (bookFavorite == null) {
        break missingId;
      }

      id = R.id.btn_lockscreen;
      Button btnLockscreen = rootView.findViewById(id);
      if (btnLockscreen == null) {
        break missingId;
      }

      id = R.id.layout_favorite;
      LinearLayout layoutFavorite = rootView.findViewById(id);
      if (layoutFavorite == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it cannot cause the missing-ID error; a
      // non-LinearLayout root throws ClassCastException with id still set to layout_favorite.
      LinearLayout popupMain = (LinearLayout) rootView;

      id = R.id.text_favorite;
      TextView textFavorite = rootView.findViewById(id);
      if (textFavorite == null) {
        break missingId;
      }

      id = R.id.title_favorite;
      TextView titleFavorite = rootView.findViewById(id);
      if (titleFavorite == null) {
        break missingId;
      }

      id = R.id.today_count;
      TextView todayCount = rootView.findViewById(id);
      if (todayCount == null) {
        break missingId;
      }

      id = R.id.today_layout;
      LinearLayout todayLayout = rootView.findViewById(id);
      if (todayLayout == null) {
        break missingId;
      }

      id = R.id.today_txt;
      TextView todayTxt = rootView.findViewById(id);
      if (todayTxt == null) {
        break missingId;
      }

      id = R.id.yesterday_count;
      TextView yesterdayCount = rootView.findViewById(id);
      if (yesterdayCount == null) {
        break missingId;
      }

      id = R.id.yesterday_txt;
      TextView yesterdayTxt = rootView.findViewById(id);
      if (yesterdayTxt == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null views, which keeps every field that
      // is marked NonNull filled.
      return new PopupSlideMainBinding((LinearLayout) rootView, bookFavorite, btnLockscreen,
          layoutFavorite, popupMain, textFavorite, titleFavorite, todayCount, todayLayout,
          todayTxt, yesterdayCount, yesterdayTxt);
    }
    // id keeps the last ID tried, which is the one whose lookup failed, and getResourceName gives
    // its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
