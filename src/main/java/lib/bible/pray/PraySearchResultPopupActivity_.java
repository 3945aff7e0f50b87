/*
 * Extends the pray search result popup activity with view binding, a launch builder and thread
 * routing for several of its methods. onCreate installs the field notifier while init_ registers
 * this activity, then loads the popup layout. Each setContentView overload then calls back into
 * onViewChanged, which fills the parent's widget fields, attaches click handlers and calls
 * initView. The favorite icon and previous/next button updates are posted to the main thread
 * through UiThreadExecutor, while the favorite, verse index and previous/next info work goes to
 * BackgroundExecutor. IntentBuilder starts this activity from a Context or from either kind of
 * fragment.
 */
package lib.bible.pray;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import lib.bible.R;
import lib.bible.data.BookItem;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

/**
 * Every override below sends the parent's body through UiThreadExecutor.d or BackgroundExecutor.e instead of running it on the
 * caller's stack.
 */
public final class PraySearchResultPopupActivity_ extends PraySearchResultPopupActivity implements HasViews, OnViewChangedListener {

    /**
     * Holds this activity as its listener once init_ has run during onCreate. Each setContentView
     * overload calls notifyViewChanged on it, and that is how onViewChanged gets called.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Keyed by class, so putBean with the same class replaces the earlier instance, and getBean
     * gives null for a class never put.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    /**
     * The saved state is not read here. Registration goes to whatever notifier is current, which
     * is why onCreate calls this only while onViewChangedNotifier_ is installed.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Notifies only after the parent has attached the content, so the lookups in onViewChanged
     * find the new views rather than the old ones.
     */
    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * onCreate loads the popup layout through this overload, so this is the call that binds that
     * layout's fields and listeners.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Same order as the other overloads: attach first, then notify.
     */
    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value OnViewChangedNotifier.replaceNotifier returns is kept and passed to OnViewChangedNotifier.replaceNotifier again after super.onCreate. init_
        // and super.onCreate must stay between the two calls.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // Registration already happened, so a setContentView made inside the parent's onCreate
        // would reach onViewChanged as well.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This runs after that second OnViewChangedNotifier.replaceNotifier call. Every setContentView overload in this class
        // passes this activity to the field notifier once the layout is loaded.
        setContentView(R.layout.activity_content_popup);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each cast assumes the view with that id has the named widget type. An id absent from the
        // layout gives null, which the null checks below allow for.
        layout_title = ((LinearLayout) hasViews.internalFindViewById(R.id.layout_title));
        text_title = ((TextView) hasViews.internalFindViewById(R.id.text_title));
        button_prev = ((Button) hasViews.internalFindViewById(R.id.button_prev));
        button_next = ((Button) hasViews.internalFindViewById(R.id.button_next));
        button_favorite = ((ImageButton) hasViews.internalFindViewById(R.id.button_favorite));
        text_book_info = ((TextView) hasViews.internalFindViewById(R.id.text_book_info));
        text_main_content = ((TextView) hasViews.internalFindViewById(R.id.text_main_content));
        button_done = ((Button) hasViews.internalFindViewById(R.id.button_done));
        button_verse_prev = ((ImageButton) hasViews.internalFindViewById(R.id.button_verse_prev));
        button_verse_next = ((ImageButton) hasViews.internalFindViewById(R.id.button_verse_next));
        // The share button is kept only in a local, since it needs a click handler but no field.
        View view_button_share = hasViews.internalFindViewById(R.id.button_share);

