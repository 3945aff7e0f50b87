/*
 * Holds typed references to the views of the noti_review_new layout, whose root is a LinearLayout.
 * Both inflate overloads build the view tree and hand its root to bind. bind looks up each
 * required child by ID in a fixed order and stops at the first one not found, throwing a
 * NullPointerException that names that ID. The root itself serves as containerNotiReview, so only
 * five child lookups are made.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import lib.bible.R;

public final class NotiReviewNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerNotiReview;

  @NonNull
  public final ImageView imgNothingReview;

  @NonNull
  public final LinearLayout layoutNothingReview;

  @NonNull
  public final LinearLayout layoutReview;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final TextView textContent;

  private NotiReviewNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerNotiReview, @NonNull ImageView imgNothingReview,
      @NonNull LinearLayout layoutNothingReview, @NonNull LinearLayout layoutReview,
      @NonNull LinearLayout layoutTitle, @NonNull TextView textContent) {
    this.rootView = rootView;
    this.containerNotiReview = containerNotiReview;
    this.imgNothingReview = imgNothingReview;
    this.layoutNothingReview = layoutNothingReview;
    this.layoutReview = layoutReview;
    this.layoutTitle = layoutTitle;
    this.textContent = textContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotiReviewNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not turned into layout
    // params, so the caller must supply them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotiReviewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the parent only supplies layout params and the returned
    // view is the layout's own root rather than the parent. Attaching is done afterwards, and
    // attachToParent set with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.noti_review_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotiReviewNewBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id so a missing one can be reported.
    int id;
    missingId: {
      // The root doubles as containerNotiReview; a root that is not a LinearLayout fails here with
      // a ClassCastException rather than the missing-ID error.
      LinearLayout containerNotiReview = (LinearLayout) rootView;

      id = R.id.img_nothing_review;
      ImageView imgNothingReview = rootView.findViewById(id);
      if (imgNothingReview == null) {
        break missingId;
      }

      id = R.id.layout_nothing_review;
      LinearLayout layoutNothingReview = rootView.findViewById(id);
      if (layoutNothingReview == null) {
        break missingId;
      }

      id = R.id.layout_review;
      LinearLayout layoutReview = rootView.findViewById(id);
      if (layoutReview == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = rootView.findViewById(id);
      if (textContent == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and containerNotiReview, so getRoot() and
      // containerNotiReview are the same object.
      return new NotiReviewNewBinding((LinearLayout) rootView, containerNotiReview,
          imgNothingReview, layoutNothingReview, layoutReview, layoutTitle, textContent);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
