/*
 * Drives the home-screen widget under Robolectric through the app's own storage and refresh paths.
 * place() registers a widget id with the shadow manager and adds it to the bar's widgetIds. It
 * then stores the bar, maps the id to the bar's UUID and refreshes, in that order, so the redraw
 * can find its bar. factory() builds the row factory for a bar id and row height. row() and fill()
 * inflate those rows into the widget's collection view and lay it out, so child views exist for
 * assertions and clicks. The tests check which layout variant is visible, row contents, tap
 * timing, stale shortcuts, the pin callback, resizing and deletion.
 */
package rk.android.app.appbar.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService.RemoteViewsFactory;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;
import java.util.List;

import rk.android.app.appbar.R;
import rk.android.app.appbar.activities.appbar.AppbarActivity;
import rk.android.app.appbar.database.BadgeList;
import rk.android.app.appbar.database.SerializationTools;
import rk.android.app.appbar.database.Shortcut;
import rk.android.app.appbar.database.ShortcutBar;
import rk.android.app.appbar.manager.PreferenceManager;
import rk.android.app.appbar.util.WidgetUtils;
import rk.android.app.appbar.widget.adapter.WidgetService;

/** The home-screen widget: drawing, taps, pin callback, removal and resize (jobs 25 to 28). */
@RunWith(RobolectricTestRunner.class)
public class AppBarWidgetTest {

    /**
     * This app's own package, so shortcuts to its Home and Apps activities resolve and can be
     * launched.
     */
    static final String APP = "rk.android.app.appbar";
    final Application app = RuntimeEnvironment.getApplication();
    final AppWidgetManager manager = AppWidgetManager.getInstance(app);
    /**
     * The shadow supplies createWidget, getViewFor and setRequestPinAppWidgetSupported, which the
     * real manager lacks.
     */
    final ShadowAppWidgetManager widgets = shadowOf(manager);

    static Shortcut shortcut(String name, String pkg, String activity) {
        // The target is stored as an explicit-component intent URI from toUri(0).
        return new Shortcut(0, name, pkg, new Intent().setClassName(pkg, activity).toUri(0), "", false);
    }