        // Each listener only forwards to a parent handler. A null view leaves that handler unbound
        // instead of failing.
        if (button_prev != null) {
            button_prev.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PraySearchResultPopupActivity_.this.onClickButtonPrev();
                }
            });
        }
        if (button_next != null) {
            button_next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PraySearchResultPopupActivity_.this.onClickButtonNext();
                }
            });
        }
        if (button_favorite != null) {
            button_favorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PraySearchResultPopupActivity_.this.onClickButtonFavorite();
                }
            });
        }
        if (view_button_share != null) {
            view_button_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PraySearchResultPopupActivity_.this.onClickButtonShare();
                }
            });
        }
        // The done button is wired to onClickClose, not to a handler named after the button.
        if (button_done != null) {
            button_done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PraySearchResultPopupActivity_.this.onClickClose();
                }
            });
        }
        if (button_verse_prev != null) {
            button_verse_prev.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PraySearchResultPopupActivity_.this.onClickVersePrev();
                }
            });
        }
        if (button_verse_next != null) {
            button_verse_next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PraySearchResultPopupActivity_.this.onClickVerseNext();
                }
            });
        }

        // initView runs after every field and listener is in place. Since each setContentView call
        // notifies again, it runs once per layout load.
        initView();
    }

    /**
     * The cast is unchecked: the caller's type decides T, so a wrong type surfaces as a
     * ClassCastException where the result is used.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    /**
     * No null check: a null bean is stored as a value, and getBean then returns null, just as for
     * a class that was never put.
     */
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);

    }

    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    /**
     * Stores at most one fragment, set only by a fragment constructor, so startForResult can start
     * through that fragment and the result goes back to it.
     */
    public static class IntentBuilder
            extends ActivityIntentBuilder<IntentBuilder> {
        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder(Context context) {
            super(context, PraySearchResultPopupActivity_.class);
        }

        /**
         * The context is fragment.getActivity(), which is null while the fragment is not attached
         * to an activity.
         */
        public IntentBuilder(android.app.Fragment fragment) {
            super(fragment.getActivity(), PraySearchResultPopupActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), PraySearchResultPopupActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Branches are tried in order: support fragment, platform fragment, an Activity context,
         * then any other Context. The last one calls startActivity, so requestCode is not used and
         * no result comes back.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else if (fragment_ != null) {
                fragment_.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof android.app.Activity) {
                ((android.app.Activity) context).startActivityForResult(intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            // The returned PostActivityStarter wraps the context given to the constructor or taken
            // from the fragment.
            return new PostActivityStarter(context);
        }
    }

    /**
     * For example, intent(activity).startForResult(5) leaves both fragment fields null and reaches
     * the Activity branch, which calls startActivityForResult with request code 5.
     */
    public static IntentBuilder intent(Context context) {
        return new IntentBuilder(context);
    }

    public static IntentBuilder intent(android.app.Fragment fragment) {
        return new IntentBuilder(fragment);
    }

    public static IntentBuilder intent(androidx.fragment.app.Fragment supportFragment) {
        return new IntentBuilder(supportFragment);
    }

    /**
     * The flag is captured as final so the queued Runnable uses the value from this call, and the
     * parent's widget change is made from the main thread whichever thread called this.
     */
    @Override
    public void selectFavoriteIcon(final boolean isFavorited) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                PraySearchResultPopupActivity_.super.selectFavoriteIcon(isFavorited);
            }
        } , 0);
    }

    /**
     * Both arguments are captured as finals and handed to the parent unchanged once the Runnable
     * runs on the main thread.
     */
    @Override
    public void updateUiForPreNextButtonInfo(final Button button, final BookItem info) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                PraySearchResultPopupActivity_.super.updateUiForPreNextButtonInfo(button, info);
            }
        } , 0);
    }

    /**
     * The parent's body runs as a BackgroundExecutor task with zero delay, so this returns without
     * waiting for it.
     */
    @Override
    public void setFavoriteIcon() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    PraySearchResultPopupActivity_.super.setFavoriteIcon();
                } catch (Throwable e) {
                    // A failure is passed to the thread's default uncaught exception handler, so
                    // it is reported as a crash would be rather than being dropped by the task.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * The book is captured as final. The index is set on a worker thread, so code right after this
     * call cannot count on it being set.
     */
    @Override
    public void setVerseIndex(final BookItem book) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    PraySearchResultPopupActivity_.super.setVerseIndex(book);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * The no-argument overload gets the same background routing and the same failure handling.
     */
    @Override
    public void setVerseIndex() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    PraySearchResultPopupActivity_.super.setVerseIndex();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Also runs off the main thread. Its failures, like those of the other background tasks here,
     * go to the default uncaught exception handler.
     */
    @Override
    public void updatePreNextButtonInfo() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    PraySearchResultPopupActivity_.super.updatePreNextButtonInfo();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
