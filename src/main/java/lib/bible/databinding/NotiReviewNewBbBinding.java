/*
 * Binds the noti_review_new_bb layout, which keeps a title bar but has no next button and no
 * book-info text. inflate builds the tree and defers to bind. bind looks up five children by id
 * and throws, naming the first one it cannot find. containerNotiReview is the root LinearLayout
 * itself.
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

public final class NotiReviewNewBbBinding implements ViewBinding {
  /**
   * Identical to containerNotiReview, since bind passes the root for both.
   */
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

  /**
   * Only bind calls this, after all five lookups have succeeded.
   */
  private NotiReviewNewBbBinding(@NonNull LinearLayout rootView,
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
  public static NotiReviewNewBbBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotiReviewNewBbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the manual addView below does, and it fails when
    // parent is null.
    View root = inflater.inflate(R.layout.noti_review_new_bb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotiReviewNewBbBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves id naming the view that was not found. Falling out of the block always
    // ends in the exception.
    missingId: {
      // The root is cast rather than looked up. A root that is not a LinearLayout throws
      // ClassCastException.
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

      return new NotiReviewNewBbBinding((LinearLayout) rootView, containerNotiReview,
          imgNothingReview, layoutNothingReview, layoutReview, layoutTitle, textContent);
    }
    // For example, a missing layout_title yields a message ending in "id/layout_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