    static void idle(long ms) {
        // idleFor advances the main looper clock by ms and runs every task due by then, which lets
        // tests step through delayed tasks; idle(0) runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** A launcher places a widget, the bar is mapped to it and the widgets are updated. */
    int place(ShortcutBar bar) {
        // The id must exist before it is added to widgetIds and the bar serialized, and the
        // id-to-UUID mapping must be saved before the refresh.
        int id = widgets.createWidget(AppBarWidget.class, R.layout.widget_app_bar_grid);
        bar.widgetIds.add(id);
        SerializationTools.serializeData(app, bar);
        new PreferenceManager(app).setWidgetObjectId(id, bar.getUUIDIdentifier());
        WidgetUtils.refreshWidget(app, manager);
        idle(0);
        return id;
    }

    RemoteViewsFactory factory(ShortcutBar bar, int height) {
        // The extras carry the bar's UUID and the row height. The factory's onCreate runs before
        // getCount or getViewAt are used.
        RemoteViewsFactory factory = Robolectric.setupService(WidgetService.class).onGetViewFactory(new Intent()
                .putExtra("extra.shortcut.bar.id", bar.getUUIDIdentifier()).putExtra("extra.row.height", height));
        factory.onCreate();
        return factory;
    }

    /** One row as the widget host inflates it: a collection item. */
    View row(RemoteViewsFactory factory, int position, ViewGroup parent) {
        RemoteViews views = factory.getViewAt(position);
        // addFlags is not public, so it is called by reflection to mark the views as a collection
        // child before apply inflates them under parent.
        ReflectionHelpers.callInstanceMethod(views, "addFlags",
                ClassParameter.from(int.class, RemoteViews.FLAG_WIDGET_IS_COLLECTION_CHILD));
        return views.apply(app, parent);
    }

    /** Fills the widget's collection view with the factory's rows, as the host does, and lays it out. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    GridView fill(int widgetId, int viewId, RemoteViewsFactory factory) {
        // The shadow's inflated host view for this id; the grid is looked up inside it.
        View widget = widgets.getViewFor(widgetId);
        GridView grid = widget.findViewById(viewId);
        ((AdapterView) grid).setAdapter(new BaseAdapter() {
            // The factory's count drives how many children the grid creates.
            @Override public int getCount() { return factory.getCount(); }
            @Override public Object getItem(int i) { return null; }
            @Override public long getItemId(int i) { return i; }
            // Each call inflates a fresh row and ignores convert, so no view is reused between
            // positions.
            @Override public View getView(int i, View convert, ViewGroup parent) { return row(factory, i, parent); }
        });
        // Measuring and laying out at an exact 1000 by 600 makes the grid create and position its
        // children; without layout, getChildCount would be 0.
        widget.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        widget.layout(0, 0, 1000, 600);
        return grid;
    }

    @Test
    public void widgetDrawsGridBarWithRows() {
        ShortcutBar bar = new ShortcutBar();
        bar.columns = 3;
        bar.showBackground = true;
        // Alpha 0x80 gives a half-transparent red background.
        bar.backgroundColor = 0x80FF0000;
        bar.textColor = Color.YELLOW;
        bar.showBadge = true;
        bar.shortcuts.add(shortcut("Home", APP, APP + ".activities.home.HomeActivity"));
        bar.shortcuts.add(shortcut("Other", "com.other", "com.other.Main"));
        BadgeList badges = new BadgeList();
        // Only APP is badged, so the Home row shows a badge and the Other row does not.
        badges.setPackage(APP);
        SerializationTools.setBadgeList(app, badges);

        int id = place(bar);
        View widget = widgets.getViewFor(id);
        assertEquals(View.VISIBLE, widget.findViewById(R.id.background).getVisibility());
        assertEquals(View.GONE, widget.findViewById(R.id.grid_view50).getVisibility());
        // With 3 columns the widget shows grid_view30 and hides grid_view50; row height 0 is
        // passed to the factory.
        GridView grid = fill(id, R.id.grid_view30, factory(bar, 0));
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(3, grid.getNumColumns());
        assertEquals(2, grid.getChildCount());

        View home = grid.getChildAt(0), other = grid.getChildAt(1);
        TextView title = home.findViewById(R.id.title);
        assertEquals("Home", title.getText().toString());
        assertEquals(Color.YELLOW, title.getCurrentTextColor());
        // Two dp in pixels, truncated: density 1.5 gives 3.0, so 3.
        assertEquals((int) (2 * app.getResources().getDisplayMetrics().density),
                home.findViewById(R.id.padding_top).getPaddingTop());
        assertEquals(View.VISIBLE, home.findViewById(R.id.badge_top).getVisibility());
        // The badge sits at the icon's end, not at the cell's far edge.
        assertEquals(home.findViewById(R.id.icon).getRight(), home.findViewById(R.id.badge_top).getRight());
        assertEquals(View.GONE, other.findViewById(R.id.badge_top).getVisibility());
    }

    @Test
    public void widgetDrawsStackAndListVariants() {
        ShortcutBar bar = new ShortcutBar();
        // Type 1 with loopApps false shows stack_view and hides stack_view_loop; this bar has no
        // background set, so the background stays hidden.
        bar.type = 1;
        bar.loopApps = false;
        bar.shortcuts.add(shortcut("Home", APP, APP + ".activities.home.HomeActivity"));
        int id = place(bar);
        View widget = widgets.getViewFor(id);
        assertEquals(View.VISIBLE, widget.findViewById(R.id.stack_view).getVisibility());
        assertEquals(View.GONE, widget.findViewById(R.id.stack_view_loop).getVisibility());
        assertEquals(View.GONE, widget.findViewById(R.id.background).getVisibility());
        // With row height 320 the row shows icon2 and hides icon0.
        View icon = row(factory(bar, 320), 0, (ViewGroup) widget);
        assertEquals(View.VISIBLE, icon.findViewById(R.id.icon2).getVisibility());
        assertEquals(View.GONE, icon.findViewById(R.id.icon0).getVisibility());

        // The same bar is switched to type 2, re-serialized and refreshed under the same widget
        // id, and the host view is fetched again afterwards.
        bar.type = 2;
        bar.hideLabel = true;
        bar.centerIcon = true;
        SerializationTools.serializeData(app, bar);
        WidgetUtils.refreshWidget(app, manager);
        idle(0);
        widget = widgets.getViewFor(id);
        assertEquals(View.VISIBLE, widget.findViewById(R.id.list_view).getVisibility());
        View line = row(factory(bar, 0), 0, (ViewGroup) widget);
        // hideLabel hides the title in a list row.
        assertEquals(View.GONE, line.findViewById(R.id.title).getVisibility());

        // The background in the system colour keeps the default white labels readable.
        bar.showBackground = true;
        SerializationTools.serializeData(app, bar);
        WidgetUtils.refreshWidget(app, manager);
        idle(0);
        ImageView background = widgets.getViewFor(id).findViewById(R.id.background);
        int fill = ((GradientDrawable) background.getDrawable()).getColor().getDefaultColor();
        // The contrast ratio between a new bar's default text colour and the background fill must
        // reach 4.5.
        assertTrue(ColorUtils.calculateContrast(new ShortcutBar().textColor, fill) >= 4.5);
    }

    @Test
    public void tapLaunchesIntentAndDoubleTapItsDoubleIntent() {
        ShortcutBar bar = new ShortcutBar();
        Shortcut home = shortcut("Home", APP, APP + ".activities.home.HomeActivity");
        home.doubleIntent = new Intent().setClassName(APP, APP + ".activities.apps.AppsActivity").toUri(0);
        bar.shortcuts.add(home);
        int id = place(bar);
        GridView grid = fill(id, R.id.grid_view50, factory(bar, 0));
        View item = grid.getChildAt(0);

        // A single tap only schedules the launch: nothing starts at 199 ms, and the Home activity
        // starts at 200 ms.
        grid.performItemClick(item, 0, 0);
        idle(199);
        assertNull(shadowOf(app).getNextStartedActivity());
        idle(1);
        assertEquals(APP + ".activities.home.HomeActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // A second tap 100 ms after the first starts the double intent at once. Waiting 300 ms
        // more shows that the pending single-tap launch was dropped.
        grid.performItemClick(item, 0, 0);
        idle(100);
        grid.performItemClick(item, 0, 0);
        idle(0);
        assertEquals(APP + ".activities.apps.AppsActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        idle(300);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void tapOnStaleOrMissingShortcutStartsNothing() {
        ShortcutBar bar = new ShortcutBar();
        bar.shortcuts.add(shortcut("Gone", "com.gone", "com.gone.Main"));
        int id = place(bar);
        GridView grid = fill(id, R.id.grid_view50, factory(bar, 0));
        View item = grid.getChildAt(0);

        // With activity checking on, starting the uninstalled com.gone activity fails and the
        // error toast is shown.
        shadowOf(app).checkActivities(true);
        grid.performItemClick(item, 0, 0);
        idle(200);
        assertEquals(app.getString(R.string.error_message), ShadowToast.getTextOfLatestToast());

        // The stored bar loses its shortcuts while the grid still shows the old row. Turning
        // checking off means any start would be recorded, so null proves nothing was started.
        bar.shortcuts.clear();
        SerializationTools.serializeData(app, bar);
        shadowOf(app).checkActivities(false);
        grid.performItemClick(item, 0, 0);
        idle(200);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void pinCallbackBindsParkedBarAndDrawsIt() {
        ShortcutBar bar = new ShortcutBar();
        bar.shortcuts.add(shortcut("Home", APP, APP + ".activities.home.HomeActivity"));
        SerializationTools.serializeData(app, bar);
        // Pin requests are reported as supported, so the add button goes down the pin path.
        widgets.setRequestPinAppWidgetSupported(true);
        AppbarActivity editor = Robolectric.buildActivity(AppbarActivity.class, new Intent(app, AppbarActivity.class)
                .putExtra("extra.shortcut.bar.id", bar.getUUIDIdentifier())).setup().get();
        // Drains activities started during setup, so the last assertion sees only the one started
        // by the add button.
        while (shadowOf(app).getNextStartedActivity() != null) {}

        editor.findViewById(R.id.button_add).performClick();
        idle(0);
        // Exactly one widget of this provider exists after the pin callback runs, and it is bound
        // to the parked bar both ways.
        int[] ids = manager.getAppWidgetIds(new ComponentName(app, AppBarWidget.class));
        assertEquals(1, ids.length);
        assertEquals(bar.getUUIDIdentifier(), new PreferenceManager(app).getWidgetObjectId(ids[0]));
        assertEquals(List.of(ids[0]), SerializationTools.getSerializedData(app, bar.getUUIDIdentifier()).widgetIds);
        assertEquals(View.VISIBLE, widgets.getViewFor(ids[0]).findViewById(R.id.grid_view50).getVisibility());
        // After pinning, an intent with the home category is started.
        assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void removedWidgetIsDroppedAndResizedOneRedrawn() {
        ShortcutBar bar = new ShortcutBar();
        // With 10 columns the widget shows grid_view100.
        bar.columns = 10;
        int id = place(bar);
        assertEquals(View.VISIBLE, widgets.getViewFor(id).findViewById(R.id.grid_view100).getVisibility());

        Bundle tall = new Bundle();
        tall.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, 1200);
        // Changing the options to a max height of 1200 redraws the widget, once idle runs it, with
        // grid_view109 in place of grid_view100.
        manager.updateAppWidgetOptions(id, tall);
        idle(0);
        assertEquals(View.VISIBLE, widgets.getViewFor(id).findViewById(R.id.grid_view109).getVisibility());
        assertEquals(View.GONE, widgets.getViewFor(id).findViewById(R.id.grid_view100).getVisibility());

        // The deletion broadcast is addressed to AppBarWidget; after idling, the id's mapping is
        // gone and the bar's widgetIds list is empty.
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
                .setClass(app, AppBarWidget.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        idle(0);
        assertNull(new PreferenceManager(app).getWidgetObjectId(id));
        assertTrue(SerializationTools.getSerializedData(app, bar.getUUIDIdentifier()).widgetIds.isEmpty());
    }
}
