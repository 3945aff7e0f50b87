/*
 * Binds the noti_review_bb layout to typed references for a next button, an image, several nested
 * layouts and two text views. The inflate methods create the layout and pass its root to bind,
 * which can also take a root inflated elsewhere. bind checks eight ids in a fixed order and uses
 * the root itself as containerNotiReview, so a binding is built only when every view is present
 * and the root is a LinearLayout.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import lib.bible.R;

public final class NotiReviewBbBinding implements ViewBinding {
  /**
   * The inflated root; containerNotiReview points at the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonNext;

  /**
   * Not looked up by id; bind assigns the root to it, so it and getRoot() are one view.
   */
  @NonNull
  public final LinearLayout containerNotiReview;

  @NonNull
  public final ImageView imgNothingReview;

  @NonNull
  public final LinearLayout layoutButtonNext;

  @NonNull
  public final FrameLayout layoutNothingReview;

  @NonNull
  public final LinearLayout layoutReview;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final TextView textBookInfo;

  @NonNull
  public final TextView textContent;

  private NotiReviewBbBinding(@NonNull LinearLayout rootView, @NonNull ImageButton buttonNext,
      @NonNull LinearLayout containerNotiReview, @NonNull ImageView imgNothingReview,
      @NonNull LinearLayout layoutButtonNext, @NonNull FrameLayout layoutNothingReview,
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
  public static NotiReviewBbBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotiReviewBbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand so the method returns it rather than parent; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.noti_review_bb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotiReviewBbBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button_next;
      ImageButton buttonNext = rootView.findViewById(id);
      if (buttonNext == null) {
        break missingId;
      }

      // The cast runs after button_next is found and before the other lookups, so a root that is
      // not a LinearLayout throws ClassCastException instead of reporting any later missing id.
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

      // Typed as FrameLayout; a view with this id of another class fails with ClassCastException
      // on assignment rather than breaking out.
      id = R.id.layout_nothing_review;
      FrameLayout layoutNothingReview = rootView.findViewById(id);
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

      // Reached only when all eight lookups succeed; the root appears twice, as rootView and as
      // containerNotiReview.
      return new NotiReviewBbBinding((LinearLayout) rootView, buttonNext, containerNotiReview,
          imgNothingReview, layoutButtonNext, layoutNothingReview, layoutReview, layoutTitle,
          textBookInfo, textContent);
    }
    // For example, if only text_content is missing, every earlier check passes, id ends as
    // R.id.text_content, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
