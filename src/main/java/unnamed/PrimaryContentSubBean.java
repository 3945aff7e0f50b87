package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import lib.bible.R;

/**
 * Bean factory of the reading screen's first verse container, in the AndroidAnnotations
 * style: it binds the container's views when the fragment's layout is set.
 */
public final class PrimaryContentSubBean extends PrimaryContentSub implements OnViewChangedListener {

    private PrimaryContentSubBean() {
    }

    public static PrimaryContentSubBean getInstance(Context context, Object rootFragment) {
        PrimaryContentSubBean bean = new PrimaryContentSubBean();
        OnViewChangedNotifier.registerOnViewChangedListener(bean);
        return bean;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        bindViews((LinearLayout) hasViews.internalFindViewById(R.id.container_main_content1));
    }
}
