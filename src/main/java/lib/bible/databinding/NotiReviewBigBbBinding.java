/*
 * Gives typed access to the views of the noti_review_big_bb layout. Both inflate methods build the
 * view tree and pass its root to bind. bind looks up each required child by id, in a fixed order,
 * and throws on the first one missing; otherwise it hands every view to the private constructor.
 * The root LinearLayout is also stored as containerNotiReview, so those two references point to
 * the same object.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import lib.bible.R;

public final class NotiReviewBigBbBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it with the same view it stores in containerNotiReview.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonNext;

  @NonNull
  public final LinearLayout containerNotiReview;

  @NonNull
  public final ImageView imgNothingReview;

  @NonNull
  public final LinearLayout layoutButtonNext;

  @NonNull
  public final LinearLayout layoutNothingReview;

  @NonNull
  public final LinearLayout layoutReview;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final TextView textBookInfo;

  @NonNull
  public final TextView textContent;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * is non-null.
   */
  private NotiReviewBigBbBinding(@NonNull LinearLayout rootView, @NonNull ImageButton buttonNext,
      @NonNull LinearLayout containerNotiReview, @NonNull ImageView imgNothingReview,
      @NonNull LinearLayout layoutButtonNext, @NonNull LinearLayout layoutNothingReview,
      @NonNull LinearLayout layoutReview, @NonNull LinearLayout layoutTitle,
      @NonNull TextView textBookInfo, @NonNull TextView textContent) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.containerNotiReview = containerNotiReview;
    this.imgNothingReview = imgNothingReview;
    this.layoutButtonNext = layoutButtonNext;
    this.layoutNothingReview = layoutNothingReview;
    this.layoutReview = layoutReview;
    this.layoutTitle = layoutTitle;
    this.textBookInfo = textBookInfo;
    this.textContent = textContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotiReviewBigBbBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotiReviewBigBbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that its layout params apply to the root, while attaching is
    // done by the next step. So attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.noti_review_big_bb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotiReviewBigBbBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id it was searching
    // for. Reaching the return means that every lookup succeeded.
    missingId: {
      id = R.id.button_next;
      // findViewById searches the root and all its descendants, so a view with this id anywhere in
      // the tree passes the check.
      ImageButton buttonNext = rootView.findViewById(id);
      if (buttonNext == null) {
        break missingId;
      }

      // No lookup is made here, because the root is itself the container. The cast throws
      // ClassCastException if the view passed in is not a LinearLayout.
      LinearLayout containerNotiReview = (LinearLayout) rootView;

      id = R.id.img_nothing_review;
      ImageView imgNothingReview = rootView.findViewById(id);
      if (imgNothingReview == null) {
        break missingId;
      }

      id = R.id.layout_button_next;
      LinearLayout layoutButtonNext = rootView.findViewById(id);
      if (layoutButtonNext == null) {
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

      id = R.id.text_book_info;
      TextView textBookInfo = rootView.findViewById(id);
      if (textBookInfo == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = rootView.findViewById(id);
      if (textContent == null) {
        break missingId;
      }

      return new NotiReviewBigBbBinding((LinearLayout) rootView, buttonNext, containerNotiReview,
          imgNothingReview, layoutButtonNext, layoutNothingReview, layoutReview, layoutTitle,
          textBookInfo, textContent);
    }
    // For example, if text_content is absent, id is R.id.text_content and the message ends with a
    // resource name such as "...:id/text_content".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
