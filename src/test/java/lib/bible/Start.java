package lib.bible;

import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.util.DisplayMetrics;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

import com.bumptech.glide.request.Request;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowKeyguardManager;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The app's start on its host here, Robolectric: does what a phone's launcher, its user and its
 * system do. It starts the launcher activity, follows every activity and service the app starts as
 * the system would (a screen started for a result hands its result back when it finishes), then
 * performs each of -Dtaps=a,b,... in turn; the README lists the forms. After each step it prints
 * the visible texts, the notifications, a new toast, a changed clipboard and what went outside
 * the app, and writes target/screens/NN-Name.png.
 * Not a test: the default test run skips it; run it with mvn -q test -Dtest=Start -Dtaps=...
 * (that run preloads Debian's libfaketime, which moves the wall clock for wait:).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** For each started screen: the screen below that started it, and its intent. */
    private final Map<Activity, Object[]> callers = new HashMap<>();
    private final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
    private final List<Object> manifestReceivers = new ArrayList<>();
    private final List<Activity> stopped = new ArrayList<>();
    private Application app;
    private int step;
    private boolean allowOverlay = true;
    /** The next starts come from the system (the launcher, a notification, another app), not from the app. */
    private boolean systemStart;
    private long clockShiftSeconds;
    private long downTime;
    /** Results not yet handed back: the screen that asked, its request, the result code and data. */
    private final List<Object[]> results = new ArrayList<>();
    private int toasts;
    private String clipboard;
    private List<String> posted = new ArrayList<>();

    @Test
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        cdn.ContentServer.start(); // the network reaches the content server's stand-in (README, Stand-ins)
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) manifestReceivers.add(w.broadcastReceiver);
        // The app was installed just now, as on a phone that starts it for the first time.
        android.content.pm.PackageInfo installed = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        installed.firstInstallTime = installed.lastUpdateTime = System.currentTimeMillis();
        try {
            if (!launch()) {
                System.out.println("No launcher activity in the manifest.");
                return;
            }
            settle();
            show("start");
            String taps = System.getProperty("taps", "");
            for (String tap : taps.split(",")) {
                if (!tap.trim().isEmpty()) {
                    try {
                        perform(tap.trim());
                    } catch (IllegalStateException | ClassCastException e) {
                        System.out.println("(could not do '" + tap.trim() + "': " + e.getMessage() + ")");
                    }
                    settle();
                    show(tap.trim());
                }
            }
        } finally {
            String clock = System.getenv("FAKETIME_TIMESTAMP_FILE");
            if (clock != null) new File(clock).delete();
        }
    }

    /** The user taps the app's icon: a running task comes to the front as it is, else the launcher activity starts. */
    private boolean launch() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) return false;
        if (!stack.isEmpty()) {
            System.out.println("(the app's task comes to the front)");
            if (stopped.remove(top())) stack.get(stack.size() - 1).restart().resume();
            return true;
        }
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        systemStart = true;
        app.startActivity(launch);
        return true;
    }

    private void perform(String tap) throws Exception {
        Activity top = top();
        String[] parts = tap.split(":");
        String rest = tap.substring(tap.indexOf(':') + 1);
        switch (parts.length > 1 ? parts[0] : tap) {
            case "back":
                back(top);
                return;
            case "launch":
                launch();
                return;
            case "home":
                if (top != null && !stopped.contains(top)) {
                    getInstrumentation().callActivityOnUserLeaving(top);
                    stack.get(stack.size() - 1).pause().stop();
                    stopped.add(top);
                }
                return;
            case "kill":
                kill();
                return;
            case "push":
                push(parts);
                return;
            case "work":
                work();
                return;
            case "slide":
                slide(view(parts[1], true), Float.parseFloat(parts[2]));
                return;
            case "pinch":
                pinch(view(parts[1], true), Float.parseFloat(parts[2]));
                return;
            case "type":
                EditText field = (EditText) view(parts[1], true);
                field.requestFocus();
                field.setText(decode(rest.substring(parts[1].length() + 1)));
                field.setSelection(field.getText().length());
                return;
            case "ime":
                TextView editor = (TextView) view(parts[1]);
                int action = editor.getImeOptions() & EditorInfo.IME_MASK_ACTION;
                editor.onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
                return;
            case "text":
                tap(withText(decode(rest), true), rest, false);
                return;
            case "row":
                View row = reach(row(view(parts[1], true), Integer.parseInt(parts[2]) - 1), parts[1] + ":" + parts[2]);
                tap(parts.length > 3 ? reach(shownWithId(row, id(parts[3])), parts[3]) : row, rest, false);
                return;
            case "long":
                tap(view(parts[1], true), parts[1], true);
                return;
            case "drag":
                if (parts.length == 4) move(view(parts[1], true), parts[1], Float.parseFloat(parts[2]), Float.parseFloat(parts[3]));
                else drag((RecyclerView) view(parts[1], true), Integer.parseInt(parts[2]) - 1, Integer.parseInt(parts[3]) - 1, parts[4]);
                return;
            case "scroll":
                scroll(view(parts[1]), Integer.parseInt(parts[2]));
                return;
            case "show":
                bringIntoSight(parts[1].equals("text") ? withText(decode(rest.substring(5)), false) : view(parts[1]), rest);
                return;
            case "time":
                TimePicker picker = (TimePicker) view(parts[1], true);
                String[] hhmm = parts[2].split("\\.");
                picker.setHour(Integer.parseInt(hhmm[0]));
                picker.setMinute(Integer.parseInt(hhmm[1]));
                return;
            case "wait":
                waitFor(parts[1]);
                return;
            case "noti":
                notificationTap(Integer.parseInt(parts[1]), parts.length > 2 ? parts[2] : null);
                return;
            case "keyguard":
                keyguard(parts[1].equals("on"));
                return;
            case "open":
                open(parts);
                return;
            case "overlay":
                allowOverlay = parts[1].equals("allow");
                ShadowSettings.setCanDrawOverlays(allowOverlay);
                System.out.println("(the user " + (allowOverlay ? "allows" : "denies") + " the app to show over other apps, now and at the overlay screen)");
                return;
            default:
        }
        if (tap.contains(".")) {
            app.sendBroadcast(new Intent(tap));
        } else {
            tap(view(tap, true), tap, false);
        }
    }

    /** Back goes to the top window that takes keys: an open dialog closes, else the screen handles it. */
    private void back(Activity top) {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i > 0; i--) {
            if ((((WindowManager.LayoutParams) roots.get(i).getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
                long t = SystemClock.uptimeMillis();
                roots.get(i).dispatchKeyEvent(new KeyEvent(t, t, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
                roots.get(i).dispatchKeyEvent(new KeyEvent(t, t + 50, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
                return;
            }
        }
        if (top != null) top.onBackPressed();
    }

    private View view(String ref) {
        return view(ref, false);
    }

    /**
     * "ID" is the first shown view with that id, "ID#N" the Nth (from 1, on the screen or not), topmost
     * window first; for a finger (touch) only one a user can touch (enabled, with an area on the
     * screen): "ID" the first such.
     */
    private View view(String ref, boolean touch) {
        String[] parts = ref.split("#");
        int id = id(parts[0]);
        int n = parts.length > 1 ? Integer.parseInt(parts[1]) : 1;
        List<View> roots = roots();
        int shown = 0;
        for (int i = roots.size() - 1; i >= 0 && id != 0; i--) {
            List<View> found = new ArrayList<>();
            collect(roots.get(i), v -> v.getId() == id, found);
            shown += found.size();
            if (touch && parts.length == 1) {
                found.removeIf(v -> !touchable(v));
                found = reachedFirst(found);
            }
            if (found.size() >= n && (!touch || touchable(found.get(n - 1)))) return found.get(n - 1);
            if (found.size() >= n || touch && modal(roots.get(i))) break;
        }
        throw new IllegalStateException("No view '" + ref + "' " + (touch ? "to touch " : "") + "on the screen (" + shown
                + " shown with that id" + (touch ? FINGER : "") + ")");
    }

    private static final String FINGER = "; a finger needs one enabled, with an area on the screen";

    private static boolean touchable(View view) {
        return view.isShown() && view.isEnabled() && onScreen(view);
    }

    /** The view, when a finger reaches it; the step fails as a tap by id does when not. */
    private static View reach(View view, String ref) {
        if (view == null || !touchable(view)) {
            throw new IllegalStateException("No view '" + ref + "' to touch on the screen (" + (view == null ? 0 : 1) + " shown" + FINGER + ")");
        }
        return view;
    }

    /** A window that takes every touch, as a dialog does: a finger reaches none of the windows under it. */
    private static boolean modal(View window) {
        int passes = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        return window.getLayoutParams() instanceof WindowManager.LayoutParams
                && (((WindowManager.LayoutParams) window.getLayoutParams()).flags & passes) == 0;
    }

    /** Whether some of the view is on the screen: inside its window, where its window is inside the screen. */
    private static boolean onScreen(View view) {
        return !shownArea(view).isEmpty();
    }

    /** The part of the view on the screen, in its window's coordinates (empty when none). */
    private static Rect shownArea(View view) {
        Rect area = new Rect();
        int[] window = new int[2];
        view.getRootView().getLocationOnScreen(window);
        DisplayMetrics screen = view.getResources().getDisplayMetrics();
        if (!view.getGlobalVisibleRect(area) || !area.intersect(-window[0], -window[1], screen.widthPixels - window[0], screen.heightPixels - window[1])) {
            area.setEmpty();
        }
        return area;
    }

    private int id(String name) {
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    private View shownWithId(View root, int id) {
        List<View> found = new ArrayList<>();
        collect(root, v -> v.getId() == id, found);
        if (found.isEmpty()) throw new IllegalStateException("No such view in the row");
        return found.get(0);
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    /**
     * A finger's tap (or long press) on the view, sent through its window as DOWN, then UP;
     * the tap goes to the view that takes the touch there, as on a phone.
     */
    private void tap(View view, String ref, boolean longPress) {
        float[] at = press(view, ref);
        idle(longPress ? ViewConfiguration.getLongPressTimeout() + 100 : 60);
        touch(view.getRootView(), MotionEvent.ACTION_UP, at[0], at[1]);
    }

    /**
     * A finger goes down at the centre of the view's shown part (window coordinates returned). It
     * reaches the view only when the touch goes to it, a view inside it or one around it; when another
     * view over it takes the touch, the touch is cancelled and the step says what lies over it.
     */
    private float[] press(View view, String ref) {
        View window = view.getRootView();
        float[] at = point(view);
        View target = down(window, at);
        if (!reaches(target, view)) {
            touch(window, MotionEvent.ACTION_CANCEL, at[0], at[1]);
            String over = target.getId() == View.NO_ID ? target.getClass().getSimpleName() : app.getResources().getResourceEntryName(target.getId());
            throw new IllegalStateException("No view '" + ref + "' to touch on the screen: a finger there lands on '" + over + "' over it");
        }
        return at;
    }

    /** Where a finger touches the view: the centre of its shown part, in its window's coordinates. */
    private static float[] point(View view) {
        Rect area = shownArea(view);
        return new float[] {area.exactCenterX(), area.exactCenterY()};
    }

    /** Whether a touch that target took (null: none did) reaches view: target is the view, inside it or around it. */
    private static boolean reaches(View target, View view) {
        return target == null || within(target, view) || within(view, target);
    }

    /** A finger goes down at the point of the window: the view that takes the touch, or null when none does. */
    private View down(View window, float[] at) {
        if (!touch(window, MotionEvent.ACTION_DOWN, at[0], at[1])) return null;
        View target = window;
        Object next;
        while (target instanceof ViewGroup && (next = ReflectionHelpers.getField(target, "mFirstTouchTarget")) != null) {
            target = ReflectionHelpers.getField(next, "child");
        }
        return target;
    }

    /** Of several views a finger could touch, those that a touch at their shown centre reaches come first (each tried, then cancelled). */
    private List<View> reachedFirst(List<View> views) {
        if (views.size() < 2) return views;
        List<View> reached = new ArrayList<>();
        for (View view : views) {
            View window = view.getRootView();
            float[] at = point(view);
            View target = down(window, at);
            touch(window, MotionEvent.ACTION_CANCEL, at[0], at[1]);
            if (reaches(target, view)) reached.add(view);
        }
        return reached.isEmpty() ? views : reached;
    }

    private boolean touch(View window, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        if (action == MotionEvent.ACTION_DOWN) downTime = t;
        return window.dispatchTouchEvent(MotionEvent.obtain(downTime, t, action, x, y, 0));
    }

    /** Whether view is inside group (or is it). */
    private static boolean within(View view, View group) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == group) return true;
        }
        return false;
    }

    /** A finger goes down on the view, moves by DX, DY pixels and lifts; the view's move on the screen is printed. */
    private void move(View view, String ref, float dx, float dy) {
        int[] before = new int[2];
        view.getLocationOnScreen(before);
        float[] at = press(view, ref);
        for (int i = 1; i <= 10; i++) {
            idle(20);
            touch(view.getRootView(), MotionEvent.ACTION_MOVE, at[0] + dx * i / 10, at[1] + dy * i / 10);
        }
        touch(view.getRootView(), MotionEvent.ACTION_UP, at[0] + dx, at[1] + dy);
        int[] after = new int[2];
        view.getLocationOnScreen(after);
        System.out.println("(the view moved by " + (after[0] - before[0]) + ", " + (after[1] - before[1]) + " px)");
    }

    /**
     * The shown text view that reads LABEL, topmost window first; for a finger (touch) the first one it
     * reaches, none under an open dialog. A window's lists are scrolled through to find it.
     */
    private View withText(String label, boolean touch) {
        List<View> roots = roots();
        int shown = 0;
        for (int r = roots.size() - 1; r >= 0; r--) {
            List<View> found = findText(roots.get(r), label, touch);
            List<View> lists = new ArrayList<>();
            collect(roots.get(r), v -> v instanceof RecyclerView || v instanceof AbsListView, lists);
            for (View list : lists) {
                int count = list instanceof RecyclerView ? ((RecyclerView) list).getAdapter().getItemCount()
                        : ((AbsListView) list).getCount();
                for (int i = 0; i < count && found.isEmpty(); i++) {
                    row(list, i);
                    found = findText(roots.get(r), label, touch);
                }
            }
            if (!found.isEmpty()) return touch ? reachedFirst(found).get(0) : found.get(0);
            shown += findText(roots.get(r), label, false).size();
            if (touch && modal(roots.get(r))) break;
        }
        throw new IllegalStateException("No text '" + label + "' " + (touch ? "to touch " : "") + "on the screen (" + shown
                + " shown with that text" + (touch ? FINGER : "") + ")");
    }

    private static List<View> findText(View root, String label, boolean touch) {
        List<View> found = new ArrayList<>();
        collect(root, v -> v instanceof TextView && label.equalsIgnoreCase(((TextView) v).getText().toString().trim())
                && (!touch || touchable(v)), found);
        return found;
    }

    /** The row at position (from 0) of a list, scrolled into view; any other group gives its child. */
    private View row(View list, int position) {
        if (list instanceof RecyclerView) {
            RecyclerView recycler = (RecyclerView) list;
            recycler.scrollToPosition(position);
            idle(100);
            RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
            if (holder == null) throw new IllegalStateException("No row " + (position + 1));
            return holder.itemView;
        }
        if (list instanceof AbsListView) {
            AbsListView absList = (AbsListView) list;
            absList.setSelection(position);
            idle(100);
            return absList.getChildAt(position - absList.getFirstVisiblePosition());
        }
        return ((ViewGroup) list).getChildAt(position);
    }

    /** Drags row FROM (from 0) by its handle until it passes row TO, as a finger does. */
    private void drag(RecyclerView list, int from, int to, String handleId) {
        View moved = row(list, from);
        View target = row(list, to);
        View handle = reach(shownWithId(moved, id(handleId)), handleId);
        float[] start = center(list, handle);
        float end = start[1] + (to > from ? target.getBottom() - moved.getBottom() + 4 : target.getTop() - moved.getTop() - 4);
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, start[0], start[1], 0));
        for (int i = 1; i <= 20; i++) {
            idle(20);
            float y = start[1] + (end - start[1]) * i / 20f;
            list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, start[0], y, 0));
        }
        idle(20);
        list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, start[0], end, 0));
    }

    private static float[] center(View parent, View child) {
        int[] p = new int[2];
        int[] c = new int[2];
        parent.getLocationInWindow(p);
        child.getLocationInWindow(c);
        return new float[] {c[0] - p[0] + child.getWidth() / 2f, c[1] - p[1] + child.getHeight() / 2f};
    }

    /** Scrolls by N: a pager's pages, a list's rows, any other view's heights. */
    private void scroll(View view, int n) {
        if (view instanceof ViewPager) {
            ViewPager pager = (ViewPager) view;
            pager.setCurrentItem(pager.getCurrentItem() + n, false);
        } else if (view instanceof RecyclerView || view instanceof AbsListView) {
            View first = ((ViewGroup) view).getChildAt(0);
            int by = n * (first == null ? 0 : first.getHeight());
            if (view instanceof RecyclerView) view.scrollBy(0, by);
            else ((AbsListView) view).scrollListBy(by);
        } else {
            view.scrollBy(0, n * view.getHeight());
        }
    }

    /**
     * Swipes the nearest view around the one given that scrolls up or down, as a finger does, until
     * the view is on the screen whole (a taller one from its top) or that view scrolls no further.
     */
    private void bringIntoSight(View view, String ref) {
        List<View> roots = roots();
        for (int i = roots.size() - 1; roots.get(i) != view.getRootView(); i--) {
            if (modal(roots.get(i))) throw new IllegalStateException("No view '" + ref + "' to bring into sight: it is under an open dialog");
        }
        View box = view;
        do box = box.getParent() instanceof View ? (View) box.getParent() : null;
        while (box != null && !box.canScrollVertically(1) && !box.canScrollVertically(-1));
        int slop = ViewConfiguration.get(app).getScaledTouchSlop();
        int[] at = new int[2];
        int down = 0;
        for (int swipes = 0; swipes < 50 && box != null && onScreen(box); swipes++) {
            Rect area = shownArea(box);
            view.getLocationInWindow(at);
            // How far the view's bottom is below the shown part (its top no higher than the part's top); up: its top above.
            int below = Math.min(at[1] + view.getHeight() - area.bottom, at[1] - area.top);
            if (down == 0) down = below > 0 ? 1 : -1;
            int need = down > 0 ? below : area.top - at[1];
            if (need <= 0 || !box.canScrollVertically(down)) break;
            float length = Math.min(need + 2 * slop, area.height() * 2 / 3f);
            float x = area.exactCenterX();
            float from = area.exactCenterY() + down * length / 2;
            float to = from - down * length;
            long t = SystemClock.uptimeMillis();
            View window = box.getRootView();
            window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
            for (int i = 1; i <= 10; i++) {
                window.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10f, 0));
            }
            // The finger stops before it lifts: no fling.
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_MOVE, x, to, 0));
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, x, to, 0));
            idle(100);
        }
        if (!onScreen(view)) throw new IllegalStateException("No swipe brings '" + ref + "' onto the screen");
    }

    private void slide(View container, float fraction) {
        View thumb = container instanceof ViewGroup ? ((ViewGroup) container).getChildAt(0) : container;
        float y = thumb.getTop() + thumb.getHeight() / 2f;
        float from = thumb.getLeft() + thumb.getWidth() / 2f;
        float to = container.getWidth() * fraction;
        long t = SystemClock.uptimeMillis();
        container.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 10; i++) {
            float x = from + (to - from) * i / 10f;
            container.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        container.dispatchTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, to, y, 0));
    }

    /**
     * Two fingers on the view's shown part spread (F > 1) or close (F < 1) along its diagonal about
     * its centre, their distance scaled by F once past the touch slop, as a pinch.
     */
    private void pinch(View view, float factor) {
        View window = view.getRootView();
        Rect area = new Rect();
        view.getGlobalVisibleRect(area);
        double slop = 2 * ViewConfiguration.get(view.getContext()).getScaledTouchSlop() + 2;
        double diagonal = Math.hypot(area.width(), area.height()) * 0.9 - slop;
        double begin = factor > 1 ? diagonal / factor : diagonal;
        double[] spans = new double[12];
        spans[0] = begin + (factor > 1 ? -slop : slop);
        for (int i = 1; i < spans.length; i++) spans[i] = begin + begin * (factor - 1) * (i - 1) / (spans.length - 2);
        float scale = view.getScaleX();
        long t = SystemClock.uptimeMillis();
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        window.dispatchTouchEvent(fingers(t, t, MotionEvent.ACTION_DOWN, area, spans[0], 1));
        window.dispatchTouchEvent(fingers(t, t, MotionEvent.ACTION_POINTER_DOWN | second, area, spans[0], 2));
        for (int i = 1; i < spans.length; i++) {
            window.dispatchTouchEvent(fingers(t, t + i * 20, MotionEvent.ACTION_MOVE, area, spans[i], 2));
        }
        double end = spans[spans.length - 1];
        window.dispatchTouchEvent(fingers(t, t + 260, MotionEvent.ACTION_POINTER_UP | second, area, end, 2));
        window.dispatchTouchEvent(fingers(t, t + 280, MotionEvent.ACTION_UP, area, end, 1));
        if (view.getScaleX() != scale) System.out.println("(the view's scale: " + Math.round(scale * 100) / 100f + " -> " + Math.round(view.getScaleX() * 100) / 100f + ")");
    }

    /** COUNT fingers (from 1) at the ends of a line of length SPAN along the area's diagonal, about its centre. */
    private static MotionEvent fingers(long down, long time, int action, Rect area, double span, int count) {
        double angle = Math.atan2(area.height(), area.width());
        float dx = (float) (Math.cos(angle) * span / 2);
        float dy = (float) (Math.sin(angle) * span / 2);
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = area.exactCenterX() + (i == 0 ? -dx : dx);
            coords[i].y = area.exactCenterY() + (i == 0 ? -dy : dy);
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        return MotionEvent.obtain(down, time, action, count, properties, coords, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    /**
     * Time passes: the wall clock moves on (libfaketime reads the offset from its file), then what
     * fell due on the main looper runs, late, as on a phone waking up.
     */
    private void waitFor(String spec) throws Exception {
        long amount = Long.parseLong(spec.replaceAll("[a-z]+$", ""));
        String unit = spec.replaceAll("^[0-9]+", "");
        Duration duration = unit.equals("ms") ? Duration.ofMillis(amount) : unit.equals("s") ? Duration.ofSeconds(amount)
                : unit.equals("m") ? Duration.ofMinutes(amount) : unit.equals("h") ? Duration.ofHours(amount) : Duration.ofDays(amount);
        String clock = System.getenv("FAKETIME_TIMESTAMP_FILE");
        long before = System.currentTimeMillis();
        // The first seconds pass in real time for every thread of the app; the rest at once.
        long shift = Math.max(0, duration.minus(REAL_WAIT).getSeconds());
        Duration real = duration.minusSeconds(shift);
        passRealTime(real.toMillis(), () -> true);
        if (clock != null && shift > 0) {
            clockShiftSeconds += shift;
            Files.writeString(new File(clock).toPath(), "+" + clockShiftSeconds);
            for (int i = 0; i < 30 && System.currentTimeMillis() - before < duration.toMillis(); i++) Thread.sleep(100);
        }
        if (System.currentTimeMillis() - before < duration.toMillis() && duration.getSeconds() > 0) {
            System.out.println("(the wall clock did not move: Debian's libfaketime is needed, see the README)");
        }
        shadowOf(Looper.getMainLooper()).idleFor(duration.minus(real));
    }

    /** How long a wait, or the pictures and other threads' work after a step, may take in real time. */
    private static final Duration REAL_WAIT = Duration.ofSeconds(5);

    /**
     * Real time passes, at most MILLIS, while the condition holds: the app's other threads run and the
     * main thread runs in step with them what they hand it. Returns whether any time passed.
     */
    private boolean passRealTime(long millis, BooleanSupplier holds) throws InterruptedException {
        long start = System.nanoTime();
        long done = 0;
        while (done < millis && holds.getAsBoolean()) {
            Thread.sleep(Math.min(20, millis - done));
            long now = Math.min(millis, (System.nanoTime() - start) / 1_000_000);
            idle(now - done);
            done = now;
        }
        return done > 0;
    }

    /** Whether another thread runs the app's own code, or a coroutine of the app waits out a delay off the main thread. */
    private static boolean backgroundWork() {
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            if (thread.getKey() == Looper.getMainLooper().getThread()) continue;
            for (StackTraceElement frame : thread.getValue()) {
                if (frame.getClassName().startsWith("lib.") || frame.getClassName().startsWith("unnamed.")) return true;
            }
        }
        return !(Boolean) ReflectionHelpers.callInstanceMethod(kotlinx.coroutines.DefaultExecutor.INSTANCE, "isEmpty");
    }

    /** Whether a shown view is still loading its picture (its image loader's request has not ended). */
    private boolean loadingPictures() {
        List<View> loading = new ArrayList<>();
        for (View root : roots()) {
            collect(root, v -> {
                Object request = v.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
                return request instanceof Request && ((Request) request).isRunning();
            }, loading);
        }
        return !loading.isEmpty();
    }

    /** The system kills the app's process: its screens and services end, its receivers stop listening. */
    private void kill() {
        for (ServiceController<? extends Service> service : services.values()) service.destroy();
        services.clear();
        while (!stack.isEmpty()) destroy(stack.remove(stack.size() - 1));
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            if (!manifestReceivers.contains(w.broadcastReceiver)) app.unregisterReceiver(w.broadcastReceiver);
        }
        // What the process still had to run on its main thread dies with it; the display's frame clock goes on.
        List<Handler> targets = new ArrayList<>();
        Message m = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages");
        for (; m != null; m = ReflectionHelpers.getField(m, "next")) {
            if (m.getTarget() != null && !m.getTarget().getClass().getName().startsWith("android.view.Choreographer")) targets.add(m.getTarget());
        }
        for (Handler target : targets) target.removeCallbacksAndMessages(null);
        System.out.println("(the app's process was killed" + (targets.isEmpty() ? "" : "; " + targets.size() + " pending main-thread messages dropped") + ")");
    }

    /** A push message arrives for the app's messaging service ("push:key=value:..." gives its data). */
    @SuppressWarnings("unchecked")
    private void push(String[] parts) throws Exception {
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentServices(event, 0);
        if (found.isEmpty()) throw new IllegalStateException("No messaging service in the manifest");
        Class<? extends FirebaseMessagingService> cls =
                (Class<? extends FirebaseMessagingService>) Class.forName(found.get(0).serviceInfo.name);
        RemoteMessage.Builder message = new RemoteMessage.Builder("push@fcm.googleapis.com");
        for (int i = 1; i < parts.length; i++) {
            String[] kv = parts[i].split("=", 2);
            message.addData(kv[0], decode(kv[1]));
        }
        ServiceController<? extends FirebaseMessagingService> service = Robolectric.buildService(cls, event).create();
        service.get().onMessageReceived(message.build());
        service.destroy();
    }

    /** Each enqueued (unfinished) WorkManager job runs once now, on a worker thread, as its scheduler would. */
    private void work() throws Exception {
        WorkManagerImpl manager = WorkManagerImpl.getInstance(app);
        Executors.newSingleThreadExecutor().submit(() -> {
            for (String id : manager.getWorkDatabase().workSpecDao().getAllUnfinishedWork()) {
                WorkSpec spec = manager.getWorkDatabase().workSpecDao().getWorkSpec(id);
                WorkerParameters parameters = new WorkerParameters(UUID.fromString(id), spec.input, Collections.emptyList(),
                        new WorkerParameters.RuntimeExtras(), 0, Runnable::run, manager.getWorkTaskExecutor(),
                        manager.getConfiguration().getWorkerFactory(), null, null);
                ListenableWorker worker = manager.getConfiguration().getWorkerFactory()
                        .createWorkerWithDefaultFallback(app, spec.workerClassName, parameters);
                System.out.println("(work " + spec.workerClassName + ": " + worker.startWork().get() + ")");
            }
            return null;
        }).get();
    }

    private void keyguard(boolean locked) {
        ShadowKeyguardManager keyguard = shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE));
        keyguard.setKeyguardLocked(locked);
        keyguard.setIsDeviceLocked(locked);
        keyguard.setinRestrictedInputMode(locked);
        if (!locked) app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
    }

    /**
     * Another app or the system opens a screen: "open:CLASS:key=value:..." (7 an int, true a boolean,
     * @layout/NAME a resource's id, 'x' text). Only an exported screen, or one that no other file of
     * the app's code names (a screen for another part of the program to open), can be opened so.
     */
    private void open(String[] parts) throws Exception {
        String name = parts[1].startsWith(".") ? app.getPackageName() + parts[1] : parts[1];
        Intent intent = new Intent().setClassName(app, name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityInfo info;
        try {
            info = app.getPackageManager().getActivityInfo(intent.getComponent(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("The app has no screen " + name + " (its manifest declares none)");
        }
        String simple = name.substring(name.lastIndexOf('.') + 1);
        if (!info.exported && namedByApp(simple)) {
            throw new IllegalStateException(simple + " is not exported and the app's own code opens it: no other app or the system can");
        }
        for (int i = 2; i < parts.length; i++) {
            String[] kv = parts[i].split("=", 2);
            String value = decode(kv[1]);
            if (value.matches("-?[0-9]+")) intent.putExtra(kv[0], Integer.parseInt(value));
            else if (value.matches("@[a-z]+/\\w+")) intent.putExtra(kv[0], app.getResources().getIdentifier(value.substring(1), null, app.getPackageName()));
            else if (value.equals("true") || value.equals("false")) intent.putExtra(kv[0], Boolean.parseBoolean(value));
            else intent.putExtra(kv[0], value.replaceAll("^'(.*)'$", "$1"));
        }
        systemStart = true;
        app.startActivity(intent);
    }

    /** Whether a file of the app's code other than the class's own (CLASS or CLASS_) names the class. */
    private static boolean namedByApp(String simple) throws Exception {
        String own = simple.replaceAll("_$", "");
        Pattern word = Pattern.compile("\\b" + Pattern.quote(simple) + "\\b");
        try (Stream<Path> files = Files.walk(new File(System.getProperty("basedir", "."), "src/main/java").toPath())) {
            for (Path file : (Iterable<Path>) files::iterator) {
                String fileName = file.getFileName().toString();
                if (!fileName.matches(".*\\.(kt|java)")) continue;
                if (!fileName.replaceAll("\\.(kt|java)$", "").replaceAll("_$", "").equals(own) && word.matcher(Files.readString(file)).find()) return true;
            }
        }
        return false;
    }

    /** The user taps notification ID: its content, the view VIEWID of its layout, or "full" for its full-screen intent. */
    private void notificationTap(int id, String target) throws Exception {
        Notification notification = null;
        for (StatusBarNotification active : notifications().getActiveNotifications()) {
            if (active.getId() == id) notification = active.getNotification();
        }
        if (notification == null) throw new IllegalStateException("No notification " + id);
        PendingIntent intent;
        if ("full".equals(target)) {
            intent = notification.fullScreenIntent;
        } else if (target == null && notification.contentIntent != null) {
            intent = notification.contentIntent;
        } else {
            PendingIntent[] clicked = new PendingIntent[1];
            RemoteViews.InteractionHandler handler = (view, pending, response) -> {
                clicked[0] = pending;
                return true;
            };
            for (RemoteViews views : new RemoteViews[] {notification.bigContentView, notification.contentView}) {
                if (views == null || clicked[0] != null) continue;
                View root = views.apply(app, new FrameLayout(app), handler);
                View tapped = target == null ? root : root.findViewById(id(target));
                if (tapped != null) tapped.performClick();
            }
            intent = clicked[0];
        }
        if (intent == null) throw new IllegalStateException("Nothing to tap in notification " + id);
        systemStart = true;
        intent.send();
        if ((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0) notifications().cancel(id);
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Time passes on the main thread; while a view animates, the display draws a frame every 16 ms, as on a phone. */
    private void idle(long millis) {
        for (long left = millis; left > 0; left -= 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(16, left)));
            for (View root : roots()) {
                List<View> animated = new ArrayList<>();
                collect(root, v -> v.getAnimation() != null && !v.getAnimation().hasEnded(), animated);
                if (!animated.isEmpty() && root.getWidth() > 0 && root.getHeight() > 0) draw(root);
            }
        }
    }

    /** Runs what is due, then starts what the app asked to start, until nothing is left. */
    private void settle() throws Exception {
        long deadline = System.currentTimeMillis() + REAL_WAIT.toMillis();
        for (int round = 0; round < 50; round++) {
            idle(500);
            // The display's frame: each shown view moves its scroll on (a pager settles on its page).
            List<View> shown = new ArrayList<>();
            for (View root : roots()) collect(root, v -> true, shown);
            for (View v : shown) v.computeScroll();
            boolean changed = false;
            Intent next;
            // The host hands the starts back newest first; they open in the order the app made them,
            // each from the screen on top before them, and the screens started open theirs in turn.
            for (List<Intent> starts = new ArrayList<>(); ; starts.clear()) {
                while ((next = shadowOf(app).getNextStartedActivity()) != null) starts.add(0, next);
                if (starts.isEmpty()) break;
                Activity caller = top();
                for (Intent start : starts) startActivity(start, caller);
                changed = true;
            }
            while ((next = shadowOf(app).getNextStartedService()) != null) {
                startService(next);
                changed = true;
            }
            while ((next = shadowOf(app).getNextStoppedService()) != null) {
                stopService(next.getComponent() == null ? null : Class.forName(next.getComponent().getClassName()));
                changed = true;
            }
            for (Class<?> cls : new ArrayList<>(services.keySet())) {
                if (shadowOf(services.get(cls).get()).isStoppedBySelf()) {
                    stopService(cls);
                    changed = true;
                }
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    finished(i);
                    changed = true;
                }
            }
            // As a user looking at the screen: the pictures that shown views load arrive and are shown, and
            // the app's other threads end the work the step started and hand back what they have.
            if (!changed && round > 2 && !passRealTime(deadline - System.currentTimeMillis(), () -> loadingPictures() || backgroundWork())) break;
            Thread.sleep(50);
        }
        systemStart = false;
    }

    /**
     * Screen i finished: it ends; when it was on top, the one below comes back. The screen that opened
     * it gets its result when that screen is next on top.
     */
    private void finished(int i) {
        ActivityController<? extends Activity> done = stack.remove(i);
        Activity activity = done.get();
        Object[] caller = callers.remove(activity);
        if (caller != null) results.add(new Object[] {caller[0], caller[1], shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent()});
        end(done);
        if (i < stack.size() || stack.isEmpty()) return;
        ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
        if (stopped.remove(below.get())) below.restart();
        for (Object[] result : new ArrayList<>(results)) {
            if (result[0] != below.get()) continue;
            results.remove(result);
            try {
                shadowOf(below.get()).receiveResult((Intent) result[1], (Integer) result[2], (Intent) result[3]);
            } catch (RuntimeException notForResult) {
                // started without a result: nothing to hand back
            }
        }
        below.resume();
    }

    private void stopService(Class<?> cls) {
        ServiceController<? extends Service> service = services.remove(cls);
        if (service != null) service.destroy();
    }

    private void startActivity(Intent intent, Activity caller) throws Exception {
        ComponentName component = intent.getComponent() != null ? intent.getComponent()
                : intent.resolveActivity(app.getPackageManager());
        if (component == null || !component.getPackageName().equals(app.getPackageName())) {
            if (Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(intent.getAction()) && top() != null) {
                // The system's settings screen covers the opener while the user allows (or denies) the app
                // to show over other apps; back from it, the opener restarts, gets the result and resumes.
                ActivityController<? extends Activity> opener = stack.get(stack.size() - 1);
                if (!stopped.remove(opener.get())) opener.pause().stop();
                System.out.println("(system settings: display over other apps " + (allowOverlay ? "allowed" : "denied") + ")");
                if (allowOverlay) ShadowSettings.setCanDrawOverlays(true);
                opener.restart();
                shadowOf(opener.get()).receiveResult(intent, allowOverlay ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
                if (!opener.get().isFinishing()) opener.resume();
                return;
            }
            System.out.println("(outside the app: " + intent + outsideText(intent) + ")");
            return;
        }
        if (!systemStart && (top() == null || stopped.contains(top())) && !Settings.canDrawOverlays(app)) {
            // Android 10+: an app with no screen in front and no overlay permission may not start one.
            System.out.println("(the system blocked a start from the background: " + component.getShortClassName() + ")");
            return;
        }
        ActivityInfo info;
        try {
            info = app.getPackageManager().getActivityInfo(component, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            System.out.println("(not started, the manifest does not declare " + component.getClassName() + ")");
            return;
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(component.getClassName());
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) destroy(stack.remove(stack.size() - 1));
        }
        boolean reuse = info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
                || info.launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE
                || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
        for (int i = stack.size() - 1; reuse && i >= 0; i--) {
            if (stack.get(i).get().getClass() == cls && !stack.get(i).get().isFinishing()) {
                while (stack.size() > i + 1) destroy(stack.remove(stack.size() - 1));
                ActivityController<? extends Activity> found = stack.get(i);
                if (info.launchMode == ActivityInfo.LAUNCH_MULTIPLE) {
                    destroy(stack.remove(i));
                    break;
                }
                if (stopped.remove(found.get())) found.restart();
                else found.pause();
                found.newIntent(intent).resume();
                return;
            }
        }
        Activity below = top();
        if (below != null && !below.isFinishing() && !stopped.contains(below)) {
            stack.get(stack.size() - 1).pause().stop();
            stopped.add(below);
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        stack.add(controller);
        if (caller != null) callers.put(controller.get(), new Object[] {caller, intent});
        try {
            controller.setup();
        } catch (RuntimeException crash) {
            System.out.println("(the app crashed in " + cls.getSimpleName() + ": " + crash + ")");
            stack.remove(controller);
            callers.remove(controller.get());
            if (stopped.remove(below)) stack.get(stack.size() - 1).restart().resume();
        }
    }

    /** The text handed to another app, or to a chooser for it. */
    private static String outsideText(Intent intent) {
        Intent inner = Intent.ACTION_CHOOSER.equals(intent.getAction()) ? intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
        CharSequence text = inner == null ? null : inner.getCharSequenceExtra(Intent.EXTRA_TEXT);
        return text == null ? "" : "; text: " + text;
    }

    private void destroy(ActivityController<? extends Activity> controller) {
        Activity activity = controller.get();
        callers.remove(activity);
        results.removeIf(result -> result[0] == activity);
        if (!activity.isDestroyed()) {
            activity.finish();
            end(controller);
        }
    }

    private void end(ActivityController<? extends Activity> controller) {
        if (!stopped.remove(controller.get())) controller.pause().stop();
        controller.destroy();
    }

    /** A running service gets the new start command; the first start creates it. */
    @SuppressWarnings("unchecked")
    private void startService(Intent intent) throws Exception {
        if (intent.getComponent() == null) return;
        Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
        ServiceController<? extends Service> service = services.get(cls);
        if (service == null) {
            service = Robolectric.buildService(cls, intent).create();
            services.put(cls, service);
        }
        service.withIntent(intent).startCommand(0, services.size());
    }

    private Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The windows shown: the top screen's, then each dialog or popup that is not over a screen below it. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        Activity top = top();
        if (top == null || stopped.contains(top)) return roots;
        roots.add(top.getWindow().getDecorView());
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            Activity owner = activityOf(window.getContext());
            boolean screen = false;
            for (ActivityController<? extends Activity> c : stack) screen |= c.get().getWindow().getDecorView() == window;
            if (!screen && window.isShown() && (owner == null || owner == top)) roots.add(window);
        }
        return roots;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private interface Match {
        boolean test(View view);
    }

    /** The views under root (itself shown) that are visible and match, in tree order. */
    private static void collect(View view, Match match, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (match.test(view)) found.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), match, found);
        }
    }

    /** A frame of the window, drawn at the present time (the views' animations move on with it). */
    private static Bitmap draw(View root) {
        ReflectionHelpers.setField(ReflectionHelpers.getField(root, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The texts under root; of a window, only those with an area on the screen. */
    private static List<String> texts(View root, boolean window) {
        List<View> views = new ArrayList<>();
        collect(root, v -> v instanceof TextView && ((TextView) v).getText().toString().trim().length() > 0
                && (!window || onScreen(v)), views);
        List<String> texts = new ArrayList<>();
        for (View v : views) texts.add(((TextView) v).getText().toString().trim());
        return texts;
    }

    private void show(String label) throws Exception {
        step++;
        Activity top = top();
        String name = top == null ? "none" : top.getClass().getSimpleName() + (stopped.contains(top) ? " (in the background)" : "");
        System.out.println("== " + step + " after '" + label + "': " + name);
        File dir = new File("target/screens");
        dir.mkdirs();
        int part = 0;
        for (View root : roots()) {
            for (String text : texts(root, true)) System.out.println("   " + text);
            if (root.getWidth() > 0 && root.getHeight() > 0) {
                Bitmap bitmap = draw(root);
                String file = String.format("%02d-%s%s.png", step, name, part == 0 ? "" : "-dialog" + (part > 1 ? part : ""));
                part++;
                try (FileOutputStream out = new FileOutputStream(new File(dir, file))) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("   [" + dir + "/" + file + "]");
            }
        }
        List<String> now = new ArrayList<>();
        for (StatusBarNotification active : notifications().getActiveNotifications()) {
            Notification n = active.getNotification();
            List<String> texts = new ArrayList<>();
            for (String key : new String[] {Notification.EXTRA_TITLE, Notification.EXTRA_TEXT}) {
                CharSequence text = n.extras.getCharSequence(key);
                if (text != null) texts.add(text.toString());
            }
            if (n.contentView != null) texts.addAll(texts(n.contentView.apply(app, new FrameLayout(app)), false));
            now.add("(notification " + active.getId() + ": " + String.join(" | ", texts) + ")");
        }
        if (!now.equals(posted)) {
            posted = now;
            System.out.println(now.isEmpty() ? "   (no notifications)" : "   " + String.join("\n   ", now));
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("   (toast: " + ShadowToast.getTextOfLatestToast() + ")");
        }
        ClipData clip = ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        String copied = clip == null || clip.getItemCount() == 0 ? null : String.valueOf(clip.getItemAt(0).getText());
        if (!Objects.equals(copied, clipboard)) {
            clipboard = copied;
            System.out.println("   (clipboard: " + copied + ")");
        }
    }
}
