/*
 * Builds a settings screen from eight section objects and the activity itself. onCreate installs
 * this instance's notifier and, in init_, creates the sections and registers as listener before
 * super.onCreate runs. It then restores the previous notifier and sets the layout. Every
 * setContentView variant notifies that notifier, which calls onViewChanged. That method injects
 * the activity's views and each section's views, sets their click handlers, then has each section
 * bind its rows and finishes with initView. IntentBuilder points its intent at this class.
 */
package lib.bible.setting;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import lib.bible.R;
import unnamed.AppInfoSettingSub;
import unnamed.ItemSettingsBinder;
import unnamed.NotificationSettingsHolder;
import unnamed.OtherSettings;
import unnamed.RecordCounter;
import unnamed.SettingDeliveryItem;
import unnamed.SettingItemViews;
import unnamed.SettingItemsController;

/**
 * Subclass that creates the settings sections, sets activity_setting2, injects the views of the
 * activity and of each section, wires the clicks, then binds every section and runs initView.
 * Launch it through intent(...) (or AppSettings3.openWithBundle) so that this class is started.
 */
public final class SettingActivity2_ extends SettingActivity2
    implements HasViews, OnViewChangedListener
{

    /**
     * Owned by this instance; only listeners registered while it is the current notifier are
     * notified by it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static SettingActivity2_.IntentBuilder intent(Context context) {
        return new SettingActivity2_.IntentBuilder(context);
    }

    /**
     * The sections must exist before super.onCreate, whose initialize() hands them this activity.
     */
    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which is why onCreate calls init_ only
        // after installing onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Each section is created once per activity instance, before super.onCreate needs it.
        setMHeader(new RecordCounter());
        setMGeneralSub(new ItemSettingsBinder());
        setMLockscreenSub(new SettingItemsController());
        setMScreenSub(new SettingItemViews());
        setMOtherSub(new OtherSettings());
        setMAppInfoSub(new AppInfoSettingSub());
        setMDeliverySub(new SettingDeliveryItem());
        setMNotiSub(new NotificationSettingsHolder());
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked: the result takes the caller's declared type, so a wrong type for an id fails
        // only where the view is used.
        return (T) findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier it displaced, which is put back right after
        // super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restored before setContentView, so objects created later do not register on this
        // activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Notifies the listener: the views are injected and bound once the layout is in place.
        setContentView(R.layout.activity_setting2);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each of the three setContentView forms notifies, so any later call injects, rewires and
        // rebinds everything again.
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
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

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The activity's views. The popup holds a second btn_lockscreen, so the bar's button is
        // looked up inside its own container.
        setBtn_lockscreen_container(hasViews.internalFindViewById(R.id.btn_lockscreen_container));
        // The container must be in the layout; otherwise this lookup throws before any other view
        // is set.
        setBtn_lockscreen(getBtn_lockscreen_container().findViewById(R.id.btn_lockscreen));
        setPopup_slide_main(hasViews.internalFindViewById(R.id.popup_slide_main));
        setButton_close(hasViews.internalFindViewById(R.id.button_close));
        setLayout_shortcut(hasViews.internalFindViewById(R.id.layout_shortcut));
        setText_shortcut(hasViews.internalFindViewById(R.id.text_shortcut));
        setBtn_shortcut(hasViews.internalFindViewById(R.id.btn_shortcut));
        setProgressField(hasViews.internalFindViewById(R.id.progressField));
        setPopup_dim(hasViews.internalFindViewById(R.id.popup_dim));
        setScroll(hasViews.internalFindViewById(R.id.scroll));
        setBg(hasViews.internalFindViewById(R.id.bg));
        setOpen_ad_status(hasViews.internalFindViewById(R.id.open_ad_status));

        // "My record" header
        RecordCounter header = getMHeader();
        // The header's views are set here, and header.initialize uses them further down.
        header.setLayout_my_record(hasViews.internalFindViewById(R.id.layout_my_record));
        header.setText_today(hasViews.internalFindViewById(R.id.text_today));
        header.setText_total(hasViews.internalFindViewById(R.id.text_total));

        // General and support rows
        ItemSettingsBinder general = getMGeneralSub();
        general.setItem_tutorial(hasViews.internalFindViewById(R.id.item_tutorial));
        general.setItem_share(hasViews.internalFindViewById(R.id.item_share));
        general.setItem_feedback(hasViews.internalFindViewById(R.id.item_feedback));
        general.setItem_go_playstore(hasViews.internalFindViewById(R.id.item_go_playstore));
        general.setItem_copy(hasViews.internalFindViewById(R.id.item_copy));
        general.setItem_favorite(hasViews.internalFindViewById(R.id.item_favorite));
        // Each handler is a method reference bound to this section instance, and each click runs
        // that method with no arguments.
        onClick(general.getItem_tutorial(), general::openTutorial);
        onClick(general.getItem_share(), general::shareApp);
        onClick(general.getItem_feedback(), general::openVoiceOfCustomerUrl);
        onClick(general.getItem_go_playstore(), general::openGooglePlayUrl);
        onClick(general.getItem_copy(), general::runCopyAction);
        onClick(general.getItem_favorite(), general::runFavoriteAction);

        // Lock-screen rows
        SettingItemsController lockscreen = getMLockscreenSub();
        lockscreen.setItemOffApp(hasViews.internalFindViewById(R.id.item_off_app));
        lockscreen.setItemOffForAlarm(hasViews.internalFindViewById(R.id.item_off_for_alarm));
        lockscreen.setItemSortContent(hasViews.internalFindViewById(R.id.item_sort_content));
        lockscreen.setItemUnlockWord(hasViews.internalFindViewById(R.id.item_unlock_word));
        onClick(lockscreen.getItemOffApp(), lockscreen::showOffAppDialog);
        onClick(lockscreen.getItemOffForAlarm(), lockscreen::showAlarmDialog);
        onClick(lockscreen.getItemSortContent(), lockscreen::showSortContentDialog);
        onClick(lockscreen.getItemUnlockWord(), lockscreen::showUnlockWordDialog);

        // Display rows
        SettingItemViews screen = getMScreenSub();
        screen.setShowProgressLayout(hasViews.internalFindViewById(R.id.item_show_progress));
        // Injected for the section to use; item_show_together, not this row, is the one wired to
        // showSwitchScreenDialog.
        screen.setSwitchScreenLayout(hasViews.internalFindViewById(R.id.item_switch_screen));
        screen.setThemeLayout(hasViews.internalFindViewById(R.id.item_theme));
        screen.setNotiColorLayout(hasViews.internalFindViewById(R.id.item_noti_color));
        screen.setContentSizeLayout(hasViews.internalFindViewById(R.id.item_content_size));
        screen.setContentBoldLayout(hasViews.internalFindViewById(R.id.item_content_bold));
        screen.setVerseCountLayout(hasViews.internalFindViewById(R.id.item_verse_count));
        screen.setShowTogetherLayout(hasViews.internalFindViewById(R.id.item_show_together));
        onClick(screen.getShowProgressLayout(), screen::toggleShowProgress);
        onClick(screen.getThemeLayout(), screen::showItemListDialog);
        onClick(screen.getNotiColorLayout(), screen::showOptionsDialog);
        onClick(screen.getContentSizeLayout(), screen::showContentSizeDialog);
        onClick(screen.getContentBoldLayout(), screen::toggleContentBold);
        onClick(screen.getVerseCountLayout(), screen::showVerseCountDialog);
        onClick(screen.getShowTogetherLayout(), screen::showSwitchScreenDialog);

        // Other rows
        OtherSettings other = getMOtherSub();
        other.setButtonSwapContainer(hasViews.internalFindViewById(R.id.item_button_swap));
        other.setDeleteHistoryContainer(hasViews.internalFindViewById(R.id.item_delete_history));
        other.setGoogleBackupContainer(hasViews.internalFindViewById(R.id.item_google_backup));
        other.setGoogleSyncContainer(hasViews.internalFindViewById(R.id.item_google_sync));
        other.setSelectBibleContainer(hasViews.internalFindViewById(R.id.item_select_bible));
        other.setOkButtonNextContainer(hasViews.internalFindViewById(R.id.item_ok_button_next));
        onClick(other.getButtonSwapContainer(), other::toggleButtonSwap);
        onClick(other.getDeleteHistoryContainer(), other::onClickDeleteHistory);
        onClick(other.getGoogleBackupContainer(), other::onClickGoogleBackup);
        onClick(other.getGoogleSyncContainer(), other::onClickGoogleSync);
        onClick(other.getSelectBibleContainer(), other::onClickSelectBible);
        onClick(other.getOkButtonNextContainer(), other::toggleOkButtonNext);

        // App info, prayer delivery and notification rows
        AppInfoSettingSub appInfo = getMAppInfoSub();
        appInfo.setItem_app_info(hasViews.internalFindViewById(R.id.item_app_info));
        SettingDeliveryItem delivery = getMDeliverySub();
        // field_delivery and field_noti are injected without a click handler; only the item rows
        // inside them react.
        delivery.setField_delivery(hasViews.internalFindViewById(R.id.field_delivery));
        delivery.setItem_delivery_pray(hasViews.internalFindViewById(R.id.item_delivery_pray));
        onClick(delivery.getItem_delivery_pray(), delivery::openPraySetting);
        NotificationSettingsHolder noti = getMNotiSub();
        noti.setField_noti(hasViews.internalFindViewById(R.id.field_noti));
        noti.setItem_noti(hasViews.internalFindViewById(R.id.item_noti));
        onClick(noti.getItem_noti(), noti::openNotificationSettings);

        // The activity's own buttons
        onClick(getButton_close(), this::onClickButtonClose);
        // The shortcut button and its surrounding layout both run onClickShortcut.
        onClick(getBtn_shortcut(), this::onClickShortcut);
        onClick(getLayout_shortcut(), this::onClickShortcut);

        // After views: each section binds its rows, then the activity its popup, theme and banner.
        header.initialize();
        general.bindAllItems();
        lockscreen.bindAll();
        screen.bindItems();
        other.bindAll();
        appInfo.bindItem();
        delivery.refresh();
        noti.bindAll();
        initView();
    }

    /**
     * Wraps a no-argument handler as a click listener; the view must exist in the layout, since a
     * null view throws here.
     */
    private static void onClick(View view, Runnable handler) {
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                handler.run();
            }
        });
    }

    public static class IntentBuilder
        extends ActivityIntentBuilder<SettingActivity2_.IntentBuilder>
    {

        public IntentBuilder(Context context) {
            // Every intent from this builder targets SettingActivity2_, so its onCreate, and with
            // it the view injection, runs.
            super(context, SettingActivity2_.class);
        }

        /**
         * From an activity the result comes back to it; from any other context the screen is only
         * started.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // lastOptions is the builder's options bundle and goes to either start call; the
            // request code is only used when the context is an Activity.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            // Returned for whatever follows the start on the same context.
            return new PostActivityStarter(context);
        }
    }
}
