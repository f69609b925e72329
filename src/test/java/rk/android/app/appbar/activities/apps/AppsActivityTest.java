/*
 * Tests the app picker under Robolectric, from the bar editor's add button to the saved bar.
 * installApp registers fake launcher apps with the shadow package manager, and startPicker opens
 * the picker and uses waitFor to pump the main looper until the list has loaded. tick and search
 * then drive the rows and the search box the way a user would. The main test hands the picker's
 * result back to the editor and polls storage until the bar is written. The other tests cover a
 * search with no match, adding with nothing ticked, and a background set on the search view by its
 * layout.
 */
package rk.android.app.appbar.activities.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import rk.android.app.appbar.R;
import rk.android.app.appbar.activities.appbar.app.AddAppActivity;
import rk.android.app.appbar.database.SerializationTools;
import rk.android.app.appbar.database.ShortcutBar;
import rk.android.app.appbar.util.Shortcuts;
import rk.android.app.appbar.views.SearchView;

@RunWith(RobolectricTestRunner.class)
public class AppsActivityTest {

    /** Installs an app with a launcher activity, as a launcher would list it. */
    public static void installApp(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // nonLocalizedLabel gives the app a label without any resources, and that label is what
        // the rows show and what tick matches on.
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        // Uses the platform's default icon so each row has a drawable to show, which addApps
        // asserts.
        info.applicationInfo.icon = android.R.drawable.sym_def_app_icon;
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(context.getPackageManager()).installPackage(info);
        // The MAIN/LAUNCHER filter added to this activity below is what makes the package show up
        // in a launcher query; installing the package alone does not.
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        try {
            // This call declares a checked exception, so it is wrapped as unchecked and callers
            // need no throws clause.
            shadowOf(context.getPackageManager()).addIntentFilterForActivity(main, filter);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Runs the main looper until the condition holds (background tasks post back to it). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls for up to 500 rounds of 10 ms, about five seconds. The sleep gives background work
        // time to finish, and idle runs whatever that work posted back to the main looper.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If the time runs out with the condition still false, this fails the test instead of
        // letting it continue on a half-loaded screen.
        assertTrue(condition.getAsBoolean());
    }

    // The three apps below plus this app's own launcher entry.
    static AppsActivity startPicker(Intent intent) throws InterruptedException {
        AppsActivity activity = Robolectric.buildActivity(AppsActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.list);
        // The test also waits on the child count because tick and the assertions read the laid-out
        // child views, not adapter items, and rows appear only after layout.
        waitFor(() -> list.getAdapter().getItemCount() == 4 && list.getChildCount() == 4);
        return activity;
    }

    /**
     * The picker shows the tick count in the toolbar title, e.g. "<add_apps> (2)", so tests read
     * the count from here.
     */
    static String title(Activity activity) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString();
    }

