/*
 * Handles the broadcast that arrives after a widget is pinned. It reads the pending bar mapped
 * under widget key -1, appends the new widget id to that bar and saves the bar. It then maps the
 * widget id to the bar's UUID and draws the widget from the bar. Whenever the action matches, it
 * sends the user to the home screen afterwards, whether or not a widget was linked.
 */
package rk.android.app.appbar.receiver;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import rk.android.app.appbar.constant.Constants;
import rk.android.app.appbar.database.SerializationTools;
import rk.android.app.appbar.database.ShortcutBar;
import rk.android.app.appbar.manager.PreferenceManager;
import rk.android.app.appbar.util.WidgetUtils;

public class Receiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Constants.ACTION_WIDGET_CALLBACK))
        {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                if (bundle.containsKey(Constants.EXTRA_WIDGET_INFO)) {
                    // Bundle.getInt returns 0 for a missing key, and 0 is
                    // AppWidgetManager.INVALID_APPWIDGET_ID, so a missing id skips the linking.
                    int appWidgetId = bundle.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID);
                    if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
                        PreferenceManager preferenceManager = new PreferenceManager(context);
                        // the pending bar is stored under id -1 until a widget gets pinned
                        ShortcutBar shortcutBar = SerializationTools.getSerializedData(context, preferenceManager.getWidgetObjectId(-1));
                        if (shortcutBar != null) {
                            shortcutBar.widgetIds.add(appWidgetId);
                            // The bar is saved with the new id before the mapping is written, so
                            // the stored bar already lists the widget once the widget can be
                            // looked up.
                            SerializationTools.serializeData(context, shortcutBar);
                            preferenceManager.setWidgetObjectId(appWidgetId, shortcutBar.getUUIDIdentifier());
                            WidgetUtils.updateWidget(context, appWidgetId, shortcutBar);
                        }
                    }
                }
            }
            // FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is not an Activity.
            context.startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
