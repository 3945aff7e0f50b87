/*
 * Wraps the view tree of the activity_setting2 layout in an object with one final field per named
 * view, so callers reach each view without repeated lookups. inflate builds the tree from the
 * layout resource and hands its root to bind. bind finds each view by ID under that root, wraps
 * included sub-layouts in their own binding types and passes everything to the private
 * constructor. If a required view is absent, bind throws a NullPointerException naming the first
 * one missing in lookup order. Optional views are stored as null when absent, and no field is
 * reassigned after construction.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import lib.bible.R;
import lib.page.core.databinding.ContainerBannerBinding;

/**
 * Instances come only from bind, either directly or through inflate, because the constructor is
 * private; there is no other way to build one around an arbitrary set of views.
 */
public final class ActivitySetting2Binding implements ViewBinding {
  /**
   * Root of the tree returned by getRoot. bind casts the view it receives to ConstraintLayout, so
   * a layout whose root has another type fails with ClassCastException before this field is ever
   * set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the result of ContainerBannerBinding.bind on the view found at R.id.ad_layout, not the
   * raw view, so the banner's inner views are reached through that binding.
   */
  @NonNull
  public final ContainerBannerBinding adLayout;

  @NonNull
  public final LinearLayout bg;

  @NonNull
  public final Button btnLockscreen;

  @NonNull
  public final LinearLayout btnLockscreenContainer;

  @NonNull
  public final Button btnShortcut;

  @NonNull
  public final Button buttonClose;

  @Nullable
  public final LinearLayout fieldDelivery;

  @Nullable
  public final LinearLayout fieldNoti;

  @NonNull
  public final TextView headerAppInfo;

  @Nullable
  public final TextView headerDelivery;

  @NonNull
  public final TextView headerGeneral;

  @NonNull
  public final TextView headerLockscreen;

  @Nullable
  public final TextView headerNoti;

  @NonNull
  public final TextView headerOther;

  @NonNull
  public final TextView headerSupport;

  @NonNull
  public final ItemSettingBinding itemAppInfo;

  @NonNull
  public final ItemSettingBinding itemButtonSwap;

  @NonNull
  public final ItemSettingBinding itemContentBold;

  @NonNull
  public final ItemSettingBinding itemContentSize;

  @NonNull
  public final ItemSettingBinding itemCopy;

  @NonNull
  public final ItemSettingBinding itemDeleteHistory;

  @Nullable
  public final ItemSettingBinding itemDeliveryPray;

  @NonNull
  public final ItemSettingBinding itemFavorite;

  @NonNull
  public final ItemSettingBinding itemFeedback;

  @NonNull
  public final ItemSettingBinding itemGoPlaystore;

  @NonNull
  public final ItemSettingBinding itemGoogleBackup;

  @NonNull
  public final ItemSettingBinding itemGoogleSync;

  @Nullable
  public final ItemSettingBinding itemNoti;

  @Nullable
  public final ItemSettingBinding itemNotiColor;

  @NonNull
  public final ItemSettingBinding itemOffApp;

  @NonNull
  public final ItemSettingBinding itemOffForAlarm;

  @Nullable
  public final ItemSettingBinding itemOkButtonNext;

  @NonNull
  public final ItemSettingBinding itemSelectBible;

  @NonNull
  public final ItemSettingBinding itemShare;

  @NonNull
  public final ItemSettingBinding itemShowProgress;

  @NonNull
  public final ItemSettingBinding itemShowTogether;

  @NonNull
  public final ItemSettingBinding itemSortContent;

  @NonNull
  public final ItemSettingBinding itemSwitchScreen;

  @NonNull
  public final ItemSettingBinding itemTheme;

  @NonNull
  public final ItemSettingBinding itemTutorial;

  @NonNull
  public final ItemSettingBinding itemUnlockWord;

  @NonNull
  public final ItemSettingBinding itemVerseCount;

  @NonNull
  public final LinearLayout layoutAd;

  /**
   * Binding for the included section at R.id.layout_my_record; it is required, so a tree without
   * that view cannot be bound at all.
   */
  @NonNull
  public final LayoutSettingMyRecordBinding layoutMyRecord;

  @NonNull
  public final LinearLayout layoutShortcut;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final TextView openAdStatus;

  @NonNull
  public final FrameLayout popupDim;

  /**
   * Binding over the view at R.id.popup_slide_main; popupDim is the separate FrameLayout at
   * R.id.popup_dim, and both must be present.
   */
  @NonNull
  public final PopupSlideMainBinding popupSlideMain;

