/*
 * Gives typed access to the views of the activity_main2 layout, whose root is a FrameLayout.
 * inflate builds the tree without attaching it, optionally adds it to a parent, then calls bind.
 * bind finds each required view by id in a fixed order and wraps the two include blocks in
 * ContainerBannerBinding and TutorialAdViewBinding. The first id that cannot be found stops the
 * search and is reported by name in a NullPointerException. No instance is created unless all
 * views are present.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import lib.bible.R;
import lib.page.core.databinding.ContainerBannerBinding;

/**
 * All fields are final and set once by the private constructor, so a binding always refers to one
 * inflated tree.
 */
public final class ActivityMain2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * adLayout is a plain ConstraintLayout found directly, whereas adView below is an include
   * reached through its own binding.
   */
  @NonNull
  public final ConstraintLayout adLayout;

  @NonNull
  public final ContainerBannerBinding adView;

  @NonNull
  public final View bgField;

  @NonNull
  public final TextView flagComment;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView iconFlagComment;

  @NonNull
  public final ImageView iconFlagImage;

  @NonNull
  public final ImageView iconFlagLeft;

  @NonNull
  public final LinearLayout quizFlagBtn;

  @NonNull
  public final RelativeLayout quizFlagField;

  @NonNull
  public final RelativeLayout textField;

  @NonNull
  public final TextView textFlagCount;

  @NonNull
  public final TutorialAdViewBinding tutorialAdView;

  private ActivityMain2Binding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout adLayout, @NonNull ContainerBannerBinding adView,
      @NonNull View bgField, @NonNull TextView flagComment, @NonNull FrameLayout fragmentContainer,
      @NonNull ImageView iconFlagComment, @NonNull ImageView iconFlagImage,
      @NonNull ImageView iconFlagLeft, @NonNull LinearLayout quizFlagBtn,
      @NonNull RelativeLayout quizFlagField, @NonNull RelativeLayout textField,
      @NonNull TextView textFlagCount, @NonNull TutorialAdViewBinding tutorialAdView) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.adView = adView;
    this.bgField = bgField;
    this.flagComment = flagComment;
    this.fragmentContainer = fragmentContainer;
    this.iconFlagComment = iconFlagComment;
    this.iconFlagImage = iconFlagImage;
    this.iconFlagLeft = iconFlagLeft;
    this.quizFlagBtn = quizFlagBtn;
    this.quizFlagField = quizFlagField;
    this.textField = textField;
    this.textFlagCount = textFlagCount;
    this.tutorialAdView = tutorialAdView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent, so no container layout params apply and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is done separately so that it
    // happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main2, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break leaves this labelled block and skips the return, so control reaches the throw
    // with id set to the view that was not found. When several views are missing, the earliest one
    // in this sequence is the one reported.
    missingId: {
      id = R.id.ad_layout;
      ConstraintLayout adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.ad_view;
      View adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }
      // The banner include is bound as its own unit, and that nested bind does its own
      // missing-view checks inside the include.
      ContainerBannerBinding binding_adView = ContainerBannerBinding.bind(adView);

      id = R.id.bg_field;
      View bgField = rootView.findViewById(id);
      if (bgField == null) {
        break missingId;
      }

      id = R.id.flag_comment;
      TextView flagComment = rootView.findViewById(id);
      if (flagComment == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.icon_flag_comment;
      ImageView iconFlagComment = rootView.findViewById(id);
      if (iconFlagComment == null) {
        break missingId;
      }

      id = R.id.icon_flag_image;
      ImageView iconFlagImage = rootView.findViewById(id);
      if (iconFlagImage == null) {
        break missingId;
      }

      id = R.id.icon_flag_left;
      ImageView iconFlagLeft = rootView.findViewById(id);
      if (iconFlagLeft == null) {
        break missingId;
      }

      id = R.id.quiz_flag_btn;
      LinearLayout quizFlagBtn = rootView.findViewById(id);
      if (quizFlagBtn == null) {
        break missingId;
      }

      id = R.id.quiz_flag_field;
      RelativeLayout quizFlagField = rootView.findViewById(id);
      if (quizFlagField == null) {
        break missingId;
      }

      id = R.id.text_field;
      RelativeLayout textField = rootView.findViewById(id);
      if (textField == null) {
        break missingId;
      }

      id = R.id.text_flag_count;
      TextView textFlagCount = rootView.findViewById(id);
      if (textFlagCount == null) {
        break missingId;
      }

      id = R.id.tutorial_ad_view;
      View tutorialAdView = rootView.findViewById(id);
      if (tutorialAdView == null) {
        break missingId;
      }
      // The tutorial include is also exposed only through its binding, not as a raw View.
      TutorialAdViewBinding binding_tutorialAdView = TutorialAdViewBinding.bind(tutorialAdView);

      // The cast to FrameLayout requires the root of the bound tree to be a FrameLayout, or it
      // throws ClassCastException after all lookups have passed.
      return new ActivityMain2Binding((FrameLayout) rootView, adLayout, binding_adView, bgField,
          flagComment, fragmentContainer, iconFlagComment, iconFlagImage, iconFlagLeft, quizFlagBtn,
          quizFlagField, textField, textFlagCount, binding_tutorialAdView);
    }
    // Resolves the int id to its package:type/entry resource name, so the error names the view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
