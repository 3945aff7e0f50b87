/*
 * Gives typed references to the views of the actionbar_main layout. inflate builds the layout from
 * its resource and hands the root to bind, and bind can also be called on a view tree that already
 * exists. bind looks up every required child by id in a fixed order; the first one missing ends
 * the lookup with a NullPointerException naming that id, so an instance exists only when every
 * view is present. The root itself must be a ConstraintLayout.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import lib.bible.R;

public final class ActionbarMainBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. Each public field below is a child found inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonBible;

  @NonNull
  public final LinearLayout buttonBook;

  @NonNull
  public final ImageButton buttonDelivery;

  @NonNull
  public final LinearLayout buttonEditedList;

  @NonNull
  public final ImageButton buttonFavorite;

  @NonNull
  public final ImageButton buttonSearch;

  @NonNull
  public final ImageButton buttonSetting;

  @NonNull
  public final TextView buttonTextBible;

  @NonNull
  public final LinearLayout buttonVerse;

  @NonNull
  public final ImageView downButtonBible;

  @NonNull
  public final ImageView downButtonBook;

  @NonNull
  public final ImageView downButtonVerse;

  @NonNull
  public final ImageView gotoCoupang;

  @NonNull
  public final ImageView iconEditedList;

  @NonNull
  public final ImageView imageCoupang;

  @NonNull
  public final LinearLayout layoutBook;

  @NonNull
  public final LinearLayout layoutClock;

  @NonNull
  public final ConstraintLayout layoutCoupang;

  @NonNull
  public final LinearLayout layoutDateTime;

  @NonNull
  public final ConstraintLayout layoutFunctions;

  /**
   * Declared and looked up as a LinearLayout even though it is named text. The assignment in bind
   * throws a ClassCastException if the view with this id is of another type.
   */
  @NonNull
  public final LinearLayout text;

  @NonNull
  public final TextView textButtonBook;

  @NonNull
  public final TextView textButtonEditedList;

  @NonNull
  public final TextView textButtonVerse;

  /**
   * A TextClock updates its displayed time by itself, so callers need not refresh it.
   */
  @NonNull
  public final TextClock textClock;

  @NonNull
  public final ConstraintLayout textCoupang;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textIcon;

  /**
   * Private, so the only way in is bind, which passes the non-null views it found in rootView. The
   * constructor only stores them.
   */
  private ActionbarMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonBible, @NonNull LinearLayout buttonBook,
      @NonNull ImageButton buttonDelivery, @NonNull LinearLayout buttonEditedList,
      @NonNull ImageButton buttonFavorite, @NonNull ImageButton buttonSearch,
      @NonNull ImageButton buttonSetting, @NonNull TextView buttonTextBible,
      @NonNull LinearLayout buttonVerse, @NonNull ImageView downButtonBible,
      @NonNull ImageView downButtonBook, @NonNull ImageView downButtonVerse,
      @NonNull ImageView gotoCoupang, @NonNull ImageView iconEditedList,
      @NonNull ImageView imageCoupang, @NonNull LinearLayout layoutBook,
      @NonNull LinearLayout layoutClock, @NonNull ConstraintLayout layoutCoupang,
      @NonNull LinearLayout layoutDateTime, @NonNull ConstraintLayout layoutFunctions,
      @NonNull LinearLayout text, @NonNull TextView textButtonBook,
      @NonNull TextView textButtonEditedList, @NonNull TextView textButtonVerse,
      @NonNull TextClock textClock, @NonNull ConstraintLayout textCoupang,
      @NonNull TextView textDate, @NonNull TextView textIcon) {
    this.rootView = rootView;
    this.buttonBible = buttonBible;
    this.buttonBook = buttonBook;
    this.buttonDelivery = buttonDelivery;
    this.buttonEditedList = buttonEditedList;
    this.buttonFavorite = buttonFavorite;
    this.buttonSearch = buttonSearch;
    this.buttonSetting = buttonSetting;
    this.buttonTextBible = buttonTextBible;
    this.buttonVerse = buttonVerse;
    this.downButtonBible = downButtonBible;
    this.downButtonBook = downButtonBook;
    this.downButtonVerse = downButtonVerse;
    this.gotoCoupang = gotoCoupang;
    this.iconEditedList = iconEditedList;
    this.imageCoupang = imageCoupang;
    this.layoutBook = layoutBook;
    this.layoutClock = layoutClock;
    this.layoutCoupang = layoutCoupang;
    this.layoutDateTime = layoutDateTime;
    this.layoutFunctions = layoutFunctions;
    this.text = text;
    this.textButtonBook = textButtonBook;
    this.textButtonEditedList = textButtonEditedList;
    this.textButtonVerse = textButtonVerse;
    this.textClock = textClock;
    this.textCoupang = textCoupang;
    this.textDate = textDate;
    this.textIcon = textIcon;
  }

  /**
   * Returns the same root view every time, namely the view that bind was given.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * Returns a binding whose root is the freshly inflated layout. When attachToParent is true, the
   * root is also added as the last child of parent.
   */
  @NonNull
  public static ActionbarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are resolved against it, but the attach
    // argument is always false here. Attaching happens next, and only when asked.
    View root = inflater.inflate(R.layout.actionbar_main, parent, false);
    if (attachToParent) {
      // parent is marked @Nullable, but with attachToParent true a null parent fails here with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarMainBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so that after a break it names the view that was
    // missing.
    int id;
    // Every break below leaves this block and skips the return, landing on the error at the end.
    // Reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.button_bible;
      // findViewById searches the root and all its descendants, and returns null when no view has
      // the id.
      LinearLayout buttonBible = rootView.findViewById(id);
      if (buttonBible == null) {
        break missingId;
      }

      // Each lookup repeats the same steps: set id, find, break on null. Adding a view means
      // adding its field, its constructor parameter, a block here and an argument to the return,
      // each in the same position in the order.
      id = R.id.button_book;
      LinearLayout buttonBook = rootView.findViewById(id);
      if (buttonBook == null) {
        break missingId;
      }

      id = R.id.button_delivery;
      ImageButton buttonDelivery = rootView.findViewById(id);
      if (buttonDelivery == null) {
        break missingId;
      }

      id = R.id.button_edited_list;
      LinearLayout buttonEditedList = rootView.findViewById(id);
      if (buttonEditedList == null) {
        break missingId;
      }

      id = R.id.button_favorite;
      ImageButton buttonFavorite = rootView.findViewById(id);
      if (buttonFavorite == null) {
        break missingId;
      }

      id = R.id.button_search;
      ImageButton buttonSearch = rootView.findViewById(id);
      if (buttonSearch == null) {
        break missingId;
      }

      id = R.id.button_setting;
      ImageButton buttonSetting = rootView.findViewById(id);
      if (buttonSetting == null) {
        break missingId;
      }

      id = R.id.button_text_bible;
      TextView buttonTextBible = rootView.findViewById(id);
      if (buttonTextBible == null) {
        break missingId;
      }

      id = R.id.button_verse;
      LinearLayout buttonVerse = rootView.findViewById(id);
      if (buttonVerse == null) {
        break missingId;
      }

      id = R.id.down_button_bible;
      ImageView downButtonBible = rootView.findViewById(id);
      if (downButtonBible == null) {
        break missingId;
      }

      id = R.id.down_button_book;
      ImageView downButtonBook = rootView.findViewById(id);
      if (downButtonBook == null) {
        break missingId;
      }

      id = R.id.down_button_verse;
      ImageView downButtonVerse = rootView.findViewById(id);
      if (downButtonVerse == null) {
        break missingId;
      }

      id = R.id.goto_coupang;
      ImageView gotoCoupang = rootView.findViewById(id);
      if (gotoCoupang == null) {
        break missingId;
      }

      id = R.id.icon_edited_list;
      ImageView iconEditedList = rootView.findViewById(id);
      if (iconEditedList == null) {
        break missingId;
      }

      id = R.id.image_coupang;
      ImageView imageCoupang = rootView.findViewById(id);
      if (imageCoupang == null) {
        break missingId;
      }

      id = R.id.layout_book;
      LinearLayout layoutBook = rootView.findViewById(id);
      if (layoutBook == null) {
        break missingId;
      }

      id = R.id.layout_clock;
      LinearLayout layoutClock = rootView.findViewById(id);
      if (layoutClock == null) {
        break missingId;
      }

      id = R.id.layout_coupang;
      ConstraintLayout layoutCoupang = rootView.findViewById(id);
      if (layoutCoupang == null) {
        break missingId;
      }

      id = R.id.layout_date_time;
      LinearLayout layoutDateTime = rootView.findViewById(id);
      if (layoutDateTime == null) {
        break missingId;
      }

      id = R.id.layout_functions;
      ConstraintLayout layoutFunctions = rootView.findViewById(id);
      if (layoutFunctions == null) {
        break missingId;
      }

      id = R.id.text;
      LinearLayout text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text_button_book;
      TextView textButtonBook = rootView.findViewById(id);
      if (textButtonBook == null) {
        break missingId;
      }

      id = R.id.text_button_edited_list;
      TextView textButtonEditedList = rootView.findViewById(id);
      if (textButtonEditedList == null) {
        break missingId;
      }

      id = R.id.text_button_verse;
      TextView textButtonVerse = rootView.findViewById(id);
      if (textButtonVerse == null) {
        break missingId;
      }

      // Found as a TextClock, which is a TextView subclass, so it can also be read and styled as
      // text.
      id = R.id.text_clock;
      TextClock textClock = rootView.findViewById(id);
      if (textClock == null) {
        break missingId;
      }

      id = R.id.text_coupang;
      ConstraintLayout textCoupang = rootView.findViewById(id);
      if (textCoupang == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = rootView.findViewById(id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_icon;
      TextView textIcon = rootView.findViewById(id);
      if (textIcon == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view tree whose root is another type
      // throws a ClassCastException here.
      return new ActionbarMainBinding((ConstraintLayout) rootView, buttonBible, buttonBook,
          buttonDelivery, buttonEditedList, buttonFavorite, buttonSearch, buttonSetting,
          buttonTextBible, buttonVerse, downButtonBible, downButtonBook, downButtonVerse,
          gotoCoupang, iconEditedList, imageCoupang, layoutBook, layoutClock, layoutCoupang,
          layoutDateTime, layoutFunctions, text, textButtonBook, textButtonEditedList, textButtonVerse,
          textClock, textCoupang, textDate, textIcon);
    }
    // Turns the numeric id left by the failed lookup into its resource name. For example, if
    // button_bible was found but button_book was not, the message names button_book.
    String missingId = rootView.getResources().getResourceName(id);
    // Concatenating onto the literal prefix gives the full message. bind either returns a complete
    // binding or throws, and never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