  /**
   * Optional, and looked up by R.id.progressField, an ID spelled in camel case unlike the others,
   * so renaming it in the layout also changes this lookup.
   */
  @Nullable
  public final ProgressBar progressField;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView textShortcut;

  private ActivitySetting2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ContainerBannerBinding adLayout, @NonNull LinearLayout bg,
      @NonNull Button btnLockscreen, @NonNull LinearLayout btnLockscreenContainer,
      @NonNull Button btnShortcut, @NonNull Button buttonClose,
      @Nullable LinearLayout fieldDelivery, @Nullable LinearLayout fieldNoti,
      @NonNull TextView headerAppInfo, @Nullable TextView headerDelivery,
      @NonNull TextView headerGeneral, @NonNull TextView headerLockscreen,
      @Nullable TextView headerNoti, @NonNull TextView headerOther, @NonNull TextView headerSupport,
      @NonNull ItemSettingBinding itemAppInfo, @NonNull ItemSettingBinding itemButtonSwap,
      @NonNull ItemSettingBinding itemContentBold, @NonNull ItemSettingBinding itemContentSize,
      @NonNull ItemSettingBinding itemCopy, @NonNull ItemSettingBinding itemDeleteHistory,
      @Nullable ItemSettingBinding itemDeliveryPray, @NonNull ItemSettingBinding itemFavorite,
      @NonNull ItemSettingBinding itemFeedback, @NonNull ItemSettingBinding itemGoPlaystore,
      @NonNull ItemSettingBinding itemGoogleBackup, @NonNull ItemSettingBinding itemGoogleSync,
      @Nullable ItemSettingBinding itemNoti, @Nullable ItemSettingBinding itemNotiColor,
      @NonNull ItemSettingBinding itemOffApp, @NonNull ItemSettingBinding itemOffForAlarm,
      @Nullable ItemSettingBinding itemOkButtonNext, @NonNull ItemSettingBinding itemSelectBible,
      @NonNull ItemSettingBinding itemShare, @NonNull ItemSettingBinding itemShowProgress,
      @NonNull ItemSettingBinding itemShowTogether, @NonNull ItemSettingBinding itemSortContent,
      @NonNull ItemSettingBinding itemSwitchScreen, @NonNull ItemSettingBinding itemTheme,
      @NonNull ItemSettingBinding itemTutorial, @NonNull ItemSettingBinding itemUnlockWord,
      @NonNull ItemSettingBinding itemVerseCount, @NonNull LinearLayout layoutAd,
      @NonNull LayoutSettingMyRecordBinding layoutMyRecord, @NonNull LinearLayout layoutShortcut,
      @NonNull LinearLayout layoutTitle, @NonNull TextView openAdStatus,
      @NonNull FrameLayout popupDim, @NonNull PopupSlideMainBinding popupSlideMain,
      @Nullable ProgressBar progressField, @NonNull ScrollView scroll,
      @NonNull TextView textShortcut) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.bg = bg;
    this.btnLockscreen = btnLockscreen;
    this.btnLockscreenContainer = btnLockscreenContainer;
    this.btnShortcut = btnShortcut;
    this.buttonClose = buttonClose;
    this.fieldDelivery = fieldDelivery;
    this.fieldNoti = fieldNoti;
    this.headerAppInfo = headerAppInfo;
    this.headerDelivery = headerDelivery;
    this.headerGeneral = headerGeneral;
    this.headerLockscreen = headerLockscreen;
    this.headerNoti = headerNoti;
    this.headerOther = headerOther;
    this.headerSupport = headerSupport;
    this.itemAppInfo = itemAppInfo;
    this.itemButtonSwap = itemButtonSwap;
    this.itemContentBold = itemContentBold;
    this.itemContentSize = itemContentSize;
    this.itemCopy = itemCopy;
    this.itemDeleteHistory = itemDeleteHistory;
    this.itemDeliveryPray = itemDeliveryPray;
    this.itemFavorite = itemFavorite;
    this.itemFeedback = itemFeedback;
    this.itemGoPlaystore = itemGoPlaystore;
    this.itemGoogleBackup = itemGoogleBackup;
    this.itemGoogleSync = itemGoogleSync;
    this.itemNoti = itemNoti;
    this.itemNotiColor = itemNotiColor;
    this.itemOffApp = itemOffApp;
    this.itemOffForAlarm = itemOffForAlarm;
    this.itemOkButtonNext = itemOkButtonNext;
    this.itemSelectBible = itemSelectBible;
    this.itemShare = itemShare;
    this.itemShowProgress = itemShowProgress;
    this.itemShowTogether = itemShowTogether;
    this.itemSortContent = itemSortContent;
    this.itemSwitchScreen = itemSwitchScreen;
    this.itemTheme = itemTheme;
    this.itemTutorial = itemTutorial;
    this.itemUnlockWord = itemUnlockWord;
    this.itemVerseCount = itemVerseCount;
    this.layoutAd = layoutAd;
    this.layoutMyRecord = layoutMyRecord;
    this.layoutShortcut = layoutShortcut;
    this.layoutTitle = layoutTitle;
    this.openAdStatus = openAdStatus;
    this.popupDim = popupDim;
    this.popupSlideMain = popupSlideMain;
    this.progressField = progressField;
    this.scroll = scroll;
    this.textShortcut = textShortcut;
  }

  /**
   * Returns the very view object that was passed to bind, typed as ConstraintLayout, not a copy or
   * a new container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The layout_ attributes on the root tag are
   * therefore not turned into LayoutParams, and the caller must place the returned root into a
   * container itself.
   */
  @NonNull
  public static ActivitySetting2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetting2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately means a given parent only supplies
    // LayoutParams during inflation. LayoutInflater then returns the layout's own root rather than
    // the parent, which is the view bind must receive for its cast and lookups.
    View root = inflater.inflate(R.layout.activity_setting2, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any required view, so a layout resource that does
    // not match this class fails at inflation time rather than on later field access.
    return bind(root);
  }

  /**
   * Looks up views in a fixed order and stops at the first required one that is missing. Before
   * every required lookup, id is set to that view's ID, so on a break it names exactly the view
   * that was not found. Optional lookups pass their ID straight to findViewById and leave id
   * untouched, which is harmless because they never break.
   */
  @NonNull
  public static ActivitySetting2Binding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as a single error exit: every required-view check does break missingId,
    // which skips the construction at the end of the block and lands on the exception code after
    // it.
    missingId: {
      id = R.id.ad_layout;
      // findViewById searches rootView itself and all its descendants, so IDs inside included
      // layouts are found too; if an ID repeats in the tree, the first match in traversal order is
      // the one bound.
      View adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }
      // The nested bind runs immediately after the included view is found and before any later
      // lookup, so the sub-layout's views are resolved in this same pass.
      ContainerBannerBinding binding_adLayout = ContainerBannerBinding.bind(adLayout);

      id = R.id.bg;
      LinearLayout bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.btn_lockscreen;
      Button btnLockscreen = rootView.findViewById(id);
      if (btnLockscreen == null) {
        break missingId;
      }

      id = R.id.btn_lockscreen_container;
      LinearLayout btnLockscreenContainer = rootView.findViewById(id);
      if (btnLockscreenContainer == null) {
        break missingId;
      }

      id = R.id.btn_shortcut;
      Button btnShortcut = rootView.findViewById(id);
      if (btnShortcut == null) {
        break missingId;
      }

      id = R.id.button_close;
      Button buttonClose = rootView.findViewById(id);
      if (buttonClose == null) {
        break missingId;
      }

      // Optional views are fetched without assigning id or breaking; an absent one simply becomes
      // null in the finished binding.
      LinearLayout fieldDelivery = rootView.findViewById(R.id.field_delivery);

      LinearLayout fieldNoti = rootView.findViewById(R.id.field_noti);

      id = R.id.header_app_info;
      TextView headerAppInfo = rootView.findViewById(id);
      if (headerAppInfo == null) {
        break missingId;
      }

      TextView headerDelivery = rootView.findViewById(R.id.header_delivery);

      id = R.id.header_general;
      TextView headerGeneral = rootView.findViewById(id);
      if (headerGeneral == null) {
        break missingId;
      }

      id = R.id.header_lockscreen;
      TextView headerLockscreen = rootView.findViewById(id);
      if (headerLockscreen == null) {
        break missingId;
      }

      TextView headerNoti = rootView.findViewById(R.id.header_noti);

      id = R.id.header_other;
      TextView headerOther = rootView.findViewById(id);
      if (headerOther == null) {
        break missingId;
      }

      id = R.id.header_support;
      TextView headerSupport = rootView.findViewById(id);
      if (headerSupport == null) {
        break missingId;
      }

      // Included rows are found as plain View and only then wrapped by ItemSettingBinding.bind.
      // The null check comes first, so the nested bind is never handed a missing row.
      id = R.id.item_app_info;
      View itemAppInfo = rootView.findViewById(id);
      if (itemAppInfo == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemAppInfo = ItemSettingBinding.bind(itemAppInfo);

      id = R.id.item_button_swap;
      View itemButtonSwap = rootView.findViewById(id);
      if (itemButtonSwap == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemButtonSwap = ItemSettingBinding.bind(itemButtonSwap);

      id = R.id.item_content_bold;
      View itemContentBold = rootView.findViewById(id);
      if (itemContentBold == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemContentBold = ItemSettingBinding.bind(itemContentBold);

      id = R.id.item_content_size;
      View itemContentSize = rootView.findViewById(id);
      if (itemContentSize == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemContentSize = ItemSettingBinding.bind(itemContentSize);

      id = R.id.item_copy;
      View itemCopy = rootView.findViewById(id);
      if (itemCopy == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemCopy = ItemSettingBinding.bind(itemCopy);

      id = R.id.item_delete_history;
      View itemDeleteHistory = rootView.findViewById(id);
      if (itemDeleteHistory == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemDeleteHistory = ItemSettingBinding.bind(itemDeleteHistory);

      View itemDeliveryPray = rootView.findViewById(R.id.item_delivery_pray);
      // For an optional include, the nested bind is skipped when the view is absent, so the field
      // ends up null rather than holding a binding built over a null view.
      ItemSettingBinding binding_itemDeliveryPray = itemDeliveryPray == null ? null : ItemSettingBinding.bind(itemDeliveryPray);

      id = R.id.item_favorite;
      View itemFavorite = rootView.findViewById(id);
      if (itemFavorite == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemFavorite = ItemSettingBinding.bind(itemFavorite);

      id = R.id.item_feedback;
      View itemFeedback = rootView.findViewById(id);
      if (itemFeedback == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemFeedback = ItemSettingBinding.bind(itemFeedback);

      id = R.id.item_go_playstore;
      View itemGoPlaystore = rootView.findViewById(id);
      if (itemGoPlaystore == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemGoPlaystore = ItemSettingBinding.bind(itemGoPlaystore);

      id = R.id.item_google_backup;
      View itemGoogleBackup = rootView.findViewById(id);
      if (itemGoogleBackup == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemGoogleBackup = ItemSettingBinding.bind(itemGoogleBackup);

      id = R.id.item_google_sync;
      View itemGoogleSync = rootView.findViewById(id);
      if (itemGoogleSync == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemGoogleSync = ItemSettingBinding.bind(itemGoogleSync);

      // Same optional pattern as itemDeliveryPray: both item_noti and item_noti_color may be
      // missing independently, each yielding its own null binding.
      View itemNoti = rootView.findViewById(R.id.item_noti);
      ItemSettingBinding binding_itemNoti = itemNoti == null ? null : ItemSettingBinding.bind(itemNoti);

      View itemNotiColor = rootView.findViewById(R.id.item_noti_color);
      ItemSettingBinding binding_itemNotiColor = itemNotiColor == null ? null : ItemSettingBinding.bind(itemNotiColor);

      id = R.id.item_off_app;
      View itemOffApp = rootView.findViewById(id);
      if (itemOffApp == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemOffApp = ItemSettingBinding.bind(itemOffApp);

      id = R.id.item_off_for_alarm;
      View itemOffForAlarm = rootView.findViewById(id);
      if (itemOffForAlarm == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemOffForAlarm = ItemSettingBinding.bind(itemOffForAlarm);

      // item_ok_button_next is optional in the same way; the required rows on either side of it
      // still abort binding if missing.
      View itemOkButtonNext = rootView.findViewById(R.id.item_ok_button_next);
      ItemSettingBinding binding_itemOkButtonNext = itemOkButtonNext == null ? null : ItemSettingBinding.bind(itemOkButtonNext);

      id = R.id.item_select_bible;
      View itemSelectBible = rootView.findViewById(id);
      if (itemSelectBible == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemSelectBible = ItemSettingBinding.bind(itemSelectBible);

      id = R.id.item_share;
      View itemShare = rootView.findViewById(id);
      if (itemShare == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemShare = ItemSettingBinding.bind(itemShare);

      id = R.id.item_show_progress;
      View itemShowProgress = rootView.findViewById(id);
      if (itemShowProgress == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemShowProgress = ItemSettingBinding.bind(itemShowProgress);

      id = R.id.item_show_together;
      View itemShowTogether = rootView.findViewById(id);
      if (itemShowTogether == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemShowTogether = ItemSettingBinding.bind(itemShowTogether);

      id = R.id.item_sort_content;
      View itemSortContent = rootView.findViewById(id);
      if (itemSortContent == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemSortContent = ItemSettingBinding.bind(itemSortContent);

      id = R.id.item_switch_screen;
      View itemSwitchScreen = rootView.findViewById(id);
      if (itemSwitchScreen == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemSwitchScreen = ItemSettingBinding.bind(itemSwitchScreen);

      id = R.id.item_theme;
      View itemTheme = rootView.findViewById(id);
      if (itemTheme == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemTheme = ItemSettingBinding.bind(itemTheme);

      id = R.id.item_tutorial;
      View itemTutorial = rootView.findViewById(id);
      if (itemTutorial == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemTutorial = ItemSettingBinding.bind(itemTutorial);

      id = R.id.item_unlock_word;
      View itemUnlockWord = rootView.findViewById(id);
      if (itemUnlockWord == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemUnlockWord = ItemSettingBinding.bind(itemUnlockWord);

      id = R.id.item_verse_count;
      View itemVerseCount = rootView.findViewById(id);
      if (itemVerseCount == null) {
        break missingId;
      }
      ItemSettingBinding binding_itemVerseCount = ItemSettingBinding.bind(itemVerseCount);

      id = R.id.layout_ad;
      LinearLayout layoutAd = rootView.findViewById(id);
      if (layoutAd == null) {
        break missingId;
      }

      // The record section is required, and its nested binding is only created after the null
      // check passes.
      id = R.id.layout_my_record;
      View layoutMyRecord = rootView.findViewById(id);
      if (layoutMyRecord == null) {
        break missingId;
      }
      LayoutSettingMyRecordBinding binding_layoutMyRecord = LayoutSettingMyRecordBinding.bind(layoutMyRecord);

      id = R.id.layout_shortcut;
      LinearLayout layoutShortcut = rootView.findViewById(id);
      if (layoutShortcut == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.open_ad_status;
      TextView openAdStatus = rootView.findViewById(id);
      if (openAdStatus == null) {
        break missingId;
      }

      id = R.id.popup_dim;
      FrameLayout popupDim = rootView.findViewById(id);
      if (popupDim == null) {
        break missingId;
      }

      // The popup view must exist before PopupSlideMainBinding.bind is called on it, as with every
      // other required include.
      id = R.id.popup_slide_main;
      View popupSlideMain = rootView.findViewById(id);
      if (popupSlideMain == null) {
        break missingId;
      }
      PopupSlideMainBinding binding_popupSlideMain = PopupSlideMainBinding.bind(popupSlideMain);

      // A missing progress bar yields null here and does not stop binding; every required view
      // after it is still checked.
      ProgressBar progressField = rootView.findViewById(R.id.progressField);

      id = R.id.scroll;
      ScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      // Last lookup in the sequence; only after it succeeds does control reach the constructor
      // call.
      id = R.id.text_shortcut;
      TextView textShortcut = rootView.findViewById(id);
      if (textShortcut == null) {
        break missingId;
      }

      // Reached only when every required lookup has succeeded. The argument order mirrors the
      // constructor's parameter list, and the cast requires the view passed to bind to be a
      // ConstraintLayout.
      return new ActivitySetting2Binding((ConstraintLayout) rootView, binding_adLayout, bg,
          btnLockscreen, btnLockscreenContainer, btnShortcut, buttonClose, fieldDelivery, fieldNoti,
          headerAppInfo, headerDelivery, headerGeneral, headerLockscreen, headerNoti, headerOther,
          headerSupport, binding_itemAppInfo, binding_itemButtonSwap, binding_itemContentBold,
          binding_itemContentSize, binding_itemCopy, binding_itemDeleteHistory,
          binding_itemDeliveryPray, binding_itemFavorite, binding_itemFeedback,
          binding_itemGoPlaystore, binding_itemGoogleBackup, binding_itemGoogleSync,
          binding_itemNoti, binding_itemNotiColor, binding_itemOffApp, binding_itemOffForAlarm,
          binding_itemOkButtonNext, binding_itemSelectBible, binding_itemShare,
          binding_itemShowProgress, binding_itemShowTogether, binding_itemSortContent,
          binding_itemSwitchScreen, binding_itemTheme, binding_itemTutorial, binding_itemUnlockWord,
          binding_itemVerseCount, layoutAd, binding_layoutMyRecord, layoutShortcut, layoutTitle,
          openAdStatus, popupDim, binding_popupSlideMain, progressField, scroll, textShortcut);
    }
    // Example: if every earlier view is present but R.id.item_copy is not, id was set to
    // R.id.item_copy just before that lookup. The break lands here, and getResourceName returns
    // the full name in package:id/item_copy form. The resulting message is "Missing required view
    // with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
