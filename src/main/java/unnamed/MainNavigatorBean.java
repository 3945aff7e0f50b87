/*
 * Creates the reading screen's navigator controller and connects it to the views once they exist.
 * getInstance makes the instance and registers it with OnViewChangedNotifier, so onViewChanged
 * runs when the host announces its views. That call passes each looked-up view to an inherited
 * setter, attaches click handlers to six buttons and calls initView last, after every setter has
 * had its view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import lib.page.core.ui.slidetounlock.SlideLayout;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import lib.bible.R;

/**
 * Bean factory of the reading screen's navigator (prev/next, slide to unlock, bubbles), in the
 * AndroidAnnotations style: it binds the views and clicks when the fragment's layout is set.
 */
public final class MainNavigatorBean extends IntroBubbleController implements OnViewChangedListener {

    /**
     * Private so that every instance comes from getInstance and is therefore registered for view
     * changes.
     */
    private MainNavigatorBean() {
    }

    /**
     * Neither argument is read here; the registration must happen before the host announces its
     * views, or onViewChanged never reaches this instance.
     */
    public static MainNavigatorBean getInstance(Context context, Object rootFragment) {
        MainNavigatorBean bean = new MainNavigatorBean();
        OnViewChangedNotifier.registerOnViewChangedListener(bean);
        return bean;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // internalFindViewById returns null for an id missing from the layout, and the setters
        // receive that null as it is, whereas the click bindings below check for null first.
        setLayoutProgress((LinearLayout) hasViews.internalFindViewById(R.id.layout_progress));
        setTextProgressBook((TextView) hasViews.internalFindViewById(R.id.text_progress_book));
        setTextProgressTotal((TextView) hasViews.internalFindViewById(R.id.text_progress_total));
        setNavigator((LinearLayout) hasViews.internalFindViewById(R.id.navigator));
        setContainerSlider((FrameLayout) hasViews.internalFindViewById(R.id.container_slider));
        // The view under layout_slider is cast to SlideLayout; a view of another class under that
        // id would throw ClassCastException here.
        setLayoutSlider((SlideLayout) hasViews.internalFindViewById(R.id.layout_slider));
        setFrameBubble((FrameLayout) hasViews.internalFindViewById(R.id.frame_bubble));
        setBgSliderThumb((ImageButton) hasViews.internalFindViewById(R.id.bg_slider_thumb));
        setTextSliderThumb((TextView) hasViews.internalFindViewById(R.id.text_slider_thumb));
        setImgSliderThumb((ImageView) hasViews.internalFindViewById(R.id.img_slider_thumb));
        // These two buttons are passed to setters here and looked up again below for their click
        // handlers; both lookups give the same view.
        setButtonPrev((ImageButton) hasViews.internalFindViewById(R.id.button_prev));
        setButtonNext((ImageButton) hasViews.internalFindViewById(R.id.button_next));
        setButtonShareNavigator((ImageButton) hasViews.internalFindViewById(R.id.button_share_navigator));
        setButtonEasyBible((ImageButton) hasViews.internalFindViewById(R.id.button_easy_bible));
        setButtonContentBible((ImageButton) hasViews.internalFindViewById(R.id.button_content_bible));
        setButtonEmotionBible((ImageButton) hasViews.internalFindViewById(R.id.button_emotion_bible));
        setPopupTxt((TextView) hasViews.internalFindViewById(R.id.popup_txt));
        setBubbleTodayRecord((LinearLayout) hasViews.internalFindViewById(R.id.bubble_today_record));
        setTextBubbleTodayRecord((TextView) hasViews.internalFindViewById(R.id.text_bubble_today_record));
        setIntroMsg((ImageView) hasViews.internalFindViewById(R.id.intro_msg));
        // Each click binding is skipped when its button is absent, so a layout without it simply
        // has no handler.
        View view_button_next = hasViews.internalFindViewById(R.id.button_next);
        if (view_button_next != null) {
            view_button_next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The clicked view is passed on to the inherited handler.
                    MainNavigatorBean.this.onNextClick(view);
                }
            });
        }
        View view_button_prev = hasViews.internalFindViewById(R.id.button_prev);
        if (view_button_prev != null) {
            view_button_prev.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainNavigatorBean.this.onPrevClick(view);
                }
            });
        }
        View view_button_share_navigator = hasViews.internalFindViewById(R.id.button_share_navigator);
        if (view_button_share_navigator != null) {
            view_button_share_navigator.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The share button drops the view and calls shareApp without arguments.
                    MainNavigatorBean.this.shareApp();
                }
            });
        }
        View view_button_content_bible = hasViews.internalFindViewById(R.id.button_content_bible);
        if (view_button_content_bible != null) {
            view_button_content_bible.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainNavigatorBean.this.onContentClick(view);
                }
            });
        }
        View view_button_easy_bible = hasViews.internalFindViewById(R.id.button_easy_bible);
        if (view_button_easy_bible != null) {
            view_button_easy_bible.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The easy-Bible button is routed to onInfoClick.
                    MainNavigatorBean.this.onInfoClick(view);
                }
            });
        }
        View view_button_emotion_bible = hasViews.internalFindViewById(R.id.button_emotion_bible);
        if (view_button_emotion_bible != null) {
            view_button_emotion_bible.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainNavigatorBean.this.onEmotionClick(view);
                }
            });
        }
        // Runs even when some lookups above returned null, so it gets whatever views this layout
        // has.
        initView();
    }
}
