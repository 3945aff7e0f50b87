/*
 * Binds the layout_setting_my_record layout to its two text views, one for today and one for the
 * total. The inflate methods create the layout and pass the root to bind, which requires both
 * views and otherwise throws with the missing id.
 */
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

public final class LayoutSettingMyRecordBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; bind requires the root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textToday;

  @NonNull
  public final TextView textTotal;

  private LayoutSettingMyRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textToday, @NonNull TextView textTotal) {
    this.rootView = rootView;
    this.textToday = textToday;
    this.textTotal = textTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingMyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingMyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root is returned; if attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.layout_setting_my_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingMyRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.text_today;
      TextView textToday = rootView.findViewById(id);
      if (textToday == null) {
        break missingId;
      }

      // Checked only after text_today is found, so when both are missing the error names
      // text_today.
      id = R.id.text_total;
      TextView textTotal = rootView.findViewById(id);
      if (textTotal == null) {
        break missingId;
      }

      return new LayoutSettingMyRecordBinding((LinearLayout) rootView, textToday, textTotal);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
