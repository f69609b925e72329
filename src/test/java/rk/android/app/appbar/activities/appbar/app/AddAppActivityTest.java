/*
 * Robolectric tests for AddAppActivity, run against a bar of three installed apps that setUp saves
 * first. The helpers open the activity for that bar, read the names in the saved file and the
 * titles in the grid, and pick items from an icon's popup menu. Saves finish in the background, so
 * each test polls with waitFor until the saved file reaches the expected size or order. Each test
 * then checks both the saved bar and what the grid shows.
 */
package rk.android.app.appbar.activities.appbar.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static rk.android.app.appbar.activities.apps.AppsActivityTest.installApp;
import static rk.android.app.appbar.activities.apps.AppsActivityTest.waitFor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import rk.android.app.appbar.R;
import rk.android.app.appbar.database.SerializationTools;
import rk.android.app.appbar.database.Shortcut;
import rk.android.app.appbar.database.ShortcutBar;
import rk.android.app.appbar.util.Shortcuts;
import rk.android.app.appbar.util.Utils;

@RunWith(RobolectricTestRunner.class)
public class AddAppActivityTest {
    /**
     * The Robolectric application context, shared by installApp, Shortcuts and SerializationTools.
     */
    Context context = RuntimeEnvironment.getApplication();
    /**
     * setUp fills this bar with Alpha, Beta and Gamma at positions 0, 1 and 2. Its UUID names the
     * saved file and is also passed to the activity.
     */
    ShortcutBar bar = new ShortcutBar();

    @Before
    public void setUp() {
        // These labels become the shortcut names that the tests later read back, such as Beta and
        // Gamma in iconPopup.
        installApp("com.example.alpha", "Alpha");
        installApp("com.example.beta", "Beta");
        installApp("com.example.gamma", "Gamma");
        bar.shortcuts.add(Shortcuts.getAppShortcut(context, "com.example.alpha", 0));
        bar.shortcuts.add(Shortcuts.getAppShortcut(context, "com.example.beta", 1));
        bar.shortcuts.add(Shortcuts.getAppShortcut(context, "com.example.gamma", 2));
        // The bar is written before any test opens the activity, so the activity can find it by
        // UUID.
        SerializationTools.serializeData(context, bar);
    }

    AddAppActivity open() {
        // setup() takes the activity through create, start and resume. The bar's UUID is passed
        // under the extra key extra.shortcut.bar.id.
        AddAppActivity activity = Robolectric.buildActivity(AddAppActivity.class, new Intent(context, AddAppActivity.class)
                .putExtra("extra.shortcut.bar.id", bar.getUUIDIdentifier())).setup().get();
        // Runs posted main-thread work, such as the grid's first layout, so that callers find its
        // children.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Names in the saved bar; empty while a background save is still writing the file. */
    List<String> saved() {
        List<String> names = new ArrayList<>();
        ShortcutBar saved = SerializationTools.getSerializedData(context, bar.getUUIDIdentifier());
        for (Shortcut shortcut : saved == null ? new ArrayList<Shortcut>() : saved.shortcuts) {
            names.add(shortcut.name);
        }
        return names;
    }

    /**
     * Counts only attached grid children, so it reports the icons laid out on screen.
     */
    List<String> shown(Activity activity) {
        // Idling first lets pending adapter changes reach the layout before the titles are read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = activity.findViewById(R.id.grid);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return names;
    }

    /** Taps the icon at index and picks the popup item. */
    void popup(Activity activity, int index, int item) {
        RecyclerView grid = activity.findViewById(R.id.grid);
        // The click opens the icon's popup, and ShadowPopupMenu keeps a reference to the latest
        // one shown.
        grid.getChildAt(index).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Runs the chosen item's handler as if the user had tapped it.
        menu.getMenu().performIdentifierAction(item, 0);
    }

    // Job 22: add_shortcut -> the shortcut maker's CREATE_SHORTCUT result becomes a saved icon.
    // Native graphics decode resources as a device does: an XML icon gives no bitmap.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void addShortcut() throws Exception {
        // With this package installed, add_shortcut has an app to target.
        installApp("rk.android.app.shortcutmaker", "Shortcut Maker");
        AddAppActivity activity = open();
        activity.findViewById(R.id.add_shortcut).performClick();
        // The request must name the maker's package, as the next two asserts check.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_SHORTCUT, started.getAction());
        assertEquals("rk.android.app.shortcutmaker", started.getPackage());

        // Any bitmap works here. The check compares its encoding by Utils.getIconString with the
        // saved iconString.
        Bitmap icon = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        Intent result = new Intent()
                .putExtra(Intent.EXTRA_SHORTCUT_INTENT, context.getPackageManager().getLaunchIntentForPackage("com.example.beta"))
                .putExtra(Intent.EXTRA_SHORTCUT_NAME, "Beta inbox")
                .putExtra(Intent.EXTRA_SHORTCUT_ICON, icon);
        // Delivers the result to onActivityResult with the request code of the started intent.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, result);
        // The new shortcut is appended after the three from setUp, so it sits at index 3.
        waitFor(() -> saved().size() == 4);
        Shortcut shortcut = SerializationTools.getSerializedData(context, bar.getUUIDIdentifier()).shortcuts.get(3);
        assertEquals("Beta inbox", shortcut.name);
        assertTrue(shortcut.isShortcut);
        assertEquals("com.example.beta", shortcut.packageName);
        assertEquals(Utils.getIconString(icon), shortcut.iconString);
        assertEquals("Beta inbox", shown(activity).get(3));

        // A result with no icon at all gets the app's own launcher icon.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, new Intent()
                .putExtra(Intent.EXTRA_SHORTCUT_INTENT, context.getPackageManager().getLaunchIntentForPackage("com.example.beta"))
                .putExtra(Intent.EXTRA_SHORTCUT_NAME, "Beta plain"));
        // The no-icon result becomes the fifth entry.
        waitFor(() -> saved().size() == 5);
        assertNotNull(SerializationTools.getSerializedData(context, bar.getUUIDIdentifier()).shortcuts.get(4).iconString);

