/*
 * Holds typed, final references to the 50 identified views of fragment_pray_etc, and provides the
 * static inflate and bind routes for that layout. The fields and constructor parameters share one
 * order, sorted by name, which is why recyclerPrayVerse10Bottom and textPrayVerse10BottomTitle
 * come before their verse1 counterparts. The plain inflate and bind overloads fill in
 * DataBindingUtil's default component and pass to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal, or ViewDataBinding's three-argument bind, with
 * R.layout.fragment_pray_etc.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import lib.bible.R;

/**
 * Abstract binding for fragment_pray_etc.
 * FragmentPrayEtcBindingImpl passes the views in.
 */
public abstract class FragmentPrayEtcBinding extends ViewDataBinding {
  /**
   * Filled from slot 2 by FragmentPrayEtcBindingImpl; btnPre, declared later, comes from slot 1.
   */
  @NonNull
  public final ImageButton btnNext;

  /**
   * Comes from slot 13, right after content1ImageField at 12 and the layoutContent1Image container
   * at 11.
   */
  @NonNull
  public final ImageButton btnPinch;

  /**
   * btnPrayCopy, btnPrayDownload and btnPrayShare take slots 47 to 49, after popupBtn at 45 and
   * layoutPrayBtnlayout at 46.
   */
  @NonNull
  public final LinearLayout btnPrayCopy;

  @NonNull
  public final LinearLayout btnPrayDownload;

  @NonNull
  public final LinearLayout btnPrayShare;

  @NonNull
  public final ImageButton btnPre;

  @NonNull
  public final ImageView content1ImageField;

  @NonNull
  public final ImageView imagePrayLogo;

  /**
   * A ConstraintLayout, like layoutPrayBtnlayout below it, and both are cast to that type by the
   * subclass. Changing either view's type in the layout means changing the cast too, or
   * construction fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout layoutContent1Image;

  @NonNull
  public final ConstraintLayout layoutPrayBtnlayout;

  @NonNull
  public final LinearLayout layoutPrayExport;

  /**
   * The only NestedScrollView, taken from slot 5.
   */
  @NonNull
  public final NestedScrollView layoutPrayScroll;

  /**
   * Slot 45, the only plain Button among the fields.
   */
  @NonNull
  public final Button popupBtn;

  /**
   * Slot 7. It is the one TextView whose name does not start with text, so it sits apart from the
   * other TextView parameters in the sorted order.
   */
  @NonNull
  public final TextView prayCategoryName;

  /**
   * Sorted by name, the verse10 list comes before verse1. It reads slot 44, the last list in the
   * layout table.
   */
  @NonNull
  public final RecyclerView recyclerPrayVerse10Bottom;

  @NonNull
  public final RecyclerView recyclerPrayVerse1Bottom;

  /**
   * The one verse list with Top in its name, filled from slot 9, ahead of any Bottom list.
   */
  @NonNull
  public final RecyclerView recyclerPrayVerse1Top;

  @NonNull
  public final RecyclerView recyclerPrayVerse2Bottom;

  @NonNull
  public final RecyclerView recyclerPrayVerse3Bottom;

  @NonNull
  public final RecyclerView recyclerPrayVerse4Bottom;

  @NonNull
  public final RecyclerView recyclerPrayVerse5Bottom;

  @NonNull
  public final RecyclerView recyclerPrayVerse6Bottom;

  @NonNull
  public final RecyclerView recyclerPrayVerse7Bottom;

  @NonNull
  public final RecyclerView recyclerPrayVerse8Bottom;

  @NonNull
  public final RecyclerView recyclerPrayVerse9Bottom;

  /**
   * Slot 4, right after the title at 3, and the first of the 25 fields whose names start with
   * text.
   */
  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textPrayContent1;

  /**
   * Slot 15, directly after textPrayContent1 at 14.
   */
  @NonNull
  public final TextView textPrayContent1Sub;

  @NonNull
  public final TextView textPrayContent1Title;

  @NonNull
  public final TextView textPrayContent2;

  @NonNull
  public final TextView textPrayContent2Title;

  @NonNull
  public final TextView textPrayContent3;

