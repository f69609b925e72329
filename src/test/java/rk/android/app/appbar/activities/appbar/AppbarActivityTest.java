/*
 * Drives the bar editor end to end. Each test writes a ShortcutBar with SerializationTools, opens
 * the editor with that bar's id in the extra, acts through setting rows, bottom sheets, dialogs,
 * the menu and the button, and then checks the views and the bar read back from storage. saved()
 * relies on TaskRunner's one shared thread running tasks in order: a task queued after the saves
 * can start only once they are done. idle() then drains the paused main looper so that posted
 * results land before the asserts.
 */
package rk.android.app.appbar.activities.appbar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static rk.android.app.appbar.activities.apps.AppsActivityTest.installApp;

import android.app.Application;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.StackView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import rk.android.app.appbar.R;
import rk.android.app.appbar.activities.appbar.app.AddAppActivity;
import rk.android.app.appbar.database.SerializationTools;
import rk.android.app.appbar.database.Shortcut;
import rk.android.app.appbar.database.ShortcutBar;
import rk.android.app.appbar.manager.PreferenceManager;
import rk.android.app.appbar.service.NotificationService;
import rk.android.app.appbar.sync.BaseTask;
import rk.android.app.appbar.sync.TaskRunner;
import rk.android.app.appbar.views.SettingsView;
import rk.android.app.appbar.widget.AppBarWidget;

