/*
 * Binds the layout_notification1_11 layout, whose root is a RelativeLayout holding a title,
 * content text, an icon and a LinearLayout with its own id. inflate builds the tree and delegates
 * to bind. bind finds the four views by id in order and throws a NullPointerException naming the
 * first absent one, before any binding exists.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import lib.bible.R;

/**
 * @noinspection ALL
 */public final class LayoutNotification111Binding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the incoming view to RelativeLayout only after every lookup
     * succeeds.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView contentField;
    @NonNull
    public final ImageView iconField;
    /**
     * A child found by the id root_layout, separate from the RelativeLayout root returned by
     * getRoot.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView titleField;

    private LayoutNotification111Binding(@NonNull RelativeLayout rootView, @NonNull TextView contentField,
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
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNotification111Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNotification111Binding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Here the parent only supplies layout params. Attaching, if requested, is done by the
        // addView below.
        View root = inflater.inflate(R.layout.layout_notification1_11, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNotification111Binding bind(@NonNull View rootView) {
        int id;
        // A failed lookup sets id and breaks to the throw, so the constructor runs only when all
        // four views were found.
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
            // Unlike the layouts with a LinearLayout root, this view is searched for by id, and
            // its absence is an error.
            LinearLayout rootLayout = rootView.findViewById(R.id.root_layout);
            if (rootLayout == null) {
                id = R.id.root_layout;
                break missingId;
            }
            TextView titleField = rootView.findViewById(R.id.title_field);
            if (titleField == null) {
                id = R.id.title_field;
                break missingId;
            }
            // A root that is not a RelativeLayout fails with ClassCastException here, after all
            // the lookups have succeeded.
            return new LayoutNotification111Binding((RelativeLayout) rootView, contentField,
                    iconField, rootLayout, titleField);
        }
        // Converts the numeric id to its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
