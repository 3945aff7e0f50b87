/*
 * Holds the views of dialog_native_ad: inflate creates the layout and hands its root to bind. bind
 * looks up nine views under the root in a fixed order and either returns a binding that keeps all
 * of them, with the root FrameLayout, in final fields, or throws naming the first one that is
 * absent.
 */
package lib.page.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import lib.page.core.R;

/**
 * Binding for dialog_native_ad, the interstitial dialog: loading animation, ad slot and close timer.
 */
public final class DialogNativeAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final ImageView loadingField;

  @NonNull
  public final LottieAnimationView lotteAniField;

  @NonNull
  public final FrameLayout lotteLoadingField;

  @NonNull
  public final ProgressBar progressClose;

  @NonNull
  public final LinearLayout progressCloseBtn;

  @NonNull
  public final TextView progressTime;

  @NonNull
  public final TextView textField;

  @NonNull
  public final TextView txtDebugAction;

  /**
   * Receives only views that bind has already checked as non-null; the constructor is private, so
   * bind is the only way to build one.
   */
  private DialogNativeAdBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adLayout, @NonNull ImageView loadingField, @NonNull LottieAnimationView lotteAniField, @NonNull FrameLayout lotteLoadingField, @NonNull ProgressBar progressClose, @NonNull LinearLayout progressCloseBtn, @NonNull TextView progressTime, @NonNull TextView textField, @NonNull TextView txtDebugAction) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.loadingField = loadingField;
    this.lotteAniField = lotteAniField;
    this.lotteLoadingField = lotteLoadingField;
    this.progressClose = progressClose;
    this.progressCloseBtn = progressCloseBtn;
    this.progressTime = progressTime;
    this.textField = textField;
    this.txtDebugAction = txtDebugAction;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout parameters but not attached; attachToParent adds it
    // afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNativeAdBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id so a missing one can be reported.
    int id;
    // Checks run in field order and stop at the first null; for example, with progress_time absent
    // the six earlier lookups succeed, id holds R.id.progress_time and the block is left.
    missingId: {
      id = R.id.ad_layout;
      // findViewById searches the root and all its descendants, so how deeply a view is nested
      // does not matter.
      FrameLayout adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.loading_field;
      ImageView loadingField = rootView.findViewById(id);
      if (loadingField == null) {
        break missingId;
      }

      id = R.id.lotte_ani_field;
      LottieAnimationView lotteAniField = rootView.findViewById(id);
      if (lotteAniField == null) {
        break missingId;
      }

      id = R.id.lotte_loading_field;
      FrameLayout lotteLoadingField = rootView.findViewById(id);
      if (lotteLoadingField == null) {
        break missingId;
      }

      id = R.id.progress_close;
      ProgressBar progressClose = rootView.findViewById(id);
      if (progressClose == null) {
        break missingId;
      }

      id = R.id.progress_close_btn;
      LinearLayout progressCloseBtn = rootView.findViewById(id);
      if (progressCloseBtn == null) {
        break missingId;
      }

      id = R.id.progress_time;
      TextView progressTime = rootView.findViewById(id);
      if (progressTime == null) {
        break missingId;
      }

      id = R.id.text_field;
      TextView textField = rootView.findViewById(id);
      if (textField == null) {
        break missingId;
      }

      id = R.id.txt_debug_action;
      TextView txtDebugAction = rootView.findViewById(id);
      if (txtDebugAction == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root itself is cast to FrameLayout, so a
      // root of another type throws ClassCastException.
      return new DialogNativeAdBinding((FrameLayout) rootView, adLayout, loadingField, lotteAniField, lotteLoadingField, progressClose, progressCloseBtn, progressTime, textField, txtDebugAction);
    }
    // getResourceName gives the full name, package:id/entry, so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
