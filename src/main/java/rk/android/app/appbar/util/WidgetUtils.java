/*
 * Builds and refreshes the home-screen widget that shows a ShortcutBar. getWidgetPreview picks a
 * layout and collection view from the bar's type, columns and the widget's height, binds that view
 * to WidgetService, and sets a shared click template. getViewId and getGridLayout must agree with
 * getWidgetPreview on which view id is active, because updateWidget notifies that same id. The
 * addWidgetToHome overloads record the widget-to-bar link in the bar's own serialized data and in
 * PreferenceManager. The refresh methods broadcast ACTION_APPWIDGET_UPDATE to AppBarWidget.
 */
package rk.android.app.appbar.util;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import rk.android.app.appbar.R;
import rk.android.app.appbar.constant.Constants;
import rk.android.app.appbar.database.SerializationTools;
import rk.android.app.appbar.database.ShortcutBar;
import rk.android.app.appbar.manager.PreferenceManager;
import rk.android.app.appbar.widget.AppBarWidget;
import rk.android.app.appbar.widget.adapter.WidgetService;

public class WidgetUtils {

    /**
     * A null bar does nothing. The maximum height option is in dp, and it is used both to choose
     * the grid variant and as the row height handed to the service.
     */
    public static void updateWidget(Context context, int appWidgetId, ShortcutBar shortcutBar) {

        if (shortcutBar != null) {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            int appWidgetHeight =  appWidgetManager.getAppWidgetOptions(appWidgetId).getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT);
            int id = getViewId(shortcutBar, appWidgetHeight);
            RemoteViews remoteViews = getWidgetPreview(context, shortcutBar, appWidgetHeight);
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            // Without this notification the collection would keep showing items from the factory's
            // earlier data.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, id);
        }
    }

    public static RemoteViews getWidgetPreview(Context context, ShortcutBar bar, int spanY) {

        Intent remoteViewServiceIntent = new Intent(context, WidgetService.class)
                .putExtra(Constants.EXTRA_SHORTCUT_BAR_ID, bar.getUUIDIdentifier())
                .putExtra(Constants.EXTRA_ROW_HEIGHT, spanY);
        // Intent equality ignores extras, so writing the intent's own URI into its data makes each
        // bar's service intent distinct and prevents widgets from sharing one adapter.
        remoteViewServiceIntent.setData(Uri.parse(remoteViewServiceIntent.toUri(Intent.URI_INTENT_SCHEME)));

        Intent clickIntent = new Intent(context, AppBarWidget.class);
        clickIntent.setAction(Constants.ACTION_WIDGET_CLICK_ACTION);
        // From Android 12 on, the template must be mutable so that per-item fill-in intents can be
        // merged into it when an item is tapped.
        PendingIntent clickPendingIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ?
                PendingIntent.getBroadcast(context, 0, clickIntent, PendingIntent.FLAG_MUTABLE) :
                PendingIntent.getBroadcast(context, 0, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        int id = getViewId(bar, spanY);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), getWidgetLayout(bar.type));
        remoteViews.setRemoteAdapter(id, remoteViewServiceIntent);
        remoteViews.setPendingIntentTemplate(id, clickPendingIntent);

        if (bar.showBackground) {
            // backgroundRadius indexes APPBAR_BACKGROUNDS, so it must stay within that array's
            // bounds.
            remoteViews.setImageViewResource(R.id.background, Constants.APPBAR_BACKGROUNDS[bar.backgroundRadius]);
            if (bar.backgroundColor != Constants.INVALID_COLOR) {
                // The colour filter tints the image, and the alpha channel is applied separately;
                // for example, 0x80FFFFFF gives alpha 128, or about half opacity.
                remoteViews.setInt(R.id.background, "setColorFilter", bar.backgroundColor);
                remoteViews.setInt(R.id.background, "setAlpha", Color.alpha(bar.backgroundColor));
            }
            remoteViews.setViewVisibility(R.id.background, View.VISIBLE);
        } else {
            remoteViews.setViewVisibility(R.id.background, View.GONE);
        }

        if (bar.type == Constants.WIDGET_GRID) {

            int layout = getGridLayout(bar.columns, spanY);
            // The grid layout holds one view per column and height variant; every variant except
            // the chosen index is hidden, and the chosen one, whose id is GRID_VIEWS[layout], is
            // shown.
            for (int i = 0; i < Constants.GRID_VIEWS.length; i++) {
                if (i != layout) {
                    remoteViews.setViewVisibility(Constants.GRID_VIEWS[i], View.GONE);
                } else {
                    remoteViews.setViewVisibility(id , View.VISIBLE);
                }
            }
        } else if (bar.type == Constants.WIDGET_STACK) {
            remoteViews.setViewVisibility(id, View.VISIBLE);
            // The stack layout contains a looping and a non-looping stack view; only the one
            // matching loopApps stays visible, matching getViewId.
            if (bar.loopApps) {
                remoteViews.setViewVisibility(R.id.stack_view, View.GONE);
            } else {
                remoteViews.setViewVisibility(R.id.stack_view_loop, View.GONE);
            }
        } else if (bar.type == Constants.WIDGET_LIST) {
            remoteViews.setViewVisibility(id, View.VISIBLE);
        }

        return remoteViews;
    }

    public static int getViewId(ShortcutBar bar, int spanY) {
        if (bar.type == Constants.WIDGET_STACK) {
            if (bar.loopApps) {
                return R.id.stack_view_loop;
            } else  {
                return R.id.stack_view;
            }
        } else if (bar.type == Constants.WIDGET_LIST) {
            return R.id.list_view;
        } else{
            int layout = getGridLayout(bar.columns, spanY);
            return Constants.GRID_VIEWS[layout];
        }
    }

    // Index into GRID_VIEWS: ten height variants per column count
    public static int getGridLayout(int columns, int spanY) {
        // A column count above MAX_LINE_SHORTCUTS falls back to the default count rather than
        // indexing past the table.
        int c = columns > Constants.MAX_LINE_SHORTCUTS ? Constants.SHORTCUTS_BAR_COLUMNS_DEFAULT : columns;
        // For example, 3 columns at 350 dp gives 350/100-1 = 2, clamped to 0..9, then (3-1)*10+2 =
        // 22; with 0 columns the sum goes negative and is raised to 0.
        return Math.max((c - 1) * 10 + Math.min(Math.max(spanY /100 - 1, 0), 9) , 0);
    }

    public static int getStackLayout(int spanY) {
        // For example, 250 dp gives 1, and anything under 200 dp gives 0.
        return Math.max((spanY /100 - 1) , 0);
    }

    public static boolean isWidgetAdded(Context context, AppWidgetManager appWidgetManager) {
        // True once at least one instance of this provider has been placed.
        return appWidgetManager.getAppWidgetIds(new ComponentName(context, AppBarWidget.class)).length > 0;
    }

    public static void refreshWidget(Context context, AppWidgetManager appWidgetManager) {

        Intent intent = new Intent(context, AppBarWidget.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        // Lists every placed instance so that the broadcast updates all of them at once.
        int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(context, AppBarWidget.class));
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        context.sendBroadcast(intent);
    }

    public static void refreshWidget(Context context, int id) {

        Intent intent = new Intent(context, AppBarWidget.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id});
        context.sendBroadcast(intent);
    }

    public static Intent addWidgetToHome(Context context, String uuid, int appWidgetId) {

        // When the bar is found, the widget id is added to its list, written back, and mapped to
        // the bar's UUID in preferences.
        ShortcutBar shortcutBar = SerializationTools.getSerializedData(context, uuid);
        if (shortcutBar != null) {
            shortcutBar.widgetIds.add(appWidgetId);
            SerializationTools.serializeData(context, shortcutBar);
            new PreferenceManager(context).setWidgetObjectId(appWidgetId, shortcutBar.getUUIDIdentifier());
        }
        // This runs even when the bar is missing; updateWidget then leaves the widget untouched,
        // but the result still carries the id.
        updateWidget(context, appWidgetId, shortcutBar);
        Intent result = new Intent();
        result.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        return result;
    }

    public static void addWidgetToHome(Context context, ShortcutBar bar) {
        AppWidgetManager appWidgetManager = context.getSystemService(AppWidgetManager.class);
        ComponentName widgetProvider = new ComponentName(context, AppBarWidget.class);
        if (appWidgetManager.isRequestPinAppWidgetSupported()) {
            Intent intent = new Intent(Constants.ACTION_WIDGET_CALLBACK)
                    .putExtra(Constants.EXTRA_WIDGET_INFO, bar.getUUIDIdentifier());
            PendingIntent pendingIntent;
            // FLAG_UPDATE_CURRENT replaces the extras of any existing broadcast with this bar's
            // UUID. Mutability lets the system add the new widget's id when it fires the callback.
            pendingIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                    ? PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT) :
                    PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // -1 stands for a widget that has not been placed yet, so the bar's UUID is stored
            // under that key until the callback arrives.
            new PreferenceManager(context).setWidgetObjectId(-1, bar.getUUIDIdentifier());
            // On launchers that don't support pinning, the method does nothing.
            appWidgetManager.requestPinAppWidget(widgetProvider, null,pendingIntent);
        }
    }

    /**
     * Any type other than stack or list, including grid, gets the grid item layout, in the same
     * way as getWidgetLayout and getViewId.
     */
    public static int getWidgetItemLayout(int type) {
        if (type == Constants.WIDGET_STACK) {
            return R.layout.list_widget_icon;
        } else if (type == Constants.WIDGET_LIST) {
            return R.layout.list_widget_list;
        } else {
            return R.layout.list_widget_shortcut;
        }
    }

    public static int getWidgetLayout(int type) {
        if (type == Constants.WIDGET_STACK) {
            return R.layout.widget_app_bar_stack;
        } else if (type == Constants.WIDGET_LIST) {
            return R.layout.widget_app_bar_list;
        } else {
            return R.layout.widget_app_bar_grid;
        }
    }
}
