/*
 * Wraps the view tree of the activity_edited_list layout in one object that has a typed field for
 * each required view. inflate builds the tree from the layout and passes it to bind, which looks
 * up each view by id in a fixed order and then calls the private constructor. The banner and
 * empty-state include blocks get their own ContainerBannerBinding and ItemNoItemBinding. The root
 * LinearLayout also serves as the background container field. If any id is absent, bind throws a
 * NullPointerException that names the missing resource, so this class and the layout must stay in
 * step.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import lib.bible.R;
import lib.page.core.databinding.ContainerBannerBinding;

/**
 * Instances come only from inflate or bind, so every public field is non-null once construction
 * succeeds.
 */
public final class ActivityEditedListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContainerBannerBinding adLayout;

  @NonNull
  public final LinearLayout bgEditedContentList;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final ImageButton buttonDeleteAll;

  @NonNull
  public final Button buttonEdit;

  @NonNull
  public final Button buttonOk;

  @NonNull
  public final View dividerButton;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView iconHeader;

  @NonNull
  public final ItemNoItemBinding itemNoItem;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final RecyclerView listContent;

  @NonNull
  public final TextView titleHeader;

  private ActivityEditedListBinding(@NonNull LinearLayout rootView,
      @NonNull ContainerBannerBinding adLayout, @NonNull LinearLayout bgEditedContentList,
      @NonNull Button buttonCancel, @NonNull ImageButton buttonDeleteAll,
      @NonNull Button buttonEdit, @NonNull Button buttonOk, @NonNull View dividerButton,
      @NonNull RelativeLayout header, @NonNull ImageView iconHeader,
      @NonNull ItemNoItemBinding itemNoItem, @NonNull LinearLayout layoutButtons,
      @NonNull RecyclerView listContent, @NonNull TextView titleHeader) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.bgEditedContentList = bgEditedContentList;
    this.buttonCancel = buttonCancel;
    this.buttonDeleteAll = buttonDeleteAll;
    this.buttonEdit = buttonEdit;
    this.buttonOk = buttonOk;
    this.dividerButton = dividerButton;
    this.header = header;
    this.iconHeader = iconHeader;
    this.itemNoItem = itemNoItem;
    this.layoutButtons = layoutButtons;
    this.listContent = listContent;
    this.titleHeader = titleHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditedListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to
    // parent but leaves the attaching to the next step.
    View root = inflater.inflate(R.layout.activity_edited_list, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditedListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break out of this labelled block skips the return and falls through to the throw below,
    // with id still holding the lookup that failed. When several views are missing, only the first
    // one in this order is reported.
    missingId: {
      id = R.id.ad_layout;
      View adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }
      // The include's own root view goes to ContainerBannerBinding.bind, which checks the views
      // inside it in the same way.
      ContainerBannerBinding binding_adLayout = ContainerBannerBinding.bind(adLayout);

      // Nothing is looked up here because the background container is the root itself. rootView
      // must therefore be a LinearLayout, or this cast throws ClassCastException before any later
      // lookup runs.
      LinearLayout bgEditedContentList = (LinearLayout) rootView;

      id = R.id.button_cancel;
      Button buttonCancel = rootView.findViewById(id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_delete_all;
      ImageButton buttonDeleteAll = rootView.findViewById(id);
      if (buttonDeleteAll == null) {
        break missingId;
      }

      id = R.id.button_edit;
      Button buttonEdit = rootView.findViewById(id);
      if (buttonEdit == null) {
        break missingId;
      }

      id = R.id.button_ok;
      Button buttonOk = rootView.findViewById(id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.divider_button;
      View dividerButton = rootView.findViewById(id);
      if (dividerButton == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.icon_header;
      ImageView iconHeader = rootView.findViewById(id);
      if (iconHeader == null) {
        break missingId;
      }

      id = R.id.item_no_item;
      View itemNoItem = rootView.findViewById(id);
      if (itemNoItem == null) {
        break missingId;
      }
      // The empty-state include is wrapped like the banner, so its inner views are reached through
      // itemNoItem.
      ItemNoItemBinding binding_itemNoItem = ItemNoItemBinding.bind(itemNoItem);

      id = R.id.layout_buttons;
      LinearLayout layoutButtons = rootView.findViewById(id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.list_content;
      RecyclerView listContent = rootView.findViewById(id);
      if (listContent == null) {
        break missingId;
      }

      id = R.id.title_header;
      TextView titleHeader = rootView.findViewById(id);
      if (titleHeader == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point. The root is cast once more to fill the private
      // rootView field that getRoot returns.
      return new ActivityEditedListBinding((LinearLayout) rootView, binding_adLayout,
          bgEditedContentList, buttonCancel, buttonDeleteAll, buttonEdit, buttonOk, dividerButton,
          header, iconHeader, binding_itemNoItem, layoutButtons, listContent, titleHeader);
    }
    // getResourceName turns the numeric id into its package:type/entry form, ending for example in
    // id/button_ok, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
