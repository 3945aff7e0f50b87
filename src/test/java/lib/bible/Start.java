package lib.bible;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

/**
 * The app's start on its host here, Robolectric: does what a phone's launcher and its user do.
 * It starts the launcher activity, follows every activity and service the app starts as the
 * system would (the system settings screen for "display over other apps" allows it), then
 * performs each of -Dtaps=a,b,... on the screen shown: a view id name is
 * tapped, "back" presses Back, "slide:ID:F" drags the first child of view ID to fraction F of its
 * width, and any other word with a dot (an action such as android.intent.action.SCREEN_OFF) is
 * broadcast. After each step it prints the visible texts and writes target/screens/NN-Name.png.
 * Not a test: the default test run skips it; run it with mvn -q test -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
    private Application app;
    private int step;

    @Test
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            System.out.println("No launcher activity in the manifest.");
            return;
        }
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(launch);
        settle();
        show("start");
        String taps = System.getProperty("taps", "");
        for (String tap : taps.split(",")) {
            if (!tap.trim().isEmpty()) {
                perform(tap.trim());
                settle();
                show(tap.trim());
            }
        }
    }

    private void perform(String tap) {
        Activity top = top();
        if (tap.equals("back")) {
            if (top != null) top.onBackPressed();
        } else if (tap.startsWith("slide:")) {
            String[] parts = tap.split(":");
            slide(find(parts[1]), Float.parseFloat(parts[2]));
        } else if (tap.contains(".")) {
            app.sendBroadcast(new Intent(tap));
        } else {
            View view = find(tap);
            if (view == null) throw new IllegalStateException("No view '" + tap + "' on the screen");
            view.performClick();
        }
    }

    private void slide(View container, float fraction) {
        if (container == null) throw new IllegalStateException("No view to slide");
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

    /** Runs what is due, then starts what the app asked to start, until nothing is left. */
    private void settle() throws Exception {
        for (int round = 0; round < 50; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            boolean changed = false;
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                startActivity(next);
                changed = true;
            }
            while ((next = shadowOf(app).getNextStartedService()) != null) {
                startService(next);
                changed = true;
            }
            Activity top = top();
            if (top != null && top.isFinishing()) {
                ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
                done.pause().stop().destroy();
                if (!stack.isEmpty()) stack.get(stack.size() - 1).restart().resume();
                changed = true;
            }
            if (!changed && round > 2) return;
            Thread.sleep(50);
        }
    }

    private void startActivity(Intent intent) throws Exception {
        ComponentName component = intent.getComponent() != null ? intent.getComponent()
                : intent.resolveActivity(app.getPackageManager());
        if (component == null || !component.getPackageName().equals(app.getPackageName())) {
            if (Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(intent.getAction()) && top() != null) {
                // The system's settings screen: the user allows the app to show over other apps.
                System.out.println("(system settings: display over other apps allowed)");
                ShadowSettings.setCanDrawOverlays(true);
                shadowOf(top()).receiveResult(intent, Activity.RESULT_OK, null);
                return;
            }
            System.out.println("(outside the app: " + intent + ")");
            return;
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(component.getClassName());
        ActivityInfo info = app.getPackageManager().getActivityInfo(component, PackageManager.GET_META_DATA);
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
                found.pause().newIntent(intent).resume();
                return;
            }
        }
        if (!stack.isEmpty()) {
            Activity below = top();
            if (below != null && !below.isFinishing()) stack.get(stack.size() - 1).pause().stop();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        stack.add(controller);
        controller.setup();
    }

    private void destroy(ActivityController<? extends Activity> controller) {
        Activity activity = controller.get();
        if (!activity.isDestroyed()) {
            activity.finish();
            controller.pause().stop().destroy();
        }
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

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        Activity top = top();
        if (top != null) roots.add(top.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) roots.add(dialog.getWindow().getDecorView());
        return roots;
    }

    private View find(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0 && id != 0; i--) {
            View view = findShown(roots.get(i), id);
            if (view != null) return view;
        }
        return null;
    }

    private View findShown(View view, int id) {
        if (view.getId() == id && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findShown(group.getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void show(String label) throws Exception {
        step++;
        Activity top = top();
        String name = top == null ? "none" : top.getClass().getSimpleName();
        System.out.println("== " + step + " after '" + label + "': " + name);
        File dir = new File("target/screens");
        dir.mkdirs();
        int part = 0;
        for (View root : roots()) {
            List<String> texts = new ArrayList<>();
            collect(root, texts);
            for (String text : texts) System.out.println("   " + text);
            if (root.getWidth() > 0 && root.getHeight() > 0) {
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                String file = String.format("%02d-%s%s.png", step, name, part++ == 0 ? "" : "-dialog");
                try (FileOutputStream out = new FileOutputStream(new File(dir, file))) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("   [" + dir + "/" + file + "]");
            }
        }
    }

    private void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) texts.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
