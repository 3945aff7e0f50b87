/*
 * Gives typed access to the three named buttons of the activity_splash layout, whose root is a
 * LinearLayout. inflate builds the layout and passes its root to bind, which looks up each button
 * by ID. bind throws a NullPointerException naming the first missing one, and otherwise hands all
 * three to the private constructor.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import lib.bible.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonCancel;

  @NonNull
  public final Button downBible;

  @NonNull
  public final Button upBible;

  private ActivitySplashBinding(@NonNull LinearLayout rootView, @NonNull ImageButton buttonCancel,
      @NonNull Button downBible, @NonNull Button upBible) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.downBible = downBible;
    this.upBible = upBible;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is attached with addView
   * rather than by the inflater.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is button_cancel, down_bible, up_bible. id tracks the current lookup, so the
   * exception after the labeled block names the view that failed. The root must be a LinearLayout,
   * or the cast throws ClassCastException.
   */
  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_cancel;
      ImageButton buttonCancel = rootView.findViewById(id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.down_bible;
      Button downBible = rootView.findViewById(id);
      if (downBible == null) {
        break missingId;
      }

      id = R.id.up_bible;
      Button upBible = rootView.findViewById(id);
      if (upBible == null) {
        break missingId;
      }

      return new ActivitySplashBinding((LinearLayout) rootView, buttonCancel, downBible, upBible);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
