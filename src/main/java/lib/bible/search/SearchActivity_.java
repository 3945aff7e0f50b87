/*
 * Extends the search activity with view binding, a launch builder and thread routing for its
 * search and result methods. onCreate installs the field notifier while init_ registers this
 * activity, then loads the search layout. The setContentView overrides notify, and onViewChanged
 * then fills the parent's widget fields, attaches click handlers and calls initView. The handlers
 * cover back, the search box, the search button, and the book, bible and search-verse controls.
 * Both search overloads run on BackgroundExecutor, while the empty-word toast and the result count
 * update are posted to the main thread through UiThreadExecutor.
 */
package lib.bible.search;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.bible.R;
import lib.bible.data.Book;
import lib.bible.data.BookItem;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

/**
 * Keeps search work and widget updates on separate threads: the search overloads go to a worker,
 * and the toast and count update go to the main thread.
 */
public final class SearchActivity_ extends SearchActivity implements HasViews, OnViewChangedListener {

    /**
     * Each setContentView override below calls notifyViewChanged on this notifier. That reaches
     * onViewChanged because init_ registered this activity with it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Class-keyed store for putBean and getBean. A later put for the same class replaces the
     * earlier bean, and an unknown class gives null.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    /**
     * Registration goes to the notifier that is current at the time, so this must run while
     * onCreate has onViewChangedNotifier_ installed.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * The parent attaches the content first, so the view lookups triggered by the notification see
     * the new views.
     */
    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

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
        // The value OnViewChangedNotifier.replaceNotifier returns is kept and handed back to OnViewChangedNotifier.replaceNotifier after super.onCreate. init_ and
        // super.onCreate must stay between the two calls.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // Registration already happened, so any setContentView inside the parent's onCreate would
        // reach onViewChanged as well.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This is loaded after that second OnViewChangedNotifier.replaceNotifier call, through the override below that passes this
        // activity to the field notifier.
        setContentView(R.layout.activity_search);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each cast assumes the widget type for that id. Ids absent from the layout give null, and
        // only the views that get click handlers are null-checked below.
        layout_search_header = ((LinearLayout) hasViews.internalFindViewById(R.id.layout_search_header));
        edit_search = ((EditText) hasViews.internalFindViewById(R.id.edit_search));
        button_search = ((ImageButton) hasViews.internalFindViewById(R.id.button_search));
        button_text_book = ((TextView) hasViews.internalFindViewById(R.id.button_text_book));
        down_button_book = ((ImageView) hasViews.internalFindViewById(R.id.down_button_book));
        button_text_bible = ((TextView) hasViews.internalFindViewById(R.id.button_text_bible));
        down_button_bible = ((ImageView) hasViews.internalFindViewById(R.id.down_button_bible));
        txt_search_verse = ((TextView) hasViews.internalFindViewById(R.id.txt_search_verse));
        // The search-verse control is a LinearLayout, so its click handler is attached to the
        // layout itself.
        button_search_verse = ((LinearLayout) hasViews.internalFindViewById(R.id.button_search_verse));
        list_search_result = ((RecyclerView) hasViews.internalFindViewById(R.id.list_search_result));
        text_result_count = ((TextView) hasViews.internalFindViewById(R.id.text_result_count));
        // Back, book and bible are kept as locals only, since they need click handlers but no
        // fields.
        View view_button_back = hasViews.internalFindViewById(R.id.button_back);
        View view_button_book = hasViews.internalFindViewById(R.id.button_book);
        View view_button_bible = hasViews.internalFindViewById(R.id.button_bible);

        if (view_button_back != null) {
            view_button_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchActivity_.this.onClickButtonBack();
                }
            });
        }
        // This is a click listener on the text box, so it fires on taps, not on typed text.
        if (edit_search != null) {
            edit_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchActivity_.this.onClickEditSearch();
                }
            });
        }
        if (button_search != null) {
            button_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchActivity_.this.onClickButtonSearch();
                }
            });
        }
        if (button_search_verse != null) {
            button_search_verse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchActivity_.this.onClickButtonSearchVerse();
                }
            });
        }
        if (view_button_book != null) {
            view_button_book.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchActivity_.this.onClickButtonBook();
                }
            });
        }
        if (view_button_bible != null) {
            view_button_bible.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchActivity_.this.onClickButtonBible();
                }
            });
        }

        // initView runs after every field and listener is set, once for each layout load.
        initView();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast. The caller's assignment decides the type, and a mismatch shows up there
        // as a ClassCastException.
        return (T) findViewById(id);
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);

    }

    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    /**
     * Only a fragment constructor sets a fragment field, and at most one, which picks the branch
     * taken in startForResult.
     */
    public static class IntentBuilder
            extends ActivityIntentBuilder<IntentBuilder> {
        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder(Context context) {
            super(context, SearchActivity_.class);
        }

        public IntentBuilder(android.app.Fragment fragment) {
            // fragment.getActivity() is null while the fragment is detached, and that null is what
            // gets passed as the context.
            super(fragment.getActivity(), SearchActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), SearchActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * The branch order is support fragment, platform fragment, Activity context, then plain
         * Context. Only the last ignores requestCode, since startActivity returns no result.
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
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }
    }

    /**
     * For example, intent(appContext).startForResult(3) with a non-Activity context falls through
     * to startActivity, and request code 3 never comes back with a result.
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
     * The parent's search runs as a BackgroundExecutor task with zero delay. This call does not
     * wait for the search and does not block the main thread.
     */
    @Override
    public void search() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    SearchActivity_.super.search();
                } catch (Throwable e) {
                    // Failures are handed to the default uncaught exception handler instead of
                    // vanishing with the worker task.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * The book and both bible indexes are captured as finals and passed to the parent unchanged.
     * For example, search(book, 0, 5) reaches the parent with the same three values on the worker.
     */
    @Override
    public void search(final Book book, final int from_bible_idx, final int to_bible_idx) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    SearchActivity_.super.search(book, from_bible_idx, to_bible_idx);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Posted with zero delay, so the toast is shown from the main thread whichever thread calls
     * this.
     */
    @Override
    public void showToastEmptyWord() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                // The parent body runs inside the Runnable handed to UiThreadExecutor.d, not on this call's
                // stack.
                SearchActivity_.super.showToastEmptyWord();
            }
        } , 0);
    }

    /**
     * The result list and search word are captured as finals. The parent reads the list when the
     * Runnable runs on the main thread, not at the moment of this call.
     */
    @Override
    public void updateResultCountUi(final List<? extends BookItem> result, final String search_word) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                SearchActivity_.super.updateResultCountUi(result, search_word);
            }
        } , 0);
    }
}