/** Jobs 9-20: the bar editor, driven through its rows, sheets, dialogs, menu and button. */
@RunWith(RobolectricTestRunner.class)
public class AppbarActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Both shortcuts name this app's own package, so icons and labels resolve without installing
     * anything; tests change fields on the returned bar before opening it.
     */
    private static ShortcutBar bar() {
        ShortcutBar bar = new ShortcutBar();
        bar.name = "Work";
        bar.shortcuts.add(new Shortcut(0, "One", "rk.android.app.appbar", null, "", false));
        bar.shortcuts.add(new Shortcut(1, "Two", "rk.android.app.appbar", null, "", false));
        return bar;
    }

    private AppbarActivity open(ShortcutBar bar) {
        return open(bar, new Intent());
    }

    private AppbarActivity open(ShortcutBar bar, Intent intent) {
        return controller(bar, intent).get();
    }

    private ActivityController<AppbarActivity> controller(ShortcutBar bar, Intent intent) {
        // The bar must be in storage before setup, since the activity only receives its id.
        SerializationTools.serializeData(app, bar);
        intent.setClass(app, AppbarActivity.class).putExtra("extra.shortcut.bar.id", bar.getUUIDIdentifier());
        // setup runs create, start and resume and makes the window visible, so views are laid out
        // and the grid has holders for item().
        return Robolectric.buildActivity(AppbarActivity.class, intent).setup();
    }

    private static void idle() {
        // Runs every task that is due on the main looper, such as posted save results and fragment
        // transactions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Queues a task on the app's one background thread that waits for go; ran opens when it starts. */
    private static CountDownLatch queue(CountDownLatch go) {
        CountDownLatch ran = new CountDownLatch(1);
        // The executor in TaskRunner is static, so this runner queues on the same thread that the
        // editor's saves use.
        new TaskRunner().executeAsync(new BaseTask<Object>() {
            @Override
            public Object call() {
                // Counting down before waiting shows the caller that the thread is busy with this
                // task; anything queued after it is held until go opens.
                ran.countDown();
                try {
                    go.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException ignored) {
                }
                return null;
            }
        });
        return ran;
    }

    /** Waits for the saves queued before, then reads the bar back from storage. */
    private ShortcutBar saved(ShortcutBar bar) throws Exception {
        // A go latch of count 0 lets the task end at once. When ran opens, every task queued
        // earlier has finished, because the thread takes them in order.
        assertTrue(queue(new CountDownLatch(0)).await(10, TimeUnit.SECONDS));
        idle();
        return SerializationTools.getSerializedData(app, bar.getUUIDIdentifier());
    }

    private static SettingsView row(AppbarActivity a, int id) {
        return a.findViewById(id);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static String info(AppbarActivity a, int id) {
        return text(row(a, id).info);
    }

    private static RecyclerView sheet(AppbarActivity a, int rowId, String tag) {
        row(a, rowId).performClick();
        idle();
        DialogFragment sheet = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
        // The sheet is found by the tag it was shown with. requireView throws if the fragment has
        // no view yet, which is why the looper is idled first.
        return sheet.requireView().findViewById(R.id.list);
    }

    private static View item(RecyclerView list, int position) {
        // Only bound rows have a holder, so a position that is off screen would give null here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String label(RecyclerView list, int position) {
        return text(item(list, position).findViewById(R.id.text_title));
    }

    private static void tap(RecyclerView list, int position) {
        item(list, position).performClick();
        idle();
    }

    /** Opens the colour dialog of a row, types the hex text and taps "Select". */
    private static void pickColor(AppbarActivity a, int rowId, String hex) {
        row(a, rowId).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit)).setText(hex);
        // In this dialog button_no carries the "Select" action, as titleColorDialog checks.
        dialog.findViewById(R.id.button_no).performClick();
    }

    private static int resId(ImageView view) {
        // getCreatedFromResId gives the resource the bitmap was decoded from; a bitmap made in
        // code reports -1, as iconShapeSheet expects.
        return shadowOf(((BitmapDrawable) view.getDrawable()).getBitmap()).getCreatedFromResId();
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void opensBarWithPreviewAndRows() throws Exception {
        ShortcutBar bar = bar();
        bar.columns = 4;
        bar.size = 70;
        bar.textColor = 0xFF3366CC;
        AppbarActivity a = open(bar);
        RecyclerView grid = a.findViewById(R.id.grid);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, a.findViewById(R.id.empty_info).getVisibility());
        assertEquals("Grid", info(a, R.id.view_mode));
        assertEquals(4, row(a, R.id.grid_column).getProgress());
        assertEquals(70, row(a, R.id.icon_size).getProgress());
        // The colour row shows ARGB as #AARRGGBB, so 0xFF3366CC reads "#FF3366CC".
        assertEquals("#FF3366CC", info(a, R.id.title_color));
        assertEquals("Place on home screen", text(a.findViewById(R.id.button_add)));

        row(a, R.id.add_apps).performClick();
        // getNextStartedActivity removes the intent it returns, so the later call sees only the
        // intent started from list_view.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AddAppActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(bar.getUUIDIdentifier(), next.getStringExtra("extra.shortcut.bar.id"));
        a.findViewById(R.id.list_view).performClick();
        assertEquals(bar.getUUIDIdentifier(), shadowOf(a).getNextStartedActivity().getStringExtra("extra.shortcut.bar.id"));

        // Without a bar id a new bar is made and saved at once.
        File[] before = app.getFilesDir().listFiles();
        AppbarActivity fresh = Robolectric.buildActivity(AppbarActivity.class).setup().get();
        // Each bar is one file in filesDir named by its id, so a single extra file means exactly
        // one bar was stored.
        assertEquals(before.length + 1, app.getFilesDir().listFiles().length);
        TextView empty = fresh.findViewById(R.id.empty_info);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertTrue(text(empty).contains("no apps"));
        int ground = ((GradientDrawable) fresh.findViewById(R.id.preview).getBackground()).getColor().getDefaultColor();
        // The hint colour may be translucent, so it is composited over the preview background
        // before the contrast is measured; the ratio must be at least 4.5.
        assertTrue(ColorUtils.calculateContrast(ColorUtils.compositeColors(empty.getCurrentTextColor(), ground), ground) >= 4.5);
        fresh.findViewById(R.id.add_apps).performClick();
        assertNotNull(shadowOf(fresh).getNextStartedActivity().getStringExtra("extra.shortcut.bar.id"));
    }

    @Test
    public void viewModeSheet() throws Exception {
        ShortcutBar bar = bar();
        // The controller is kept so the same activity can be paused and resumed later in the test.
        ActivityController<AppbarActivity> editor = controller(bar, new Intent());
        AppbarActivity a = editor.get();
        RecyclerView list = sheet(a, R.id.view_mode, "widget.mode");
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Stack", label(list, 1));
        tap(list, 1);
        // Sheet positions map to stored types: tapping "Stack" at 1 saves type 1, and "List" at 2
        // saves type 2.
        assertEquals(1, saved(bar).type);
        assertEquals("Stack", info(a, R.id.view_mode));
        assertEquals(View.VISIBLE, a.findViewById(R.id.stack).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.grid).getVisibility());
        assertEquals(View.VISIBLE, row(a, R.id.loop_views).getVisibility());
        // Back from "add apps" with one app removed: the stack preview shows the saved bar.
        ShortcutBar fewer = saved(bar);
        fewer.shortcuts.remove(0);
        SerializationTools.serializeData(app, fewer);
        // The shorter bar went straight to storage, past the activity, so only the resume path can
        // pick it up.
        editor.pause().resume();
        assertEquals(1, ((StackView) a.findViewById(R.id.stack)).getAdapter().getCount());

        tap(sheet(a, R.id.view_mode, "widget.mode"), 2);
        assertEquals(2, saved(bar).type);
        assertEquals("List", info(a, R.id.view_mode));
        assertEquals(View.VISIBLE, a.findViewById(R.id.grid).getVisibility());
    }

    @Test
    public void iconPackSheet() throws Exception {
        // The fake package has an activity answering the org.adw.launcher.THEMES action, which is
        // how it comes to be listed between Default and the store entry.
        String pack = "com.example.icons";
        PackageInfo info = new PackageInfo();
        info.packageName = pack;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pack;
        info.applicationInfo.nonLocalizedLabel = "Icons";
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.installPackage(info);
        ComponentName theme = new ComponentName(pack, pack + ".Theme");
        pm.addActivityIfNotPresent(theme);
        pm.addIntentFilterForActivity(theme, new IntentFilter("org.adw.launcher.THEMES"));

        ShortcutBar bar = bar();
        // A preset shape and icon strings on both shortcuts let the test see what picking a pack
        // resets.
        bar.iconShape = 3;
        bar.shortcuts.get(0).iconString = "app";
        bar.shortcuts.get(1).iconString = "shortcut";
        bar.shortcuts.get(1).isShortcut = true;
        AppbarActivity a = open(bar);
        RecyclerView list = sheet(a, R.id.icon_pack, "icon.pack");
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Default", label(list, 0));
        assertEquals("Icons", label(list, 1));
        assertEquals("Get more icon packs", label(list, 2));

        tap(list, 2);
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals("https://play.google.com/store/search?q=icon%20packs", store.getDataString());
        // The store entry opens a search and leaves the bar on the default pack.
        assertEquals("icon.pack.default", saved(bar).iconPackage);

        tap(sheet(a, R.id.icon_pack, "icon.pack"), 1);
        ShortcutBar s = saved(bar);
        assertEquals(pack, s.iconPackage);
        // Picking a pack resets the shape to 0 and clears the custom icon of the app entry, while
        // the entry flagged as a shortcut keeps its icon.
        assertEquals(0, s.iconShape);
        assertNull(s.shortcuts.get(0).iconString);
        assertEquals("shortcut", s.shortcuts.get(1).iconString);
        assertEquals("Icons", info(a, R.id.icon_pack));
    }

    @Test
    public void iconShapeSheet() throws Exception {
        // The host gives an installed app an adaptive icon, the kind the shape mask applies to.
        installApp("com.example.round", "Round");
        shadowOf(app.getPackageManager()).setApplicationIcon("com.example.round",
                new AdaptiveIconDrawable(new ColorDrawable(Color.BLUE), new ColorDrawable(Color.WHITE)));
        ShortcutBar bar = bar();
        bar.shortcuts.get(0).packageName = "com.example.round";
        AppbarActivity a = open(bar);
        RecyclerView grid = a.findViewById(R.id.grid);
        RecyclerView list = sheet(a, R.id.icon_shape, "icon.shape");
        assertEquals(17, list.getAdapter().getItemCount());
        assertEquals("Circle", label(list, 2));
        tap(list, 2);
        assertEquals(2, saved(bar).iconShape);
        assertEquals("Circle", info(a, R.id.icon_shape));
        // The shape row's own icon becomes the drawable resource of the chosen shape.
        assertEquals(R.drawable.shape_circle, resId(row(a, R.id.icon_shape).icon));
        // The adaptive icon is drawn through the mask into a new bitmap, not a resource.
        assertEquals(-1, resId(item(grid, 0).findViewById(R.id.icon)));
    }

    @Test
    public void slidersForColumnsAndSize() throws Exception {
        ShortcutBar bar = bar();
        AppbarActivity a = open(bar);
        RecyclerView grid = a.findViewById(R.id.grid);
        // Preview icons in the first row get a padding of 100 - size.
        row(a, R.id.icon_size).slider.setValue(70);
        assertEquals(70, saved(bar).size);
        assertEquals("70", text(row(a, R.id.icon_size).text));
        assertEquals(30, item(grid, 0).findViewById(R.id.icon).getPaddingLeft());

        row(a, R.id.grid_column).slider.setValue(3);
        assertEquals(3, saved(bar).columns);
        // The column value becomes the grid's span count directly, so 3 columns gives 3 spans.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // The slider's lowest value is one column, never 0.
        Slider columns = row(a, R.id.grid_column).slider;
        columns.setValue(columns.getValueFrom());
        assertEquals(1, saved(bar).columns);
        assertEquals(1, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
    }

    @Test
    public void switches() throws Exception {
        ShortcutBar bar = bar();
        AppbarActivity a = open(bar);
        row(a, R.id.hide_label).performClick();
        assertTrue(saved(bar).hideLabel);
        // The centre-icon row appears only once labels are hidden.
        assertEquals(View.VISIBLE, row(a, R.id.center_icon).getVisibility());
        int dialogs = ShadowDialog.getShownDialogs().size();
        row(a, R.id.title_color).performClick();
        // With labels hidden, tapping the label colour row opens no dialog, so the count of shown
        // dialogs stays the same.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        row(a, R.id.center_icon).performClick();
        assertTrue(saved(bar).centerIcon);
        assertEquals(View.GONE, item(a.findViewById(R.id.grid), 0).findViewById(R.id.title).getVisibility());
        row(a, R.id.fix_padding).performClick();
        assertTrue(saved(bar).fixPadding);

        ShortcutBar stack = bar();
        stack.type = 1;
        AppbarActivity b = open(stack);
        // A stack bar starts with looping on, so one tap saves false.
        assertTrue(row(b, R.id.loop_views).toggle.isChecked());
        row(b, R.id.loop_views).performClick();
        assertFalse(saved(stack).loopApps);
    }

    @Test
    public void titleColorDialog() throws Exception {
        ShortcutBar bar = bar();
        AppbarActivity a = open(bar);
        row(a, R.id.title_color).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Label color", text(dialog.findViewById(R.id.title)));
        View edit = dialog.findViewById(R.id.edit);
        // The field shows the colour as AARRGGBB hex without '#', so white reads FFFFFFFF.
        assertEquals("FFFFFFFF", text(edit));
        ((Slider) dialog.findViewById(R.id.color_alpha).findViewById(R.id.slider)).setValue(0x80);
        ((Slider) dialog.findViewById(R.id.color_green).findViewById(R.id.slider)).setValue(0);
        // The text follows the sliders: alpha 0x80 and green 0 applied to white give 80FF00FF.
        assertEquals("80FF00FF", text(edit));
        assertEquals("Select", text(dialog.findViewById(R.id.button_no)));
        dialog.findViewById(R.id.button_no).performClick();
        assertEquals(0x80FF00FF, saved(bar).textColor);
        assertEquals("#80FF00FF", info(a, R.id.title_color));

        row(a, R.id.title_color).performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit)).setText("FF000000");
        assertEquals("Cancel", text(dialog.findViewById(R.id.button_Yes)));
        // Here button_Yes is Cancel, so the typed black is discarded and the stored colour stays
        // 0x80FF00FF.
        dialog.findViewById(R.id.button_Yes).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0x80FF00FF, saved(bar).textColor);
    }

    @Test
    public void background() throws Exception {
        ShortcutBar bar = bar();
        AppbarActivity a = open(bar);
        row(a, R.id.show_background).performClick();
        assertTrue(saved(bar).showBackground);
        assertEquals(View.VISIBLE, a.findViewById(R.id.background).getVisibility());
        assertEquals(50, row(a, R.id.background_radius).getProgress());
        assertEquals("System default", info(a, R.id.background_color));

        // The "+" button moves the slider by its step of 10.
        View plus = row(a, R.id.background_radius).slider_add;
        touch(plus, MotionEvent.ACTION_DOWN, 1, 1);
        touch(plus, MotionEvent.ACTION_UP, 1, 1);
        // The row shows ten times the stored radius: 60 on screen is saved as 6.
        assertEquals(6, saved(bar).backgroundRadius);
        assertEquals(60, row(a, R.id.background_radius).getProgress());

        row(a, R.id.background_color).toggle.performClick();
        // Turning the toggle on stores an explicit colour, white here, which the picker then
        // replaces.
        assertEquals(0xFFFFFFFF, saved(bar).backgroundColor);
        pickColor(a, R.id.background_color, "FF00FF00");
        assertEquals(0xFF00FF00, saved(bar).backgroundColor);
        assertEquals("#FF00FF00", info(a, R.id.background_color));
        row(a, R.id.background_color).toggle.performClick();
        // Turning it off again stores -999, and the row reads "System default".
        assertEquals(-999, saved(bar).backgroundColor);
        assertEquals("System default", info(a, R.id.background_color));
    }

    @Test
    public void badgesNeedListenerAccess() throws Exception {
        ShortcutBar bar = bar();
        AppbarActivity a = open(bar);
        row(a, R.id.show_badge).performClick();
        // Without notification access a toast explains the need, the listener settings screen
        // opens and the switch is not saved.
        assertEquals("Allow notification access to show badges", ShadowToast.getTextOfLatestToast());
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(a).getNextStartedActivity().getAction());
        assertFalse(saved(bar).showBadge);

        // Utils.isNotificationSettingEnabled splits this setting on ':' and matches
        // NotificationService, so one flattened name is enough for the next editor to allow
        // badges.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationService.class).flattenToString());
        AppbarActivity b = open(bar);
        row(b, R.id.show_badge).performClick();
        assertTrue(saved(bar).showBadge);
        assertEquals("System default", info(b, R.id.badge_color));
        row(b, R.id.badge_color).toggle.performClick();
        // Turning the badge toggle on stores red, 0xFFFF0000, before any colour is picked.
        assertEquals(0xFFFF0000, saved(bar).badgeColor);
        pickColor(b, R.id.badge_color, "FF0000FF");
        assertEquals(0xFF0000FF, saved(bar).badgeColor);
        assertEquals("#FF0000FF", info(b, R.id.badge_color));
    }

    @Test
    public void placeOnHomeScreenAndUpdateWidget() throws Exception {
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        ShadowAppWidgetManager widgets = shadowOf(manager);
        // Makes the shadow widget manager accept pin requests, so the button leads to a widget id.
        widgets.setRequestPinAppWidgetSupported(true);
        ComponentName provider = new ComponentName(app, AppBarWidget.class);
        ShortcutBar bar = bar();
        AppbarActivity a = open(bar);
        a.findViewById(R.id.button_add).performClick();
        saved(bar);
        // After the pin request the bar id is stored under widget id -1.
        assertEquals(bar.getUUIDIdentifier(), new PreferenceManager(app).getWidgetObjectId(-1));
        int[] ids = manager.getAppWidgetIds(provider);
        assertEquals(1, ids.length);

        // Widget mode: the editor of that widget refreshes it and closes.
        int id = ids[0];
        AppbarActivity b = open(bar, new Intent().putExtra("appWidgetId", id));
        View button = b.findViewById(R.id.button_add);
        assertEquals("Update widget", text(button));
        // The save's own refresh of all widgets waits until the button's refresh is checked.
        CountDownLatch hold = new CountDownLatch(1);
        queue(hold);
        button.performClick();
        idle();
        assertTrue(b.isFinishing());
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The last broadcast is the button's own refresh, aimed only at this widget's id.
        Intent refresh = sent.get(sent.size() - 1);
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_UPDATE, refresh.getAction());
        assertArrayEquals(new int[]{id}, refresh.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS));
        // getViewFor being non-null shows the widget received views from that update.
        assertNotNull(widgets.getViewFor(id));
        // Releasing hold lets the queued save run, and saved then waits for it so no task outlives
        // the test.
        hold.countDown();
        saved(bar);
    }

    @Test
    public void deleteFromMenuAndLeavingEmptyBar() throws Exception {
        ShortcutBar bar = bar();
        AppbarActivity a = open(bar);
        File file = new File(app.getFilesDir(), bar.getUUIDIdentifier());
        shadowOf(a).clickMenuItem(R.id.action_delete);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Delete Work? This cannot be undone.", text(dialog.findViewById(R.id.alertInfo)));
        dialog.findViewById(R.id.button_Yes).performClick();
        // The bar's file, named by its id, is gone before the editor finishes.
        assertFalse(file.exists());
        assertTrue(a.isFinishing());

        ShortcutBar empty = new ShortcutBar();
        AppbarActivity b = open(empty);
        Toolbar toolbar = b.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++)
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        // Going up from a bar with no shortcuts does not finish at once but asks whether to delete
        // it.
        assertFalse(b.isFinishing());
        dialog = ShadowDialog.getLatestDialog();
        // A bar without a name appears as Untitled in the prompt.
        assertEquals("Delete Untitled? This cannot be undone.", text(dialog.findViewById(R.id.alertInfo)));
        dialog.findViewById(R.id.button_Yes).performClick();
        assertTrue(b.isFinishing());
        assertNull(SerializationTools.getSerializedData(app, empty.getUUIDIdentifier()));
    }

    @Test
    public void helpFromMenu() {
        AppbarActivity a = open(bar());
        shadowOf(a).clickMenuItem(R.id.action_help);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.button_ok).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void dragInPreviewIsSavedByTheButton() throws Exception {
        ShortcutBar bar = bar();
        AppbarActivity a = open(bar);
        RecyclerView grid = a.findViewById(R.id.grid);
        View one = item(grid, 0);
        View two = item(grid, 1);
        // The press lands inside row One; idling past the long-press timeout lets ItemTouchHelper
        // start a drag.
        touch(grid, MotionEvent.ACTION_DOWN, one.getX() + 5, one.getY() + 5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // long press, drop animation
        // Moves in 10 px steps over row Two let the helper swap the rows through onMove.
        for (int x = 10; x <= 30; x += 10)
            touch(grid, MotionEvent.ACTION_MOVE, two.getX() + x, two.getY() + 5);
        touch(grid, MotionEvent.ACTION_UP, two.getX() + 20, two.getY() + 5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The drag only reorders the preview; storage still lists One first until the button saves
        // the new order.
        assertEquals("One", saved(bar).shortcuts.get(0).name);
        a.findViewById(R.id.button_add).performClick();
        assertEquals("Two", saved(bar).shortcuts.get(0).name);
    }
}
