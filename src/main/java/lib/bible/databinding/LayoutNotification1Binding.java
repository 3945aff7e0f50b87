/*
 * Binds layout_notification1, whose LinearLayout root holds a title, content text and an icon.
 * inflate builds the tree and passes it to bind. bind looks up the three child views by id and
 * takes the root itself as rootLayout. A missing child stops binding with a NullPointerException
 * naming its id.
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
 */public final class LayoutNotification1Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView contentField;
    @NonNull
    public final ImageView iconField;
    /**
     * Same object as the root returned by getRoot, because bind assigns the cast root instead of
     * searching for it.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView titleField;

    private LayoutNotification1Binding(@NonNull LinearLayout rootView, @NonNull TextView contentField,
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
    public static LayoutNotification1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNotification1Binding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here. The parent only provides layout params, and the addView
        // below attaches the root if asked.
        View root = inflater.inflate(R.layout.layout_notification1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNotification1Binding bind(@NonNull View rootView) {
        
        int id;
        // A failed lookup records its id and breaks to the throw after the block, skipping
        // construction.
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
            // The cast is placed here, so a root that is not a LinearLayout fails with
            // ClassCastException after the content and icon lookups but before title_field is
            // searched.
            LinearLayout rootLayout = (LinearLayout) rootView;
            TextView titleField = rootView.findViewById(R.id.title_field);
            if (titleField == null) {
                id = R.id.title_field;
                break missingId;
            }
            // The root is passed twice, once as the root and once as rootLayout, so both fields
            // refer to one view.
            return new LayoutNotification1Binding((LinearLayout) rootView, contentField, iconField,
                    rootLayout, titleField);
        }
        // Resolves the id to a resource name for the message. Only the first missing id is
        // reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