    static void tick(Activity activity, String label) {
        // Idles first so pending adapter and layout work lands before the rows are scanned. A
        // label that is not on screen is skipped silently, and every visible row with that label
        // is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.text_app_name)).getText().toString().equals(label)) {
                row.findViewById(R.id.checkbox_select).performClick();
            }
        }
    }

    static void search(AppsActivity activity, String text) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Opens the search through the menu action, as a tap on the toolbar item would, so that
        // search_edit is shown before text goes into it.
        toolbar.getMenu().performIdentifierAction(R.id.action_search, 0);
        ((EditText) activity.findViewById(R.id.search_edit)).setText(text);
    }

    // Job 21 (the bar already holds Beta): add_app -> picker lists apps, search filters, ticks count in title, add appends and saves.
    @Test
    public void addApps() throws Exception {
        installApp("com.example.zeta", "Zeta");
        installApp("com.example.alpha", "Alpha");
        installApp("com.example.beta", "Beta");
        Context context = RuntimeEnvironment.getApplication();
        ShortcutBar bar = new ShortcutBar();
        // The bar starts with Beta at index 0, so the saved order below shows whether new apps are
        // appended after it.
        bar.shortcuts.add(Shortcuts.getAppShortcut(context, "com.example.beta", 0));
        // The bar is saved first because the editor loads it by its UUID from the intent extra.
        SerializationTools.serializeData(context, bar);

        AddAppActivity editor = Robolectric.buildActivity(AddAppActivity.class,
                new Intent(context, AddAppActivity.class).putExtra("extra.shortcut.bar.id", bar.getUUIDIdentifier()))
                .setup().get();
        editor.findViewById(R.id.add_app).performClick();
        // The request intent is captured so it can start the picker and later carry the picker's
        // result back to the editor.
        Intent started = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(AppsActivity.class.getName(), started.getComponent().getClassName());

        AppsActivity picker = startPicker(started);
        RecyclerView list = picker.findViewById(R.id.list);
        // Zeta was installed first but Alpha is the first row, so rows are not in install order.
        assertEquals("Alpha", ((TextView) list.getChildAt(0).findViewById(R.id.text_app_name)).getText().toString());
        assertNotNull(((ImageView) list.getChildAt(0).findViewById(R.id.image_app)).getDrawable());

        String name = picker.getString(R.string.add_apps);
        // The upper-case "ZET" still matches "Zeta", which the single-item wait below relies on.
        search(picker, "ZET");
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // A finger tap on the result's checkbox ticks it, and the search stays open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View box = list.getChildAt(0).findViewById(R.id.checkbox_select);
        int[] at = new int[2];
        box.getLocationInWindow(at);
        // Takes the centre of the checkbox in window coordinates, because the touch events go to
        // the decor view, which uses those coordinates.
        float x = at[0] + box.getWidth() / 2f, y = at[1] + box.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Sends a real down/up pair through the window instead of calling performClick, so the
        // touch path taken while the search is open is exercised.
        picker.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        picker.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(name + " (1)", title(picker));
        assertEquals("ZET", ((EditText) picker.findViewById(R.id.search_edit)).getText().toString());
        assertEquals(View.VISIBLE, picker.findViewById(R.id.search_layout).getVisibility());
        // With the search open, the first back press only closes the search and does not finish
        // the picker.
        picker.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        picker.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(picker.isFinishing());
        assertEquals(View.GONE, picker.findViewById(R.id.search_layout).getVisibility());
        // Closing the search restores the full list of four rows.
        waitFor(() -> list.getAdapter().getItemCount() == 4 && list.getChildCount() == 4);

        // The counts go Zeta (1), then Beta (2), then Alpha (3); ticking Beta again unticks it
        // (2). Beta is offered even though the bar already holds it.
        tick(picker, "Beta");
        tick(picker, "Alpha");
        assertEquals(name + " (3)", title(picker));
        tick(picker, "Beta");
        assertEquals(name + " (2)", title(picker));
        picker.findViewById(R.id.button_add).performClick();
        // The add button returns the result and finishes the picker.
        assertTrue(picker.isFinishing());

        // Passes the picker's result code and intent back to the editor as the system would.
        shadowOf(editor).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The save can finish after this call returns, so storage is polled until the bar holds
        // three shortcuts.
        waitFor(() -> {
            ShortcutBar written = SerializationTools.getSerializedData(context, bar.getUUIDIdentifier());
            return written != null && written.shortcuts.size() == 3;
        });
        ShortcutBar saved = SerializationTools.getSerializedData(context, bar.getUUIDIdentifier());
        // The existing Beta stays first and the new apps follow in tick order (Zeta, then Alpha),
        // not in list order.
        assertEquals("Beta", saved.shortcuts.get(0).name);
        assertEquals("Zeta", saved.shortcuts.get(1).name);
        assertEquals("Alpha", saved.shortcuts.get(2).name);
    }

    // Job 21 error paths: a search with no match shows rl_empty; add with nothing ticked -> toast.
    @Test
    public void noMatchAndNothingTicked() throws Exception {
        installApp("com.example.zeta", "Zeta");
        installApp("com.example.alpha", "Alpha");
        installApp("com.example.beta", "Beta");
        AppsActivity picker = startPicker(new Intent(RuntimeEnvironment.getApplication(), AppsActivity.class));
        RecyclerView list = picker.findViewById(R.id.list);

        search(picker, "nothing");
        // A search that matches nothing empties the adapter, and the rl_empty view is shown in the
        // list's place.
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, picker.findViewById(R.id.rl_empty).getVisibility());

        picker.findViewById(R.id.button_add).performClick();
        // Adding with no app ticked shows the add_apps_error toast and keeps the picker open.
        assertEquals(picker.getString(R.string.add_apps_error), ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());
    }

    // A layout that gives the search view android:background inflates, and the view shows it.
    @Test
    public void searchViewWithLayoutBackground() {
        AppsActivity picker = Robolectric.buildActivity(AppsActivity.class).setup().get();
        // Builds the search view from an attribute set that has only a background colour, as a
        // layout would inflate it.
        SearchView view = new SearchView(picker, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.background, "#FF00FF00").build());
        // The colour must come back as a ColorDrawable with the same ARGB value, so the view keeps
        // the layout's background.
        assertEquals(0xFF00FF00, ((ColorDrawable) view.getBackground()).getColor());
    }
}
