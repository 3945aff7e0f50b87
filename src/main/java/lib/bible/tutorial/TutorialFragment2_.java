/*
 * Extends TutorialFragment2 so that, once the fragment's view exists, image_tutorial and the
 * start, skip and end buttons are looked up in it, handlers for the three button clicks are
 * attached, and initView is called. onCreateView keeps the root returned by the base class in
 * contentView_, onViewCreated fires the notifier, and onViewChanged does the binding.
 * onDestroyView clears the root and the four fields, so the next view creation binds afresh.
 */
package lib.bible.tutorial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import lib.bible.R;

/**
 * Subclass that, once its view exists, binds image_tutorial and the start, skip and end buttons,
 * wires their clicks and then runs initView.
 */
public final class TutorialFragment2_
    extends TutorialFragment2
    implements HasViews, OnViewChangedListener
{

    /**
     * Root of the current fragment view; it is null before onCreateView and after onDestroyView,
     * and internalFindViewById then returns null.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static current notifier is replaced by this instance's one only around init_ and
        // super.onCreate, so the registration goes to it, and is then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Whatever the base class inflates becomes the search root for lookups; a null return
        // leaves every bound field null later.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // References are dropped after the base teardown, so the fragment does not keep the
        // destroyed view tree while it lives on without a view.
        super.onDestroyView();
        contentView_ = null;
        image_tutorial = null;
        button_start = null;
        button_skip = null;
        button_end = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.image_tutorial = hasViews.internalFindViewById(R.id.image_tutorial);
        this.button_start = hasViews.internalFindViewById(R.id.button_start);
        this.button_skip = hasViews.internalFindViewById(R.id.button_skip);
        this.button_end = hasViews.internalFindViewById(R.id.button_end);
        // Listeners are attached only for buttons present in the layout.
        if (this.button_skip != null) {
            this.button_skip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TutorialFragment2_.this.onClickButtonSkip();
                }
            });
        }
        if (this.button_start != null) {
            this.button_start.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TutorialFragment2_.this.onClickButtonStart();
                }
            });
        }
        if (this.button_end != null) {
            this.button_end.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TutorialFragment2_.this.onClickButtonEnd();
                }
            });
        }
        initView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fired after the base onViewCreated has returned, so the fields are bound and initView
        // runs only at that point.
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }
}