        // A shortcut whose target no installed app handles belongs to this app.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, new Intent()
                .putExtra(Intent.EXTRA_SHORTCUT_INTENT, new Intent("com.example.GONE"))
                .putExtra(Intent.EXTRA_SHORTCUT_NAME, "Gone"));
        // The sixth entry should take this app's own package, because no installed app resolves
        // com.example.GONE.
        waitFor(() -> saved().size() == 6);
        assertEquals("rk.android.app.appbar", SerializationTools.getSerializedData(context, bar.getUUIDIdentifier()).shortcuts.get(5).packageName);
    }

    // Job 22/23 error path: without the shortcut maker, add_shortcut and edit icon show its dialog.
    @Test
    public void shortcutMakerMissing() {
        // As on a device, starting an intent that no installed app handles throws.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With activity checks on, starting the maker fails, and the activity shows its info
        // dialog instead of a started intent.
        AddAppActivity activity = open();
        activity.findViewById(R.id.add_shortcut).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.shortcut_info),
                ((TextView) dialog.findViewById(R.id.alertInfo)).getText().toString());
        dialog.dismiss();

        popup(activity, 0, R.id.action_edit);
        // Comparing by reference shows that the edit action opened a new dialog, not the one
        // dismissed above.
        assertTrue(ShadowDialog.getLatestDialog() != dialog);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.alertInfo).isShown());
        // Neither attempt left a started activity behind.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    // Job 23: icon popup -> edit icon (EDIT_ICON result saved), edit label (name dialog), remove.
    @Test
    public void iconPopup() throws Exception {
        installApp("rk.android.app.shortcutmaker", "Shortcut Maker");
        AddAppActivity activity = open();
        // Labels in the bar's colour (white by default) stand on the preview's ground, not the white screen.
        int ground = ((GradientDrawable) activity.findViewById(R.id.preview).getBackground()).getColor().getDefaultColor();
        RecyclerView grid = activity.findViewById(R.id.grid);
        int label = ((TextView) grid.getChildAt(0).findViewById(R.id.title)).getCurrentTextColor();
        // calculateContrast returns a ratio from 1 to 21, so a value above 2 means the label stays
        // readable on that ground.
        assertTrue(ColorUtils.calculateContrast(label, ground) > 2);
        popup(activity, 1, R.id.action_edit);
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Index 1 is Beta, so the request carries com.example.beta as icon.package.
        assertEquals("shortcutmaker.intent.action.EDIT_ICON", started.getAction());
        assertEquals("com.example.beta", started.getStringExtra("icon.package"));
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("icon.string", "new-icon"));
        waitFor(() -> {
            ShortcutBar saved = SerializationTools.getSerializedData(context, bar.getUUIDIdentifier());
            // The size stays at 3 because editing replaces the icon in place rather than adding an
            // entry.
            return saved != null && saved.shortcuts.size() == 3 && "new-icon".equals(saved.shortcuts.get(1).iconString);
        });

        popup(activity, 2, R.id.action_label);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The name dialog opens with the current label of the icon at index 2.
        assertEquals("Gamma", ((EditText) dialog.findViewById(R.id.name_edit_text)).getText().toString());
        ((EditText) dialog.findViewById(R.id.name_edit_text)).setText("Games");
        dialog.findViewById(R.id.button_done).performClick();
        waitFor(() -> saved().contains("Games"));

        popup(activity, 0, R.id.action_remove);
        waitFor(() -> saved().size() == 2);
        // Removing index 0 drops Alpha, leaving Beta and the renamed Games in their order.
        assertEquals(List.of("Beta", "Games"), saved());
    }

    // Job 24: long-press and drag the first icon past the other two; Save keeps and shows that order.
    @Test
    public void dragToReorder() throws Exception {
        AddAppActivity activity = open();
        RecyclerView grid = activity.findViewById(R.id.grid);
        View first = grid.getChildAt(0);
        // Touches start at the centre of the first icon.
        float x = first.getX() + first.getWidth() / 2f, y = first.getY() + first.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding for a second passes the long-press timeout, so the following moves drag the
        // icon.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Ten steps of a quarter width each move the finger 2.5 icon widths, past the second and
        // third icons. The 50 ms idles give the grid time to swap items during the drag.
        for (int step = 1; step <= 10; step++) {
            grid.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x + step * first.getWidth() / 4f, y, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        grid.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP,
                x + 10 * first.getWidth() / 4f, y, 0));
        // Lets the drop settle after the finger lifts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // button_add saves the bar and closes the activity.
        activity.findViewById(R.id.button_add).performClick();
        assertTrue(activity.isFinishing());
        // The save is done once Beta, the old second icon, comes first.
        waitFor(() -> saved().indexOf("Beta") == 0);
        assertEquals(List.of("Beta", "Gamma", "Alpha"), saved());
        List<Shortcut> shortcuts = SerializationTools.getSerializedData(context, bar.getUUIDIdentifier()).shortcuts;
        // Positions are renumbered 0, 1, 2 to match the new list order.
        for (int i = 0; i < shortcuts.size(); i++)
            assertEquals(i, shortcuts.get(i).position);
        // A new activity reads the bar back from the file, which shows that the saved order is
        // also the order displayed.
        assertEquals(List.of("Beta", "Gamma", "Alpha"), shown(open()));
    }
}
