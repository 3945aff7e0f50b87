/*
 * Extends FavoriteActivity with the AndroidAnnotations runtime. onCreate swaps in this activity's
 * notifier while init_ registers the activity as a listener, then sets the activity_edited_list
 * layout. Each setContentView overload fires the notifier, so onViewChanged fills the list, header
 * and button fields, attaches four click handlers and calls initView. refreshData is moved onto
 * BackgroundExecutor and updateUi onto the main thread. FavoriteIntentBuilder launches the
 * activity from a Context, a platform Fragment or a support Fragment.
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

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public final class FavoriteActivity_ extends FavoriteActivity implements HasViews, OnViewChangedListener {
  /**
   * Fired after every setContentView call, which reruns onViewChanged and initView each time.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  /**
   * getBean returns null for classes never stored, and storing the same class twice keeps only the
   * later bean.
   */
  private final Map<Class<?>, Object> beans_ = new HashMap<>();

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @SuppressWarnings("unchecked")
  public <T> T getBean(Class<T> beanClass) {
    return (T) beans_.get(beanClass);
  }

  public static FavoriteIntentBuilder intent(Context context) {
    return new FavoriteIntentBuilder(context);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Replacing the notifier before init_ makes the registration land here; the previous notifier
    // is restored once super.onCreate returns.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(R.layout.activity_edited_list);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Fields stay null for IDs missing from the layout, and only non-null buttons get click
    // handlers.
    bg_edited_content_list = hasViews.internalFindViewById(R.id.bg_edited_content_list);
    header = hasViews.internalFindViewById(R.id.header);
    button_delete_all = hasViews.internalFindViewById(R.id.button_delete_all);
    icon_header = hasViews.internalFindViewById(R.id.icon_header);
    title_header = hasViews.internalFindViewById(R.id.title_header);
    item_no_item = hasViews.internalFindViewById(R.id.item_no_item);
    list_content = hasViews.internalFindViewById(R.id.list_content);
    layout_buttons = hasViews.internalFindViewById(R.id.layout_buttons);
    button_cancel = hasViews.internalFindViewById(R.id.button_cancel);
    button_edit = hasViews.internalFindViewById(R.id.button_edit);
    button_ok = hasViews.internalFindViewById(R.id.button_ok);
    if (button_delete_all != null) {
      button_delete_all.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          FavoriteActivity_.this.onClickButtonDeleteAll();
        }
      });
    }
    if (button_cancel != null) {
      button_cancel.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          FavoriteActivity_.this.onClickButtonCancel();
        }
      });
    }
    if (button_edit != null) {
      button_edit.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          FavoriteActivity_.this.onClickButtonEdit();
        }
      });
    }
    if (button_ok != null) {
      button_ok.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          FavoriteActivity_.this.onClickButtonOk();
        }
      });
    }
    // Called last, after every view field is set and every button is wired.
    initView();
  }

  public <T> void putBean(Class<T> beanClass, T bean) {
    beans_.put(beanClass, bean);
  }

  @Override
  public void refreshData(final boolean first) {
    // refreshData returns at once while the superclass version runs on a background thread; the
    // first flag is captured for that later run. Any Throwable goes to the default uncaught
    // exception handler.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
      @Override
      public void execute() {
        try {
          FavoriteActivity_.super.refreshData(first);
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void updateUi() {
    // The superclass updateUi is handed to the main thread with zero delay, so it can be called
    // from the background refresh.
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        FavoriteActivity_.super.updateUi();
      }
    }, 0L);
  }

  public static FavoriteIntentBuilder intent(Fragment fragment) {
    return new FavoriteIntentBuilder(fragment);
  }

  /**
   * Stores the fragment it was created from; startForResult prefers the support fragment, then the
   * platform fragment, then an Activity context.
   */
  public static class FavoriteIntentBuilder extends ActivityIntentBuilder<FavoriteIntentBuilder> {
    private Fragment fragment_;
    private androidx.fragment.app.Fragment fragmentSupport_;

    public FavoriteIntentBuilder(Context context) {
      super(context, FavoriteActivity_.class);
    }

    public FavoriteIntentBuilder(Fragment fragment) {
      // Uses the fragment's activity as the context, so the fragment must be attached when the
      // builder is made.
      super(fragment.getActivity(), FavoriteActivity_.class);
      fragment_ = fragment;
    }

    public FavoriteIntentBuilder(androidx.fragment.app.Fragment supportFragment) {
      super(supportFragment.getActivity(), FavoriteActivity_.class);
      fragmentSupport_ = supportFragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      if (fragmentSupport_ != null) {
        fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
      } else if (fragment_ != null) {
        fragment_.startActivityForResult(intent, requestCode, lastOptions);
      } else if (context instanceof Activity) {
        ((Activity) context).startActivityForResult(intent, requestCode, lastOptions);
      } else {
        // A non-Activity context has no way to return a result, so requestCode is ignored here.
        context.startActivity(intent, lastOptions);
      }
      return new PostActivityStarter(context);
    }
  }

  public static FavoriteIntentBuilder intent(androidx.fragment.app.Fragment supportFragment) {
    return new FavoriteIntentBuilder(supportFragment);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    // Notifies after the view is set, so onViewChanged finds the new views by ID.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    onViewChangedNotifier_.notifyViewChanged(this);
  }
}
