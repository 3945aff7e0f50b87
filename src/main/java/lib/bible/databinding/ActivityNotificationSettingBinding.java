/*
 * Gives typed access to the 21 views of the activity_notification_setting layout and the static
 * ways to create it. Each inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout id, and each bind overload ends in ViewDataBinding.bind with it. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). The constructor only stores the views it
 * is given, so which view lands in which field depends entirely on the caller passing them in
 * parameter order.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lib.bible.R;

/**
 * Holds one final reference per view of activity_notification_setting. The subclass
 * (ActivityNotificationSettingBindingImpl) supplies them all at construction.
 */
public abstract class ActivityNotificationSettingBinding extends ViewDataBinding {

    /**
     * Fields are in alphabetical order of their names, the same order as the constructor's view
     * parameters. A new view has to go into both lists at the same position.
     */
    @NonNull
    public final Button buttonClose;
    /**
     * Both toggles are exposed as CheckBox, so callers read and set their checked state directly;
     * nothing in this class observes them.
     */
    @NonNull
    public final CheckBox checkEmotionToggle;
    @NonNull
    public final CheckBox checkPrayToggle;
    @NonNull
    public final ImageView defaultBtn;
    @NonNull
    public final TextView emotionDesc;
    @NonNull
    public final LinearLayout emotionSettingLayout;
    @NonNull
    public final TextView emotionTitle;
    @NonNull
    public final TextView favoriteDesc;
    @NonNull
    public final LinearLayout favoriteLayout;
    @NonNull
    public final TextView favoriteTitle;
    @NonNull
    public final TextView headerNoti1;
    @NonNull
    public final TextView headerNoti2;
    @NonNull
    public final TextView headerNoti3;
    @NonNull
    public final ImageView imageItemSettingIcon1;
    @NonNull
    public final ImageView imageItemSettingIcon2;
    @NonNull
    public final ImageView imageItemSettingIcon3;
    @NonNull
    public final LinearLayout layoutSettingTitle;
    @NonNull
    public final TextView prayDesc;
    @NonNull
    public final LinearLayout praySettingLayout;
    @NonNull
    public final LinearLayout praySettingMain;
    @NonNull
    public final TextView prayTitle;

    /**
     * Twenty-one views follow the three ViewDataBinding arguments. Many of them share a type (nine
     * are TextViews), so swapping two same-typed arguments compiles but puts views in the wrong
     * fields.
     */
    protected ActivityNotificationSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, Button buttonClose, CheckBox checkEmotionToggle, CheckBox checkPrayToggle, ImageView defaultBtn, TextView emotionDesc, LinearLayout emotionSettingLayout, TextView emotionTitle, TextView favoriteDesc, LinearLayout favoriteLayout, TextView favoriteTitle, TextView headerNoti1, TextView headerNoti2, TextView headerNoti3, ImageView imageItemSettingIcon1, ImageView imageItemSettingIcon2, ImageView imageItemSettingIcon3, LinearLayout layoutSettingTitle, TextView prayDesc, LinearLayout praySettingLayout, LinearLayout praySettingMain, TextView prayTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonClose = buttonClose;
        this.checkEmotionToggle = checkEmotionToggle;
        this.checkPrayToggle = checkPrayToggle;
        this.defaultBtn = defaultBtn;
        this.emotionDesc = emotionDesc;
        this.emotionSettingLayout = emotionSettingLayout;
        this.emotionTitle = emotionTitle;
        this.favoriteDesc = favoriteDesc;
        this.favoriteLayout = favoriteLayout;
        this.favoriteTitle = favoriteTitle;
        this.headerNoti1 = headerNoti1;
        this.headerNoti2 = headerNoti2;
        this.headerNoti3 = headerNoti3;
        this.imageItemSettingIcon1 = imageItemSettingIcon1;
        this.imageItemSettingIcon2 = imageItemSettingIcon2;
        this.imageItemSettingIcon3 = imageItemSettingIcon3;
        this.layoutSettingTitle = layoutSettingTitle;
        this.prayDesc = prayDesc;
        this.praySettingLayout = praySettingLayout;
        this.praySettingMain = praySettingMain;
        this.prayTitle = prayTitle;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container. It forwards
     * to the deprecated two-argument overload with the default component.
     */
    @NonNull
    public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot true the inflated tree is added to root; otherwise root, if given, only
     * supplies layout params.
     */
    @NonNull
    public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_notification_setting and builds its binding
        // through the registered mapper; the type argument fixes the returned type.
        return ViewDataBinding.<ActivityNotificationSettingBinding>inflateInternal(inflater, R.layout.activity_notification_setting, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with no parent and no attach.
        return ViewDataBinding.<ActivityNotificationSettingBinding>inflateInternal(inflater, R.layout.activity_notification_setting, null, false, component);
    }
    public static ActivityNotificationSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityNotificationSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind looks the binding up by layout id. The cast assumes that what it
        // returns for this id is an ActivityNotificationSettingBinding.
        return (ActivityNotificationSettingBinding)bind(component, view, R.layout.activity_notification_setting);
    }
}
