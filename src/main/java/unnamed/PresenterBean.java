package unnamed;

import android.content.Context;

/**
 * Bean factory of the reading screen's presenter, in the AndroidAnnotations style.
 */
public final class PresenterBean extends MainPresenter {

    private PresenterBean() {
    }

    public static PresenterBean getInstance(Context context, Object rootFragment) {
        return new PresenterBean();
    }
}