  @NonNull
  public final TextView textPrayContent3Title;

  @NonNull
  public final TextView textPrayContent4;

  @NonNull
  public final TextView textPrayContent4Title;

  @NonNull
  public final TextView textPrayContent5;

  @NonNull
  public final TextView textPrayContent5Title;

  /**
   * Slot 3, the first TextView in the layout table, though it sorts after all the content fields.
   */
  @NonNull
  public final TextView textPrayTitle;

  /**
   * Like the verse10 list, this title sorts before the verse1 titles, and it comes from slot 43.
   */
  @NonNull
  public final TextView textPrayVerse10BottomTitle;

  @NonNull
  public final TextView textPrayVerse1BottomTitle;

  /**
   * Slot 16, between textPrayContent1Sub and textPrayContent2Title in the layout table. It has no
   * RecyclerView partner among these fields.
   */
  @NonNull
  public final TextView textPrayVerse1ContentBottomTitle;

  @NonNull
  public final TextView textPrayVerse1TopTitle;

  @NonNull
  public final TextView textPrayVerse2BottomTitle;

  @NonNull
  public final TextView textPrayVerse3BottomTitle;

  @NonNull
  public final TextView textPrayVerse4BottomTitle;

  @NonNull
  public final TextView textPrayVerse5BottomTitle;

  @NonNull
  public final TextView textPrayVerse6BottomTitle;

  @NonNull
  public final TextView textPrayVerse7BottomTitle;

  @NonNull
  public final TextView textPrayVerse8BottomTitle;

  @NonNull
  public final TextView textPrayVerse9BottomTitle;

