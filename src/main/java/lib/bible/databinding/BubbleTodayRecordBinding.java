package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import lib.bible.R;

/**
 * Binding for bubble_today_record, the count bubble included in fragment_main and activity_pray.
 * The root is a LinearLayout and text_bubble_today_record is its only bound child.
 */
public final class BubbleTodayRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textBubbleTodayRecord;

  private BubbleTodayRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textBubbleTodayRecord) {
    this.rootView = rootView;
    this.textBubbleTodayRecord = textBubbleTodayRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BubbleTodayRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BubbleTodayRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is manual, so attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.bubble_today_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BubbleTodayRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.text_bubble_today_record;
      TextView textBubbleTodayRecord = rootView.findViewById(id);
      if (textBubbleTodayRecord == null) {
        break missingId;
      }

      // When included, the root carries the include's id (bubble_today_record). A root that is
      // not a LinearLayout throws ClassCastException here.
      return new BubbleTodayRecordBinding((LinearLayout) rootView, textBubbleTodayRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
