/*
 * Subclass of MainActivity2 that fills in its presenter, sets its layout and calls initView once
 * the content view exists, using the AndroidAnnotations notifier pattern. In onCreate a private
 * OnViewChangedNotifier is swapped in while init_ registers this activity as a listener, and then
 * the previous notifier is restored. Every setContentView overload then notifies it, which calls
 * onViewChanged and so initView. IntentBuilder starts this activity from a context, a platform
 * fragment or a support fragment.
 */
package lib.bible;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import unnamed.PresenterBean;

public final class MainActivity2_ extends MainActivity2
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Per-instance map filled only through putBean; nothing in this class adds to it by itself.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    public static MainActivity2_.IntentBuilder intent(Context context) {
        return new MainActivity2_.IntentBuilder(context);
    }

    /**
     * Runs while onViewChangedNotifier_ is the current notifier, so the registration lands on this
     * activity's own notifier. mPresenter is assigned before super.onCreate, so it is already set
     * when MainActivity2.onCreate runs.
     */
    private void init_(Bundle savedInstanceState) {
        mPresenter = PresenterBean.getInstance(this, null);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public <T >T getBean(Class< T > beanClass) {
        // Returns null when no bean was put for beanClass; the cast is not checked here.
        return((T) beans_.get(beanClass));
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return(T) findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // The previous notifier is restored before setContentView, so the notification that
        // follows goes only through the field onViewChangedNotifier_, not the shared one.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_main2);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        initView();
    }

    public <T > void putBean(Class< T > beanClass, T bean) {
        beans_ .put(beanClass, bean);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    public static MainActivity2_.IntentBuilder intent(Fragment fragment) {
        return new MainActivity2_.IntentBuilder(fragment);
    }

    public static MainActivity2_.IntentBuilder intent(androidx.fragment.app.Fragment fragment) {
        return new MainActivity2_.IntentBuilder(fragment);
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

    public static class IntentBuilder
        extends ActivityIntentBuilder<MainActivity2_.IntentBuilder>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder(Context context) {
            super(context, MainActivity2_ .class);
        }

        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), MainActivity2_ .class);
            fragment_ = fragment;
        }

        public IntentBuilder(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), MainActivity2_ .class);
            fragmentSupport_ = fragment;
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
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

    }

}
