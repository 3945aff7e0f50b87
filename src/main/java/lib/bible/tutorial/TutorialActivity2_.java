/*
 * Extends TutorialActivity2 so that creating the activity loads the activity_tutorial2 layout and
 * then, through the AndroidAnnotations view-change notifier, fills in pager, button_prev and
 * button_next, attaches the prev, next and close click handlers, and calls initView. Control runs
 * from onCreate to setContentView, which notifies onViewChanged, where the binding happens. Every
 * setContentView overload repeats that notification, so each call rebinds the fields, reattaches
 * the listeners and runs initView again.
 */
package lib.bible.tutorial;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.viewpager.widget.ViewPager;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import lib.bible.R;

/**
 * Subclass that sets activity_tutorial2 as content, binds pager and the prev/next arrows, wires
 * the prev, next and close clicks, and then runs initView.
 */
public final class TutorialActivity2_ extends TutorialActivity2
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this instance; init_ registers onViewChanged on it, and each
     * setContentView fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast to whatever type the caller assigns to; an id absent from the current
        // layout gives null, which onViewChanged allows for.
        return (T) findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static current notifier is swapped for this instance's one, so the registration in
        // init_ and any made during super.onCreate land on it; the previous one is restored
        // afterwards so other components keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after super.onCreate, so pager and the buttons are still null while the base
        // onCreate executes; this call is what triggers onViewChanged.
        setContentView(R.layout.activity_tutorial2);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.pager = hasViews.internalFindViewById(R.id.pager);
        this.button_prev = hasViews.internalFindViewById(R.id.button_prev);
        this.button_next = hasViews.internalFindViewById(R.id.button_next);
        // The close button is not kept in a field; it only gets its click handler.
        View view_button_close = hasViews.internalFindViewById(R.id.button_close);
        // Each listener is attached only if the layout has that id, so a layout without one of the
        // buttons skips it instead of throwing.
        if (this.button_prev != null) {
            this.button_prev.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TutorialActivity2_.this.onClickButtonPre();
                }
            });
        }
        if (this.button_next != null) {
            this.button_next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TutorialActivity2_.this.onClickButtonNext();
                }
            });
        }
        if (view_button_close != null) {
            view_button_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TutorialActivity2_.this.onClickButtonClose();
                }
            });
        }
        // initView runs last, after all fields are bound and all listeners set.
        initView();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }
}
