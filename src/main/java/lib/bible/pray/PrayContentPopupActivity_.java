/*
 * Extends PrayContentPopupActivity with view binding, threading and an intent builder. onCreate
 * makes the activity's own OnViewChangedNotifier current while the superclass runs, registering
 * this activity as its listener. It then restores the previous notifier and sets the layout. Every
 * setContentView overload fires that notifier, so onViewChanged looks up the views, attaches click
 * handlers and calls initView once the content exists. setVerseIndex and setFavoriteIcon run their
 * superclass versions on a background executor, while selectFavoriteIcon is queued onto the UI
 * thread. IntentBuilder starts this activity from a context, a platform fragment or a support
 * fragment.
 */
package lib.bible.pray;

import android.app.Fragment;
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

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.UiThreadExecutor;

public final class PrayContentPopupActivity_ extends PrayContentPopupActivity implements HasViews, OnViewChangedListener {
    /**
     * Tells the listener registered in init each time content is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    /**
     * Objects stored per class through putBean and read back through getBean.
     */
    private final Map<Class<?>, Object> beans = new HashMap<>();

    public static PrayContentPopupActivity_.IntentBuilder intent(Context context) {
        return new PrayContentPopupActivity_.IntentBuilder(context);
    }

    public static PrayContentPopupActivity_.IntentBuilder intent(androidx.fragment.app.Fragment supportFragment) {
        return new PrayContentPopupActivity_.IntentBuilder(supportFragment);
    }

    public static PrayContentPopupActivity_.IntentBuilder intent(Fragment fragment) {
        return new PrayContentPopupActivity_.IntentBuilder(fragment);
    }

    @Override
    public <T extends View> T internalFindViewById(int resId) {
        return findViewById(resId);
    }

    @Override
    public void selectFavoriteIcon(boolean selected) {
        // The superclass version is queued onto the UI thread with no delay, so this method can be
        // called from a background task.
        UiThreadExecutor.runTask("", () -> PrayContentPopupActivity_.super.selectFavoriteIcon(selected), 0L);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // Firing the notifier re-runs onViewChanged, so the fields are rebound whenever content is
        // replaced.
        this.onViewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.onViewChangedNotifier.notifyViewChanged(this);
    }

    private void init(Bundle savedInstanceState) {
        // Registers with whichever notifier is current; onCreate makes that this activity's own
        // notifier before calling init.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is looked up in the new content. A view missing from the layout leaves its
        // field null, and the checks below then attach no click handler.
        layout_title = hasViews.internalFindViewById(R.id.layout_title);
        text_title = hasViews.internalFindViewById(R.id.text_title);
        button_prev = hasViews.internalFindViewById(R.id.button_prev);
        button_next = hasViews.internalFindViewById(R.id.button_next);
        button_favorite = hasViews.internalFindViewById(R.id.button_favorite);
        text_book_info = hasViews.internalFindViewById(R.id.text_book_info);
        text_main_content = hasViews.internalFindViewById(R.id.text_main_content);

        button_done = hasViews.internalFindViewById(R.id.button_done);
        button_verse_prev = hasViews.internalFindViewById(R.id.button_verse_prev);
        button_verse_next = hasViews.internalFindViewById(R.id.button_verse_next);

        // The share button is kept only as a local, because it is needed just to attach its
        // handler.
        final View view_button_share = hasViews.internalFindViewById(R.id.button_share);

        if (button_prev != null) {
            button_prev.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PrayContentPopupActivity_.this.onClickButtonPrev();
                }
            });
        }

        if (button_next != null) {
            button_next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PrayContentPopupActivity_.this.onClickButtonNext();
                }
            });
        }

        if (button_favorite != null) {
            button_favorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PrayContentPopupActivity_.this.onClickButtonFavorite();
                }
            });
        }

        if (null != view_button_share) {
            view_button_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PrayContentPopupActivity_.this.onClickButtonShare();
                }
            });
        }

        if (button_done != null) {
            button_done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PrayContentPopupActivity_.this.onClickClose();
                }
            });
        }

        if (button_verse_prev != null) {
            button_verse_prev.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PrayContentPopupActivity_.this.onClickVersePrev();
                }
            });
        }

        if (button_verse_next != null) {
            button_verse_next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PrayContentPopupActivity_.this.onClickVerseNext();
                }
            });
        }

        // initView runs last, after every field is set and every handler attached.
        initView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must surround init and super.onCreate so that registration lands on this
        // notifier. Restoring it afterwards puts the previously current notifier back in place.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        init(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires the notifier, which runs onViewChanged.
        setContentView(R.layout.activity_content_popup);
    }

    public <T> T getBean(Class<T> beanClass) {
        // Unchecked cast; returns null when nothing was put for that class.
        return (T) beans.get(beanClass);
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans.put(beanClass, bean);
    }

    @Override
    public void setVerseIndex() {
        // The superclass work runs off the main thread with no delay. Any Throwable it raises is
        // handed to the default uncaught-exception handler, so a failure is reported like an
        // uncaught exception.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    PrayContentPopupActivity_.super.setVerseIndex();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void setFavoriteIcon() {
        // Same background pattern as setVerseIndex.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    PrayContentPopupActivity_.super.setFavoriteIcon();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void setVerseIndex(final BookItem item) {
        // Same background pattern; item is final so the task can capture it.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    PrayContentPopupActivity_.super.setVerseIndex(item);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Builds the intent for this activity. The fragment constructors take their context from the
     * fragment's activity and keep the fragment so results return to it.
     */
    public static class IntentBuilder extends ActivityIntentBuilder<PrayContentPopupActivity_.IntentBuilder> {
        public IntentBuilder(Context context) {
            super(context, PrayContentPopupActivity_.class);
        }

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), PrayContentPopupActivity_.class);
            fragmentSupport_ = fragment;
        }

        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), PrayContentPopupActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The first non-null choice wins: support fragment, then platform fragment, then an
            // Activity context, and results go to whichever one starts the activity. Any other
            // context cannot receive results, so it starts the activity plainly and requestCode is
            // dropped.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else if (fragment_ != null) {
                fragment_.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof android.app.Activity) {
                ((android.app.Activity) context).startActivityForResult(intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }
    }
}
