/*
 * Extends the search result popup activity so that it binds its widgets, can be launched through a
 * builder, and runs several of its methods on a chosen thread. During onCreate this activity
 * registers with the field notifier, and the popup layout is loaded afterward. The notification
 * from setContentView drives onViewChanged, which assigns the parent's widget fields, wires click
 * handlers and ends with initView. The favorite icon and button-label updates are queued on the
 * main thread, while the favorite, verse index and previous/next info work runs as
 * BackgroundExecutor tasks. IntentBuilder can start the activity from a Context, a platform
 * fragment or a support fragment.
 */
package lib.bible.search;

import android.app.Activity;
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
 * Every override below sends the parent's body through UiThreadExecutor.d or BackgroundExecutor.e rather than running it
 * directly.
 */
public final class SearchResultPopupActivity_ extends SearchResultPopupActivity implements HasViews, OnViewChangedListener {

    /**
     * The listener list that every setContentView override notifies. It contains this activity
     * only because init_ ran while this notifier was installed.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans keyed by class. A repeated putBean for one class overwrites, and getBean for an absent
     * class returns null.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    /**
     * The bundle is unused. The static registration targets the current notifier, so calling this
     * outside the swap in onCreate would attach this activity elsewhere.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Notification follows the parent call so that onViewChanged looks up views in the content
     * just attached.
     */
    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * The overload used by onCreate with the popup layout id.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The result of the first OnViewChangedNotifier.replaceNotifier call is passed back to OnViewChangedNotifier.replaceNotifier after super.onCreate. Keep
        // init_ and super.onCreate between the two.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // Any setContentView made during the parent's onCreate would already notify this activity,
        // since registration came first.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This comes after that second OnViewChangedNotifier.replaceNotifier call, and the layout is loaded once per onCreate.
        setContentView(R.layout.activity_content_popup);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Casts assume each id maps to the named widget type. Missing ids leave the field null,
        // and the handler checks below skip those views.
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
        // Share needs only a click handler, so it stays a local rather than a field.
        View view_button_share = hasViews.internalFindViewById(R.id.button_share);

        // The handlers only forward to the parent's methods. A view that is missing from the
        // layout simply gets none.
        if (button_prev != null) {
            button_prev.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchResultPopupActivity_.this.onClickButtonPrev();
                }
            });
        }
        if (button_next != null) {
            button_next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchResultPopupActivity_.this.onClickButtonNext();
                }
            });
        }
        if (button_favorite != null) {
            button_favorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchResultPopupActivity_.this.onClickButtonFavorite();
                }
            });
        }
        if (view_button_share != null) {
            view_button_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchResultPopupActivity_.this.onClickButtonShare();
                }
            });
        }
        // Done maps to onClickClose.
        if (button_done != null) {
            button_done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchResultPopupActivity_.this.onClickClose();
                }
            });
        }
        if (button_verse_prev != null) {
            button_verse_prev.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchResultPopupActivity_.this.onClickVersePrev();
                }
            });
        }
        if (button_verse_next != null) {
            button_verse_next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchResultPopupActivity_.this.onClickVerseNext();
                }
            });
        }

        // Called last, so initView can rely on every field and handler being set. It repeats for
        // each later setContentView, since each one notifies.
        initView();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // T is inferred from the caller, so this cast is unchecked, and a type mismatch fails at
        // the caller's use of the result.
        return (T) findViewById(id);
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        // Null beans are accepted as values. A stored null is indistinguishable from a missing
        // class on getBean.
        beans_.put(beanClass, bean);

    }

    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    /**
     * At most one fragment field is set, by the matching constructor. startForResult uses it so
     * the result returns to that fragment.
     */
    public static class IntentBuilder
            extends ActivityIntentBuilder<IntentBuilder> {
        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder(Context context) {
            super(context, SearchResultPopupActivity_.class);
        }

        public IntentBuilder(android.app.Fragment fragment) {
            // getActivity() returns null for a detached fragment, and that null becomes the
            // context passed on.
            super(fragment.getActivity(), SearchResultPopupActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), SearchResultPopupActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Order matters: a support fragment wins, then a platform fragment, then an Activity
         * context. A plain Context falls through to startActivity, which discards requestCode.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else if (fragment_ != null) {
                fragment_.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode, lastOptions);
            } else {
                // For example, with a service context and requestCode 7, this branch starts the
                // activity, but no result for 7 ever arrives.
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }
    }

    /**
     * Static entry points that create the matching IntentBuilder for each kind of launcher.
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
     * The flag is captured as final, and the parent sets the icon later, on the main thread, with
     * the value passed here.
     */
    @Override
    public void selectFavoriteIcon(final boolean isFavorited) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                SearchResultPopupActivity_.super.selectFavoriteIcon(isFavorited);
            }
        } , 0);
    }

    /**
     * The button and info reach the parent unchanged when the queued Runnable runs on the main
     * thread.
     */
    @Override
    public void updateUiForPreNextButtonInfo(final Button button, final BookItem info) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                SearchResultPopupActivity_.super.updateUiForPreNextButtonInfo(button, info);
            }
        } , 0);
    }

    /**
     * Queued as a BackgroundExecutor task with zero delay. The caller continues without waiting
     * for the parent's body.
     */
    @Override
    public void setFavoriteIcon() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    SearchResultPopupActivity_.super.setFavoriteIcon();
                } catch (Throwable e) {
                    // Any Throwable goes to the default uncaught exception handler, so a failure
                    // in the worker still surfaces as an uncaught exception.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * The book is captured as final. Because the index is set on a worker, the caller cannot
     * assume it is set when this returns.
     */
    @Override
    public void setVerseIndex(final BookItem book) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    SearchResultPopupActivity_.super.setVerseIndex(book);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Same background routing and failure handling as the overload taking a book.
     */
    @Override
    public void setVerseIndex() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    SearchResultPopupActivity_.super.setVerseIndex();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Runs on a worker like the other background overrides. Failures reach the default uncaught
     * exception handler.
     */
    @Override
    public void updatePreNextButtonInfo() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    SearchResultPopupActivity_.super.updatePreNextButtonInfo();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
