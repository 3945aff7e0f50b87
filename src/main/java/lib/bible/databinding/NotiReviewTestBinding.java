/*
 * Binds the noti_review_test layout: a LinearLayout root that also serves as containerNotiReview,
 * plus a next button and a text view. inflate creates the tree and calls bind, which checks the
 * two children in order and throws a NullPointerException naming the first missing ID.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import lib.bible.R;

public final class NotiReviewTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonNext;

  @NonNull
  public final LinearLayout containerNotiReview;

  @NonNull
  public final TextView textContent;

  private NotiReviewTestBinding(@NonNull LinearLayout rootView, @NonNull ImageButton buttonNext,
      @NonNull LinearLayout containerNotiReview, @NonNull TextView textContent) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.containerNotiReview = containerNotiReview;
    this.textContent = textContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotiReviewTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotiReviewTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root comes back as itself; with attachToParent true the
    // parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.noti_review_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotiReviewTestBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.button_next;
      ImageButton buttonNext = rootView.findViewById(id);
      if (buttonNext == null) {
        break missingId;
      }

      // No lookup here, so id still holds button_next; a root that is not a LinearLayout throws
      // ClassCastException instead.
      LinearLayout containerNotiReview = (LinearLayout) rootView;

      id = R.id.text_content;
      TextView textContent = rootView.findViewById(id);
      if (textContent == null) {
        break missingId;
      }

      return new NotiReviewTestBinding((LinearLayout) rootView, buttonNext, containerNotiReview,
          textContent);
    }
    // Only reached when a lookup returned null, so id names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
