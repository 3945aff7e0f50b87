/*
 * Binds the dialog_pray_time layout, a LinearLayout root that must hold an AppCompatButton, a
 * TextView and a TimePicker. inflate creates the tree and hands it to bind, which checks the three
 * IDs in turn and throws for the first one it cannot find.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import lib.bible.R;

public final class DialogPrayTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnPrayOk;

  @NonNull
  public final TextView textDes;

  @NonNull
  public final TimePicker timePicker;

  private DialogPrayTimeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnPrayOk, @NonNull TextView textDes,
      @NonNull TimePicker timePicker) {
    this.rootView = rootView;
    this.btnPrayOk = btnPrayOk;
    this.textDes = textDes;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrayTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated detached, and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrayTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that only the addView below attaches the root; a true
    // attachToParent therefore needs a non-null parent for that call.
    View root = inflater.inflate(R.layout.dialog_pray_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrayTimeBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_pray_ok;
      // Each cast assumes the ID names a view of the stated type; a different widget type under
      // btn_pray_ok or time_picker raises a ClassCastException instead of the missing-view error.
      AppCompatButton btnPrayOk = (AppCompatButton) rootView.findViewById(id);
      if (btnPrayOk == null) {
        break missingId;
      }

      id = R.id.text_des;
      TextView textDes = (TextView) rootView.findViewById(id);
      if (textDes == null) {
        break missingId;
      }

      id = R.id.time_picker;
      TimePicker timePicker = (TimePicker) rootView.findViewById(id);
      if (timePicker == null) {
        break missingId;
      }

      return new DialogPrayTimeBinding((LinearLayout) rootView, btnPrayOk, textDes, timePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
