/*
 * Binds layout_notification2, whose LinearLayout root holds a title, content text and an icon.
 * inflate builds the view tree and hands it to bind. bind looks up the three children by id and
 * reuses the root as rootLayout. The binding exists only if all three children are found.
 * Otherwise a NullPointerException names the first missing one.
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

/**
 * @noinspection ALL
 */public final class LayoutNotification2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView contentField;
    @NonNull
    public final ImageView iconField;
    /**
     * Refers to the root view itself, the same object getRoot returns, and is never searched for
     * by id.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView titleField;

    private LayoutNotification2Binding(@NonNull LinearLayout rootView, @NonNull TextView contentField,
                                       @NonNull ImageView iconField, @NonNull LinearLayout rootLayout,
                                       @NonNull TextView titleField) {
        this.rootView = rootView;
        this.contentField = contentField;
        this.iconField = iconField;
        this.rootLayout = rootLayout;
        this.titleField = titleField;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNotification2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNotification2Binding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only gives the root its layout params. The addView below attaches it
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_notification2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNotification2Binding bind(@NonNull View rootView) {
        
        int id;
        // On a miss, id takes that view's id and control breaks to the throw after the block, so
        // the constructor is skipped.
        missingId: {
            TextView contentField = rootView.findViewById(R.id.content_field);
            if (contentField == null) {
                id = R.id.content_field;
                break missingId;
            }
            ImageView iconField = rootView.findViewById(R.id.icon_field);
            if (iconField == null) {
                id = R.id.icon_field;
                break missingId;
            }
            // Because of this cast, a root that is not a LinearLayout throws ClassCastException
            // after the content and icon lookups and before the title lookup.
            LinearLayout rootLayout = (LinearLayout) rootView;
            TextView titleField = rootView.findViewById(R.id.title_field);
            if (titleField == null) {
                id = R.id.title_field;
                break missingId;
            }
            // The same root object fills both the root and rootLayout parameters.
            return new LayoutNotification2Binding((LinearLayout) rootView, contentField,
                    iconField, rootLayout, titleField);
        }
        // Converts the first missing id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