  /**
   * Parameters mirror the field order exactly. The last 25 parameters are all TextViews, so a
   * shifted argument still compiles and only shows up as text landing in the wrong view.
   */
  public FragmentPrayEtcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnNext, ImageButton btnPinch, LinearLayout btnPrayCopy,
      LinearLayout btnPrayDownload, LinearLayout btnPrayShare, ImageButton btnPre,
      ImageView content1ImageField, ImageView imagePrayLogo, ConstraintLayout layoutContent1Image,
      ConstraintLayout layoutPrayBtnlayout, LinearLayout layoutPrayExport,
      NestedScrollView layoutPrayScroll, Button popupBtn, TextView prayCategoryName,
      RecyclerView recyclerPrayVerse10Bottom, RecyclerView recyclerPrayVerse1Bottom,
      RecyclerView recyclerPrayVerse1Top, RecyclerView recyclerPrayVerse2Bottom,
      RecyclerView recyclerPrayVerse3Bottom, RecyclerView recyclerPrayVerse4Bottom,
      RecyclerView recyclerPrayVerse5Bottom, RecyclerView recyclerPrayVerse6Bottom,
      RecyclerView recyclerPrayVerse7Bottom, RecyclerView recyclerPrayVerse8Bottom,
      RecyclerView recyclerPrayVerse9Bottom, TextView textDate, TextView textPrayContent1,
      TextView textPrayContent1Sub, TextView textPrayContent1Title, TextView textPrayContent2,
      TextView textPrayContent2Title, TextView textPrayContent3, TextView textPrayContent3Title,
      TextView textPrayContent4, TextView textPrayContent4Title, TextView textPrayContent5,
      TextView textPrayContent5Title, TextView textPrayTitle, TextView textPrayVerse10BottomTitle,
      TextView textPrayVerse1BottomTitle, TextView textPrayVerse1ContentBottomTitle,
      TextView textPrayVerse1TopTitle, TextView textPrayVerse2BottomTitle,
      TextView textPrayVerse3BottomTitle, TextView textPrayVerse4BottomTitle,
      TextView textPrayVerse5BottomTitle, TextView textPrayVerse6BottomTitle,
      TextView textPrayVerse7BottomTitle, TextView textPrayVerse8BottomTitle,
      TextView textPrayVerse9BottomTitle) {
    // The local field count goes to ViewDataBinding unchanged, and the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnPinch = btnPinch;
    this.btnPrayCopy = btnPrayCopy;
    this.btnPrayDownload = btnPrayDownload;
    this.btnPrayShare = btnPrayShare;
    this.btnPre = btnPre;
    this.content1ImageField = content1ImageField;
    this.imagePrayLogo = imagePrayLogo;
    this.layoutContent1Image = layoutContent1Image;
    this.layoutPrayBtnlayout = layoutPrayBtnlayout;
    this.layoutPrayExport = layoutPrayExport;
    this.layoutPrayScroll = layoutPrayScroll;
    this.popupBtn = popupBtn;
    this.prayCategoryName = prayCategoryName;
    this.recyclerPrayVerse10Bottom = recyclerPrayVerse10Bottom;
    this.recyclerPrayVerse1Bottom = recyclerPrayVerse1Bottom;
    this.recyclerPrayVerse1Top = recyclerPrayVerse1Top;
    this.recyclerPrayVerse2Bottom = recyclerPrayVerse2Bottom;
    this.recyclerPrayVerse3Bottom = recyclerPrayVerse3Bottom;
    this.recyclerPrayVerse4Bottom = recyclerPrayVerse4Bottom;
    this.recyclerPrayVerse5Bottom = recyclerPrayVerse5Bottom;
    this.recyclerPrayVerse6Bottom = recyclerPrayVerse6Bottom;
    this.recyclerPrayVerse7Bottom = recyclerPrayVerse7Bottom;
    this.recyclerPrayVerse8Bottom = recyclerPrayVerse8Bottom;
    this.recyclerPrayVerse9Bottom = recyclerPrayVerse9Bottom;
    this.textDate = textDate;
    this.textPrayContent1 = textPrayContent1;
    this.textPrayContent1Sub = textPrayContent1Sub;
    this.textPrayContent1Title = textPrayContent1Title;
    this.textPrayContent2 = textPrayContent2;
    this.textPrayContent2Title = textPrayContent2Title;
    this.textPrayContent3 = textPrayContent3;
    this.textPrayContent3Title = textPrayContent3Title;
    this.textPrayContent4 = textPrayContent4;
    this.textPrayContent4Title = textPrayContent4Title;
    this.textPrayContent5 = textPrayContent5;
    this.textPrayContent5Title = textPrayContent5Title;
    this.textPrayTitle = textPrayTitle;
    this.textPrayVerse10BottomTitle = textPrayVerse10BottomTitle;
    this.textPrayVerse1BottomTitle = textPrayVerse1BottomTitle;
    this.textPrayVerse1ContentBottomTitle = textPrayVerse1ContentBottomTitle;
    this.textPrayVerse1TopTitle = textPrayVerse1TopTitle;
    this.textPrayVerse2BottomTitle = textPrayVerse2BottomTitle;
    this.textPrayVerse3BottomTitle = textPrayVerse3BottomTitle;
    this.textPrayVerse4BottomTitle = textPrayVerse4BottomTitle;
    this.textPrayVerse5BottomTitle = textPrayVerse5BottomTitle;
    this.textPrayVerse6BottomTitle = textPrayVerse6BottomTitle;
    this.textPrayVerse7BottomTitle = textPrayVerse7BottomTitle;
    this.textPrayVerse8BottomTitle = textPrayVerse8BottomTitle;
    this.textPrayVerse9BottomTitle = textPrayVerse9BottomTitle;
  }

  @NonNull
  public static FragmentPrayEtcBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the two-argument overload taking Object, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPrayEtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the inflated tree is added to root. With false,
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrayEtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPrayEtcBinding>inflateInternal(inflater, R.layout.fragment_pray_etc, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPrayEtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attachToRoot is false, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<FragmentPrayEtcBinding>inflateInternal(inflater, R.layout.fragment_pray_etc, null, false, component);
  }

  public static FragmentPrayEtcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrayEtcBinding bind(@NonNull View view, @Nullable Object component) {
    // The three-argument bind belongs to ViewDataBinding, so this method does not call itself. The
    // cast expects a view inflated from fragment_pray_etc.
    return (FragmentPrayEtcBinding)bind(component, view, R.layout.fragment_pray_etc);
  }
}
