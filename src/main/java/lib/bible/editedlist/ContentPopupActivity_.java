/*
 * Extends ContentPopupActivity with the AndroidAnnotations runtime. onCreate routes listener
 * registration into this activity's own notifier and then sets the activity_content_popup layout.
 * Every setContentView overload fires that notifier, which calls onViewChanged to fill the view
 * fields, attach the click handlers and then run initView. Among the overridden methods,
 * selectFavoriteIcon is sent to the main thread, while setFavoriteIcon and both setVerseIndex
 * overloads run on BackgroundExecutor. The static intent methods and ContentPopupIntentBuilder
 * start the activity from a Context or either kind of Fragment.
 */
package lib.bible.editedlist;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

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

public final class ContentPopupActivity_ extends ContentPopupActivity
    implements HasViews, OnViewChangedListener {
  /**
   * Holds the listeners registered in init_ and is fired after each setContentView, which makes
   * onViewChanged run again each time.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  /**
   * getBean returns null for any class never passed to putBean, and a second putBean for the same
   * class replaces the first.
   */
  private final Map<Class<?>, Object> beans_ = new HashMap<>();

  private void init_(Bundle savedInstanceState) {
    // Registers with whichever notifier is current, which onCreate has just set to
    // onViewChangedNotifier_.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @SuppressWarnings("unchecked")
  public <T> T getBean(Class<T> beanClass) {
    return (T) beans_.get(beanClass);
  }

  public static ContentPopupIntentBuilder intent(Context context) {
    return new ContentPopupIntentBuilder(context);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The swap must come before init_ so the registration lands in this activity's notifier.
    // Restoring the previous notifier after super.onCreate limits the swap to this call, and
    // setContentView then fires the instance notifier directly.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(R.layout.activity_content_popup);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Each field ends up null when the layout lacks its ID, and the null checks below then skip
    // that view's click handler.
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
    // The share button is kept only as a local, so it is reachable just through this click
    // handler.
    View view_button_share = hasViews.internalFindViewById(R.id.button_share);
    if (button_prev != null) {
      button_prev.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          ContentPopupActivity_.this.onClickButtonPrev();
        }
      });
    }
    if (button_next != null) {
      button_next.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          ContentPopupActivity_.this.onClickButtonNext();
        }
      });
    }
    if (button_favorite != null) {
      button_favorite.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          ContentPopupActivity_.this.onClickButtonFavorite();
        }
      });
    }
    if (view_button_share != null) {
      view_button_share.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          ContentPopupActivity_.this.onClickButtonShare();
        }
      });
    }
    if (button_done != null) {
      button_done.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          ContentPopupActivity_.this.onClickClose();
        }
      });
    }
    if (button_verse_prev != null) {
      button_verse_prev.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          ContentPopupActivity_.this.onClickVersePrev();
        }
      });
    }
    if (button_verse_next != null) {
      button_verse_next.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          ContentPopupActivity_.this.onClickVerseNext();
        }
      });
    }
    // initView runs after every field is assigned and every handler attached; it runs again on
    // each later setContentView call.
    initView();
  }

  public <T> void putBean(Class<T> beanClass, T bean) {
    beans_.put(beanClass, bean);
  }

  @Override
  public void selectFavoriteIcon(final boolean favorite) {
    // The superclass call is handed to the main thread with zero delay, so the view update happens
    // on the thread that owns the views whatever thread called this.
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        ContentPopupActivity_.super.selectFavoriteIcon(favorite);
      }
    }, 0L);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setFavoriteIcon() {
    // super.setFavoriteIcon runs on a background thread, so this method returns before it
    // finishes. Any Throwable is passed to the default uncaught exception handler instead of
    // staying inside the executor task.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
      @Override
      public void execute() {
        try {
          ContentPopupActivity_.super.setFavoriteIcon();
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }

  @Override
  public void setVerseIndex() {
    // Runs the superclass method off the main thread, with failures sent to the default uncaught
    // exception handler as above.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
      @Override
      public void execute() {
        try {
          ContentPopupActivity_.super.setVerseIndex();
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }

  public static ContentPopupIntentBuilder intent(Fragment fragment) {
    return new ContentPopupIntentBuilder(fragment);
  }

  /**
   * Remembers whether it was built from a support Fragment, a platform Fragment or a plain
   * Context, and startForResult picks how to launch from that.
   */
  public static class ContentPopupIntentBuilder extends ActivityIntentBuilder<ContentPopupIntentBuilder> {
    private Fragment fragment_;
    private androidx.fragment.app.Fragment fragmentSupport_;

    public ContentPopupIntentBuilder(Context context) {
      super(context, ContentPopupActivity_.class);
    }

    public ContentPopupIntentBuilder(Fragment fragment) {
      // The fragment's activity becomes the builder's context, so the fragment must already be
      // attached to one.
      super(fragment.getActivity(), ContentPopupActivity_.class);
      fragment_ = fragment;
    }

    public ContentPopupIntentBuilder(androidx.fragment.app.Fragment supportFragment) {
      super(supportFragment.getActivity(), ContentPopupActivity_.class);
      fragmentSupport_ = supportFragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // Prefers the support fragment, then the platform fragment, then an Activity context, so the
      // result goes back to whichever of these made the builder.
      if (fragmentSupport_ != null) {
        fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
      } else if (fragment_ != null) {
        fragment_.startActivityForResult(intent, requestCode, lastOptions);
      } else if (context instanceof Activity) {
        ((Activity) context).startActivityForResult(intent, requestCode, lastOptions);
      } else {
        // A plain Context cannot receive results, so requestCode is dropped and the activity is
        // started normally.
        context.startActivity(intent, lastOptions);
      }
      return new PostActivityStarter(context);
    }
  }

  @Override
  public void setVerseIndex(final BookItem bookItem) {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
      @Override
      public void execute() {
        try {
          ContentPopupActivity_.super.setVerseIndex(bookItem);
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }

  public static ContentPopupIntentBuilder intent(androidx.fragment.app.Fragment supportFragment) {
    return new ContentPopupIntentBuilder(supportFragment);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    // Every setContentView overload fires the notifier, so view fields and handlers follow
    // whatever content was set last.
    super.setContentView(view, params);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    onViewChangedNotifier_.notifyViewChanged(this);
  }
}
