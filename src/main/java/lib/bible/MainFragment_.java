/*
 * Subclass of MainFragment that creates its four bean collaborators, finds its bg_main,
 * main_layout and container_content views, and calls initView after the view is created. onCreate
 * swaps in a private notifier while init_ registers this fragment, and onCreateView keeps the
 * inflated root. onViewCreated then notifies, which binds the view fields through
 * internalFindViewById and calls initView. onDestroyView clears the root and the three view
 * fields.
 */
package lib.bible;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.HashMap;
import java.util.Map;

import unnamed.ActionBarBean;
import org.androidannotations.api.view.HasViews;
import unnamed.MainNavigatorBean;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import unnamed.PrimaryContentSubBean;
import unnamed.SideContentSubBean;

public final class MainFragment_
    extends MainFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    public static MainFragment_.FragmentBuilder builder() {
        return new MainFragment_.FragmentBuilder();
    }

    private void init_(Bundle savedInstanceState) {
        // Each bean gets the host activity and this fragment; getActivity() is called during
        // onCreate, after the fragment has been attached.
        mActionBar = ActionBarBean.getInstance(getActivity(), this);
        mMainNavigator = MainNavigatorBean.getInstance(getActivity(), this);
        mPrimaryContentSub = PrimaryContentSubBean.getInstance(getActivity(), this);
        mSideContentSub = SideContentSubBean.getInstance(getActivity(), this);
        // Registered after the beans, so their views are bound before this fragment's initView.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public <T >T getBean(Class< T > beanClass) {
        return((T) beans_.get(beanClass));
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView has run, or after onDestroyView, there is no root, so every lookup
        // returns null.
        if (contentView_ == null) {
            return null;
        }
        return(T) contentView_ .findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these drops references to the destroyed view hierarchy; onViewChanged sets them
        // again when a new view is created.
        contentView_ = null;
        bg_main = null;
        main_layout = null;
        container_content = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The casts assume each id names a LinearLayout or ConstraintLayout, and a mismatch throws
        // ClassCastException here. If the root has no view with an id, that field stays null.
        bg_main = ((LinearLayout) hasViews.internalFindViewById(R.id.bg_main));
        main_layout = ((ConstraintLayout) hasViews.internalFindViewById(R.id.main_layout));
        container_content = ((LinearLayout) hasViews.internalFindViewById(R.id.container_content));
        initView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    public <T > void putBean(Class< T > beanClass, T bean) {
        beans_ .put(beanClass, bean);
    }

    public static class FragmentBuilder
        extends org.androidannotations.api.builder.FragmentBuilder<MainFragment_.FragmentBuilder, MainFragment>
    {
        @Override
        public MainFragment build() {
            // Arguments collected by the builder are attached before the fragment is returned.
            MainFragment_ fragment_ = new MainFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
