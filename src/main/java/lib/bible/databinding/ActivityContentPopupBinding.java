/*
 * Gives typed references to the views of the activity_content_popup layout, including a nested
 * ContainerBannerBinding for the included ad_layout view. inflate builds the layout and passes its
 * root to bind. bind finds each required child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. The root must be a ConstraintLayout,
 * and the nested binding is built from its own root before the remaining views here are looked up.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import lib.bible.R;
import lib.page.core.databinding.ContainerBannerBinding;

public final class ActivityContentPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding rather than a view; its fields reach the views inside the ad_layout container.
   */
  @NonNull
  public final ContainerBannerBinding adLayout;

  @NonNull
  public final Button buttonDone;

  @NonNull
  public final ImageButton buttonFavorite;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final Button buttonPrev;

  @NonNull
  public final ImageButton buttonShare;

  @NonNull
  public final ImageButton buttonVerseNext;

  @NonNull
  public final ImageButton buttonVersePrev;

  @NonNull
  public final LinearLayout layoutAd;

  @NonNull
  public final LinearLayout layoutPopup;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView textBookInfo;

  @NonNull
  public final TextView textMainContent;

  @NonNull
  public final TextView textTitle;

  /**
   * Typed only as View, so any view class under the underline id is accepted.
   */
  @NonNull
  public final View underline;

  private ActivityContentPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContainerBannerBinding adLayout, @NonNull Button buttonDone,
      @NonNull ImageButton buttonFavorite, @NonNull Button buttonNext, @NonNull Button buttonPrev,
      @NonNull ImageButton buttonShare, @NonNull ImageButton buttonVerseNext,
      @NonNull ImageButton buttonVersePrev, @NonNull LinearLayout layoutAd,
      @NonNull LinearLayout layoutPopup, @NonNull LinearLayout layoutTitle,
      @NonNull ScrollView scroll, @NonNull TextView textBookInfo,
      @NonNull TextView textMainContent, @NonNull TextView textTitle, @NonNull View underline) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.buttonDone = buttonDone;
    this.buttonFavorite = buttonFavorite;
    this.buttonNext = buttonNext;
    this.buttonPrev = buttonPrev;
    this.buttonShare = buttonShare;
    this.buttonVerseNext = buttonVerseNext;
    this.buttonVersePrev = buttonVersePrev;
    this.layoutAd = layoutAd;
    this.layoutPopup = layoutPopup;
    this.layoutTitle = layoutTitle;
    this.scroll = scroll;
    this.textBookInfo = textBookInfo;
    this.textMainContent = textMainContent;
    this.textTitle = textTitle;
    this.underline = underline;
  }

  /**
   * Returns the root view that bind was given, cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContentPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container's layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout params but not attached. Attaching happens just below
    // and only when attachToParent is true; at that point a null parent fails.
    View root = inflater.inflate(R.layout.activity_content_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContentPopupBinding bind(@NonNull View rootView) {
    // Records the id of the current lookup so the error after the labeled block can name the
    // missing view.
    int id;
    missingId: {
      id = R.id.ad_layout;
      // Looked up as a plain View, since only its own binding needs its concrete type.
      View adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }
      // Only the container's presence is checked here. Its own children are left to
      // ContainerBannerBinding.bind, which runs before any of the lookups below.
      ContainerBannerBinding binding_adLayout = ContainerBannerBinding.bind(adLayout);

      id = R.id.button_done;
      Button buttonDone = rootView.findViewById(id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.button_favorite;
      ImageButton buttonFavorite = rootView.findViewById(id);
      if (buttonFavorite == null) {
        break missingId;
      }

      id = R.id.button_next;
      Button buttonNext = rootView.findViewById(id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.button_prev;
      Button buttonPrev = rootView.findViewById(id);
      if (buttonPrev == null) {
        break missingId;
      }

      id = R.id.button_share;
      ImageButton buttonShare = rootView.findViewById(id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.button_verse_next;
      ImageButton buttonVerseNext = rootView.findViewById(id);
      if (buttonVerseNext == null) {
        break missingId;
      }

      id = R.id.button_verse_prev;
      ImageButton buttonVersePrev = rootView.findViewById(id);
      if (buttonVersePrev == null) {
        break missingId;
      }

      // layoutAd is a separate LinearLayout from ad_layout and is looked up under its own id.
      id = R.id.layout_ad;
      LinearLayout layoutAd = rootView.findViewById(id);
      if (layoutAd == null) {
        break missingId;
      }

      id = R.id.layout_popup;
      LinearLayout layoutPopup = rootView.findViewById(id);
      if (layoutPopup == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.text_book_info;
      TextView textBookInfo = rootView.findViewById(id);
      if (textBookInfo == null) {
        break missingId;
      }

      id = R.id.text_main_content;
      TextView textMainContent = rootView.findViewById(id);
      if (textMainContent == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = rootView.findViewById(id);
      if (underline == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw ad_layout view, and casts the root to
      // ConstraintLayout, which throws a ClassCastException for any other root type.
      return new ActivityContentPopupBinding((ConstraintLayout) rootView, binding_adLayout,
          buttonDone, buttonFavorite, buttonNext, buttonPrev, buttonShare, buttonVerseNext,
          buttonVersePrev, layoutAd, layoutPopup, layoutTitle, scroll, textBookInfo, textMainContent, textTitle,
          underline);
    }
    // Reached only through a break, so id still holds the lookup that returned null. For example,
    // it is text_title if every earlier view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
