/*
 * Binds the fragment_main layout: a ConstraintLayout root that holds a LinearLayout background and
 * three included layouts, each wrapped in its own nested binding. inflate builds the tree and
 * defers to bind. bind finds each child by id in a fixed order and stops at the first one it
 * cannot find, throwing with that id's resource name. The root is exposed both through getRoot and
 * as mainLayout.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import lib.bible.R;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The included layouts are held as their own bindings, so their inner views are reached through
   * these fields rather than directly on this class.
   */
  @NonNull
  public final ActionbarMainBinding actionbar;

  @NonNull
  public final LinearLayout bgMain;

  @NonNull
  public final BubbleTodayRecordBinding bubbleTodayRecord;

  @NonNull
  public final LayoutMainCoordinatorFrameBinding containerContent;

  @NonNull
  public final ConstraintLayout mainLayout;

  private FragmentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionbarMainBinding actionbar, @NonNull LinearLayout bgMain,
      @NonNull BubbleTodayRecordBinding bubbleTodayRecord,
      @NonNull LayoutMainCoordinatorFrameBinding containerContent,
      @NonNull ConstraintLayout mainLayout) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.bgMain = bgMain;
    this.bubbleTodayRecord = bubbleTodayRecord;
    this.containerContent = containerContent;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.actionbar;
      View actionbar = rootView.findViewById(id);
      if (actionbar == null) {
        break missingId;
      }
      // Included layouts are found as plain views and handed to their own binding's bind, so views
      // missing inside them are not checked by this block.
      ActionbarMainBinding binding_actionbar = ActionbarMainBinding.bind(actionbar);

      id = R.id.bg_main;
      LinearLayout bgMain = rootView.findViewById(id);
      if (bgMain == null) {
        break missingId;
      }

      id = R.id.bubble_today_record;
      View bubbleTodayRecord = rootView.findViewById(id);
      if (bubbleTodayRecord == null) {
        break missingId;
      }
      BubbleTodayRecordBinding binding_bubbleTodayRecord = BubbleTodayRecordBinding.bind(bubbleTodayRecord);

      id = R.id.container_content;
      View containerContent = rootView.findViewById(id);
      if (containerContent == null) {
        break missingId;
      }
      LayoutMainCoordinatorFrameBinding binding_containerContent = LayoutMainCoordinatorFrameBinding.bind(containerContent);

      // No lookup is needed here: mainLayout is the root view itself, so it and getRoot() return
      // the same object.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      return new FragmentMainBinding((ConstraintLayout) rootView, binding_actionbar, bgMain,
          binding_bubbleTodayRecord, binding_containerContent, mainLayout);
    }
    // id still holds the last value assigned before the break, for example R.id.bg_main when the
    // background view is absent, so the message names the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
