/*
 * Gives typed access to the tutorial page's views: its end, skip and start buttons, a guideline,
 * and an image. inflate always inflates without attaching, adds the root to the parent itself when
 * asked, and then calls bind. bind looks up each required view by id and fails at the first one
 * that is missing.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import lib.bible.R;

public final class FragmentTutorial2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonEnd;

  @NonNull
  public final Button buttonSkip;

  @NonNull
  public final Button buttonStart;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView imageTutorial;

  /**
   * Private so that instances come only from bind, which has already checked that every view
   * exists.
   */
  private FragmentTutorial2Binding(@NonNull ConstraintLayout rootView, @NonNull Button buttonEnd,
      @NonNull Button buttonSkip, @NonNull Button buttonStart, @NonNull Guideline guideLine,
      @NonNull ImageView imageTutorial) {
    this.rootView = rootView;
    this.buttonEnd = buttonEnd;
    this.buttonSkip = buttonSkip;
    this.buttonStart = buttonStart;
    this.guideLine = guideLine;
    this.imageTutorial = imageTutorial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorial2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the new root is not attached and its layout parameters come from no
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorial2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the root is added exactly once,
    // through addView below.
    View root = inflater.inflate(R.layout.fragment_tutorial2, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorial2Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the id that was not found, so the error
    // names the first missing view.
    missingId: {
      id = R.id.button_end;
      Button buttonEnd = rootView.findViewById(id);
      if (buttonEnd == null) {
        break missingId;
      }

      id = R.id.button_skip;
      Button buttonSkip = rootView.findViewById(id);
      if (buttonSkip == null) {
        break missingId;
      }

      id = R.id.button_start;
      Button buttonStart = rootView.findViewById(id);
      if (buttonStart == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = rootView.findViewById(id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.image_tutorial;
      ImageView imageTutorial = rootView.findViewById(id);
      if (imageTutorial == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout; any other type
      // throws ClassCastException.
      return new FragmentTutorial2Binding((ConstraintLayout) rootView, buttonEnd, buttonSkip,
          buttonStart, guideLine, imageTutorial);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
