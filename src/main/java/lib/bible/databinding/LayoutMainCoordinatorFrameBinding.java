/*
 * Binds the layout_main_coordinator_frame layout, whose LinearLayout root holds a content area,
 * progress texts, side and bottom buttons, a scroll view and three nested sections. inflate builds
 * the tree and passes it to bind, which looks up each required view by id in a fixed order. For
 * the two content containers and the navigator, bind finds the container view and hands it
 * straight to that section's own bind, so the result holds child binding objects rather than raw
 * views. The binding is built only after every lookup and nested bind succeeds. Otherwise a
 * NullPointerException names the first missing id.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import lib.bible.R;

/**
 * @noinspection ALL
 */public final class LayoutMainCoordinatorFrameBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot. bind casts the incoming view to LinearLayout
     * only when it constructs the binding.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ConstraintLayout bgContent;
    @NonNull
    public final RelativeLayout bottomArea;
    @NonNull
    public final ImageButton buttonContentBible;
    @NonNull
    public final ImageButton buttonEasyBible;
    @NonNull
    public final ImageButton buttonEmotionBible;
    @NonNull
    public final ImageButton buttonShareNavigator;
    @NonNull
    public final LinearLayout buttonSideBible;
    @NonNull
    public final TextView buttonTextSideBible;
    /**
     * Binding over the first included content section. Its views are found by searching from that
     * container, not from this root.
     */
    @NonNull
    public final LayoutMainContentBinding containerMainContent1;
    /**
     * Second content section, bound the same way as the first. Each nested bind searches from its
     * own container, so both sections can use the same inner ids and still resolve to separate
     * views.
     */
    @NonNull
    public final LayoutMainContentBinding containerMainContent2;
    @NonNull
    public final ScrollView contentScroll;
    @NonNull
    public final ImageView downButtonSideBible;
    @NonNull
    public final ImageView introMsg;
    @NonNull
    public final LinearLayout layoutProgress;
    /**
     * Binding for the navigator section, built by NavigatorMainBinding.bind from the view with id
     * navigator.
     */
    @NonNull
    public final NavigatorMainBinding navigator;
    @NonNull
    public final Space space1verse;
    @NonNull
    public final TextView textProgressBook;
    @NonNull
    public final TextView textProgressTotal;

    /**
     * Private, so instances only come from bind, which has already checked every argument for
     * null.
     */
    private LayoutMainCoordinatorFrameBinding(@NonNull LinearLayout rootView,
                                              @NonNull ConstraintLayout bgContent,
                                              @NonNull RelativeLayout bottomArea,
                                              @NonNull ImageButton buttonContentBible,
                                              @NonNull ImageButton buttonEasyBible,
                                              @NonNull ImageButton buttonEmotionBible,
                                              @NonNull ImageButton buttonShareNavigator,
                                              @NonNull LinearLayout buttonSideBible,
                                              @NonNull TextView buttonTextSideBible,
                                              @NonNull LayoutMainContentBinding containerMainContent1,
                                              @NonNull LayoutMainContentBinding containerMainContent2,
                                              @NonNull ScrollView contentScroll,
                                              @NonNull ImageView downButtonSideBible,
                                              @NonNull ImageView introMsg,
                                              @NonNull LinearLayout layoutProgress,
                                              @NonNull NavigatorMainBinding navigator,
                                              @NonNull Space space1verse,
                                              @NonNull TextView textProgressBook,
                                              @NonNull TextView textProgressTotal) {
        this.rootView = rootView;
        this.bgContent = bgContent;
        this.bottomArea = bottomArea;
        this.buttonContentBible = buttonContentBible;
        this.buttonEasyBible = buttonEasyBible;
        this.buttonEmotionBible = buttonEmotionBible;
        this.buttonShareNavigator = buttonShareNavigator;
        this.buttonSideBible = buttonSideBible;
        this.buttonTextSideBible = buttonTextSideBible;
        this.containerMainContent1 = containerMainContent1;
        this.containerMainContent2 = containerMainContent2;
        this.contentScroll = contentScroll;
        this.downButtonSideBible = downButtonSideBible;
        this.introMsg = introMsg;
        this.layoutProgress = layoutProgress;
        this.navigator = navigator;
        this.space1verse = space1verse;
        this.textProgressBook = textProgressBook;
        this.textProgressTotal = textProgressTotal;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMainCoordinatorFrameBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so the caller must add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMainCoordinatorFrameBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here. The parent, when given, only supplies layout params, and
        // the explicit addView below does the attaching.
        View root = inflater.inflate(R.layout.layout_main_coordinator_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMainCoordinatorFrameBinding bind(@NonNull View rootView) {
        
        // Holds the id of the first view not found. It is read only on the path that reaches the
        // throw.
        int id;
        // Each failed lookup stores its id and breaks out of this block to the throw after it,
        // bypassing the constructor.
        missingId: {
            ConstraintLayout bgContent = rootView.findViewById(R.id.bg_content);
            if (bgContent == null) {
                id = R.id.bg_content;
                break missingId;
            }
            RelativeLayout bottomArea = rootView.findViewById(R.id.bottom_area);
            if (bottomArea == null) {
                id = R.id.bottom_area;
                break missingId;
            }
            ImageButton buttonContentBible = rootView.findViewById(R.id.button_content_bible);
            if (buttonContentBible == null) {
                id = R.id.button_content_bible;
                break missingId;
            }
            ImageButton buttonEasyBible = rootView.findViewById(R.id.button_easy_bible);
            if (buttonEasyBible == null) {
                id = R.id.button_easy_bible;
                break missingId;
            }
            ImageButton buttonEmotionBible = rootView.findViewById(R.id.button_emotion_bible);
            if (buttonEmotionBible == null) {
                id = R.id.button_emotion_bible;
                break missingId;
            }
            ImageButton buttonShareNavigator = rootView.findViewById(R.id.button_share_navigator);
            if (buttonShareNavigator == null) {
                id = R.id.button_share_navigator;
                break missingId;
            }
            LinearLayout buttonSideBible = rootView.findViewById(R.id.button_side_bible);
            if (buttonSideBible == null) {
                id = R.id.button_side_bible;
                break missingId;
            }
            TextView buttonTextSideBible = rootView.findViewById(R.id.button_text_side_bible);
            if (buttonTextSideBible == null) {
                id = R.id.button_text_side_bible;
                break missingId;
            }
            // Looked up as a plain View because only the nested binding needs its concrete type.
            View containerMainContent1 = rootView.findViewById(R.id.container_main_content1);
            if (containerMainContent1 == null) {
                id = R.id.container_main_content1;
                break missingId;
            }
            // The section is bound right after its lookup. If a view is missing inside it, the
            // nested bind throws with that inner id, and none of the outer lookups after this
            // point run.
            LayoutMainContentBinding binding_containerMainContent1 = LayoutMainContentBinding.bind(containerMainContent1);
            View containerMainContent2 = rootView.findViewById(R.id.container_main_content2);
            if (containerMainContent2 == null) {
                id = R.id.container_main_content2;
                break missingId;
            }
            // Same as for the first section: a failure inside it surfaces here, before
            // content_scroll is checked.
            LayoutMainContentBinding binding_containerMainContent2 = LayoutMainContentBinding.bind(containerMainContent2);
            ScrollView contentScroll = rootView.findViewById(R.id.content_scroll);
            if (contentScroll == null) {
                id = R.id.content_scroll;
                break missingId;
            }
            ImageView downButtonSideBible = rootView.findViewById(R.id.down_button_side_bible);
            if (downButtonSideBible == null) {
                id = R.id.down_button_side_bible;
                break missingId;
            }
            ImageView introMsg = rootView.findViewById(R.id.intro_msg);
            if (introMsg == null) {
                id = R.id.intro_msg;
                break missingId;
            }
            LinearLayout layoutProgress = rootView.findViewById(R.id.layout_progress);
            if (layoutProgress == null) {
                id = R.id.layout_progress;
                break missingId;
            }
            // The navigator container is found here and then passed whole to its own binding.
            View navigator = rootView.findViewById(R.id.navigator);
            if (navigator == null) {
                id = R.id.navigator;
                break missingId;
            }
            NavigatorMainBinding binding_navigator = NavigatorMainBinding.bind(navigator);
            Space space1verse = rootView.findViewById(R.id.space_1verse);
            if (space1verse == null) {
                id = R.id.space_1verse;
                break missingId;
            }
            TextView textProgressBook = rootView.findViewById(R.id.text_progress_book);
            if (textProgressBook == null) {
                id = R.id.text_progress_book;
                break missingId;
            }
            TextView textProgressTotal = rootView.findViewById(R.id.text_progress_total);
            if (textProgressTotal == null) {
                id = R.id.text_progress_total;
                break missingId;
            }
            // The root is cast only now, so a root of the wrong type shows up as a
            // ClassCastException after every id has already been found.
            return new LayoutMainCoordinatorFrameBinding((LinearLayout) rootView, bgContent,
                    bottomArea, buttonContentBible, buttonEasyBible, buttonEmotionBible,
                    buttonShareNavigator, buttonSideBible, buttonTextSideBible,
                    binding_containerMainContent1, binding_containerMainContent2, contentScroll,
                    downButtonSideBible, introMsg, layoutProgress, binding_navigator, space1verse,
                    textProgressBook, textProgressTotal);
        }
        // Resolves the id to its resource name for the message. Only the first missing id in
        // lookup order is ever reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
