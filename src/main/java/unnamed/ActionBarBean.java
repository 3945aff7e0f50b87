/*
 * Binds the reading screen's action bar views and click handlers once the host's view tree is
 * ready. getInstance creates a bean and registers it with the AndroidAnnotations notifier. The
 * notifier later calls onViewChanged with the view container. That method looks up each view by
 * id, hands it to an inherited setter, attaches click listeners that forward to inherited methods,
 * and finally calls initView. All state lives in the inherited fields the setters fill.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import lib.bible.R;

/**
 * Bean factory of the reading screen's action bar, in the AndroidAnnotations style: it binds
 * the action bar's views and clicks when the fragment's layout is set, then runs initView.
 */
public final class ActionBarBean extends MainActionBar implements OnViewChangedListener {

    /**
     * Private so that beans come only from getInstance, which also registers them.
     */
    private ActionBarBean() {
    }

    /**
     * The bean is registered with the notifier here. onViewChanged runs for it only when that
     * notifier later reports the host's views, so the bean has to exist before the host's layout
     * is set.
     */
    public static ActionBarBean getInstance(Context context, Object rootFragment) {
        ActionBarBean bean = new ActionBarBean();
        OnViewChangedNotifier.registerOnViewChangedListener(bean);
        return bean;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup can return null when the layout lacks that id, and the setter then receives
        // null. A view of another type throws ClassCastException at the cast, so these casts fix
        // which widget class each id must have in the layout.
        setLayoutDateTime((LinearLayout) hasViews.internalFindViewById(R.id.layout_date_time));
        setButtonSearch((ImageButton) hasViews.internalFindViewById(R.id.button_search));
        setButtonFavorite((ImageButton) hasViews.internalFindViewById(R.id.button_favorite));
        setButtonSetting((ImageButton) hasViews.internalFindViewById(R.id.button_setting));
        setButtonDelivery((ImageButton) hasViews.internalFindViewById(R.id.button_delivery));
        setTextClock((TextClock) hasViews.internalFindViewById(R.id.text_clock));
        setTextDate((TextView) hasViews.internalFindViewById(R.id.text_date));
        setLayoutBook((LinearLayout) hasViews.internalFindViewById(R.id.layout_book));
        setTextButtonBook((TextView) hasViews.internalFindViewById(R.id.text_button_book));
        setDownButtonBook((ImageView) hasViews.internalFindViewById(R.id.down_button_book));
        setTextButtonVerse((TextView) hasViews.internalFindViewById(R.id.text_button_verse));
        setDownButtonVerse((ImageView) hasViews.internalFindViewById(R.id.down_button_verse));
        setButtonEditedList((LinearLayout) hasViews.internalFindViewById(R.id.button_edited_list));
        setIconEditedList((ImageView) hasViews.internalFindViewById(R.id.icon_edited_list));
        setTextButtonEditedList((TextView) hasViews.internalFindViewById(R.id.text_button_edited_list));
        setButtonTextBible((TextView) hasViews.internalFindViewById(R.id.button_text_bible));
        setDownButtonBible((ImageView) hasViews.internalFindViewById(R.id.down_button_bible));
        setButtonSideBible((LinearLayout) hasViews.internalFindViewById(R.id.button_side_bible));
        setButtonTextSideBible((TextView) hasViews.internalFindViewById(R.id.button_text_side_bible));
        setDownButtonSideBible((ImageView) hasViews.internalFindViewById(R.id.down_button_side_bible));
        // Both of these ids are cast to ConstraintLayout, so the layout must declare them with
        // that class.
        setLayoutCoupang((ConstraintLayout) hasViews.internalFindViewById(R.id.layout_coupang));
        setTextCoupang((ConstraintLayout) hasViews.internalFindViewById(R.id.text_coupang));
        setGotoCoupang((ImageView) hasViews.internalFindViewById(R.id.goto_coupang));
        setTextIcon((TextView) hasViews.internalFindViewById(R.id.text_icon));
        // Each view's click wiring is guarded by its own null check, so a layout missing one of
        // these ids leaves that action unbound instead of failing.
        View view_button_bible = hasViews.internalFindViewById(R.id.button_bible);
        if (view_button_bible != null) {
            // Each anonymous listener holds a reference to this bean, which keeps the bean alive
            // as long as the views are.
            view_button_bible.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActionBarBean.this.showBibleDialog();
                }
            });
        }
        // showJumpDialog, like the verse, list, search and settings handlers, receives the clicked
        // view, while showBibleDialog takes none.
        View view_button_book = hasViews.internalFindViewById(R.id.button_book);
        if (view_button_book != null) {
            view_button_book.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActionBarBean.this.showJumpDialog(view);
                }
            });
        }
        View view_button_verse = hasViews.internalFindViewById(R.id.button_verse);
        if (view_button_verse != null) {
            view_button_verse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActionBarBean.this.showVerseDialog(view);
                }
            });
        }
        // This view was already handed to setButtonEditedList above; the same object also gets
        // this click listener.
        View view_button_edited_list = hasViews.internalFindViewById(R.id.button_edited_list);
        if (view_button_edited_list != null) {
            view_button_edited_list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActionBarBean.this.showFavoriteDialog(view);
                }
            });
        }
        // button_favorite is looked up a second time here; the setter above and this listener see
        // the same view.
        View view_button_favorite = hasViews.internalFindViewById(R.id.button_favorite);
        if (view_button_favorite != null) {
            view_button_favorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActionBarBean.this.toggleFavorite();
                }
            });
        }
        View view_button_search = hasViews.internalFindViewById(R.id.button_search);
        if (view_button_search != null) {
            view_button_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActionBarBean.this.openBookSearch(view);
                }
            });
        }
        View view_button_setting = hasViews.internalFindViewById(R.id.button_setting);
        if (view_button_setting != null) {
            view_button_setting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActionBarBean.this.openEditedList(view);
                }
            });
        }
        View view_button_delivery = hasViews.internalFindViewById(R.id.button_delivery);
        if (view_button_delivery != null) {
            view_button_delivery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActionBarBean.this.showPrayDialog();
                }
            });
        }
        View view_button_side_bible = hasViews.internalFindViewById(R.id.button_side_bible);
        if (view_button_side_bible != null) {
            view_button_side_bible.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActionBarBean.this.openSettings(view);
                }
            });
        }
        // layout_clock gets a listener but no setter, so this method gives the inherited code no
        // reference to it.
        View view_layout_clock = hasViews.internalFindViewById(R.id.layout_clock);
        if (view_layout_clock != null) {
            view_layout_clock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActionBarBean.this.launchClockApp();
                }
            });
        }
        // text_date is both stored by setTextDate and made clickable.
        View view_text_date = hasViews.internalFindViewById(R.id.text_date);
        if (view_text_date != null) {
            view_text_date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActionBarBean.this.launchCalendarApp();
                }
            });
        }
        // This listener and the next one pass the clicked view to openIconUrl, whereas the third
        // calls openIconUrlIfSet with no view.
        View view_layout_coupang = hasViews.internalFindViewById(R.id.layout_coupang);
        if (view_layout_coupang != null) {
            view_layout_coupang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActionBarBean.this.openIconUrl(view);
                }
            });
        }
        View view_goto_coupang = hasViews.internalFindViewById(R.id.goto_coupang);
        if (view_goto_coupang != null) {
            view_goto_coupang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActionBarBean.this.openIconUrl(view);
                }
            });
        }
        View view_text_coupang = hasViews.internalFindViewById(R.id.text_coupang);
        if (view_text_coupang != null) {
            view_text_coupang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActionBarBean.this.openIconUrlIfSet();
                }
            });
        }
        // Runs last, after every setter and listener above, so initView sees the views this pass
        // bound, with any missing ones as null.
        initView();
    }
}
