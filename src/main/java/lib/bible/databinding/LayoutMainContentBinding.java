/*
 * Gives typed access to the views of the layout_main_content layout, which has a LinearLayout
 * root, five inner LinearLayouts and five TextViews. Both inflate overloads build the view tree
 * from the layout resource and pass it to bind. bind looks up each required child by id and only
 * then builds the immutable binding through the private constructor. bind also works on a tree
 * inflated elsewhere, which is how a containing layout wraps each included copy of this section. A
 * missing id stops binding with a NullPointerException that names that id.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import lib.bible.R;

/**
 * @noinspection ALL
 */public final class LayoutMainContentBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot; bind requires it to be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Same object as the root view, because bind assigns the cast root rather than searching for a
     * child with this role.
     */
    @NonNull
    public final LinearLayout layoutContent;
    @NonNull
    public final LinearLayout layoutContent1;
    @NonNull
    public final LinearLayout layoutContent2;
    @NonNull
    public final LinearLayout layoutContent3;
    @NonNull
    public final LinearLayout layoutContent4;
    @NonNull
    public final LinearLayout layoutContent5;
    @NonNull
    public final TextView textMainContent1;
    @NonNull
    public final TextView textMainContent2;
    @NonNull
    public final TextView textMainContent3;
    @NonNull
    public final TextView textMainContent4;
    @NonNull
    public final TextView textMainContent5;

    /**
     * Only bind calls this, after it has found every view, so each field is non-null once an
     * instance exists.
     */
    private LayoutMainContentBinding(@NonNull LinearLayout rootView,
                                     @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutContent1,
                                     @NonNull LinearLayout layoutContent2, @NonNull LinearLayout layoutContent3,
                                     @NonNull LinearLayout layoutContent4, @NonNull LinearLayout layoutContent5,
                                     @NonNull TextView textMainContent1, @NonNull TextView textMainContent2,
                                     @NonNull TextView textMainContent3, @NonNull TextView textMainContent4,
                                     @NonNull TextView textMainContent5) {
        this.rootView = rootView;
        this.layoutContent = layoutContent;
        this.layoutContent1 = layoutContent1;
        this.layoutContent2 = layoutContent2;
        this.layoutContent3 = layoutContent3;
        this.layoutContent4 = layoutContent4;
        this.layoutContent5 = layoutContent5;
        this.textMainContent1 = textMainContent1;
        this.textMainContent2 = textMainContent2;
        this.textMainContent3 = textMainContent3;
        this.textMainContent4 = textMainContent4;
        this.textMainContent5 = textMainContent5;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMainContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMainContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater derive the root's layout params
        // from the parent without adding it. Attaching is then done explicitly below, so one path
        // serves both cases.
        View root = inflater.inflate(R.layout.layout_main_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMainContentBinding bind(@NonNull View rootView) {
        // The cast comes first, so a root of any other type fails with ClassCastException before
        // any id is looked up.
        LinearLayout rootLinearLayout = (LinearLayout) rootView;

        int id;
        // Each failed lookup records its id and jumps out of this labeled block to the throw
        // below, skipping the constructor call. Reaching the return means every lookup succeeded.
        missingId: {
            // The root itself fills this role, so it needs no lookup or null check.
            LinearLayout layoutContent = rootLinearLayout;

            // Lookups run in a fixed order and stop at the first miss. If layout_content1 exists
            // but layout_content2 does not, the error names layout_content2 and the TextViews are
            // never searched.
            LinearLayout layoutContent1 = rootView.findViewById(R.id.layout_content1);
            if (layoutContent1 == null) {
                id = R.id.layout_content1;
                break missingId;
            }

            LinearLayout layoutContent2 = rootView.findViewById(R.id.layout_content2);
            if (layoutContent2 == null) {
                id = R.id.layout_content2;
                break missingId;
            }

            LinearLayout layoutContent3 = rootView.findViewById(R.id.layout_content3);
            if (layoutContent3 == null) {
                id = R.id.layout_content3;
                break missingId;
            }

            LinearLayout layoutContent4 = rootView.findViewById(R.id.layout_content4);
            if (layoutContent4 == null) {
                id = R.id.layout_content4;
                break missingId;
            }

            LinearLayout layoutContent5 = rootView.findViewById(R.id.layout_content5);
            if (layoutContent5 == null) {
                id = R.id.layout_content5;
                break missingId;
            }

            // The TextViews are checked only after all five inner layouts were found, in the same
            // stop-at-first-miss order.
            TextView textMainContent1 = rootView.findViewById(R.id.text_main_content1);
            if (textMainContent1 == null) {
                id = R.id.text_main_content1;
                break missingId;
            }

            TextView textMainContent2 = rootView.findViewById(R.id.text_main_content2);
            if (textMainContent2 == null) {
                id = R.id.text_main_content2;
                break missingId;
            }

            TextView textMainContent3 = rootView.findViewById(R.id.text_main_content3);
            if (textMainContent3 == null) {
                id = R.id.text_main_content3;
                break missingId;
            }

            TextView textMainContent4 = rootView.findViewById(R.id.text_main_content4);
            if (textMainContent4 == null) {
                id = R.id.text_main_content4;
                break missingId;
            }

            TextView textMainContent5 = rootView.findViewById(R.id.text_main_content5);
            if (textMainContent5 == null) {
                id = R.id.text_main_content5;
                break missingId;
            }

            // This second cast cannot fail, because the cast at the start of bind already
            // succeeded on the same object.
            return new LayoutMainContentBinding((LinearLayout) rootView, layoutContent,
                    layoutContent1, layoutContent2, layoutContent3, layoutContent4, layoutContent5,
                    textMainContent1, textMainContent2, textMainContent3, textMainContent4,
                    textMainContent5);
        }
        // Turns the numeric id into its resource name, so the message shows a readable name
        // instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
