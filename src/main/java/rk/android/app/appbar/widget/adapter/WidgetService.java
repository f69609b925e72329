/*
 * Supplies the factory that fills a collection widget with one item per shortcut in a stored
 * ShortcutBar. The factory loads the bar from the id passed in its intent and reloads it from
 * storage in onDataSetChanged. For each position it builds an item whose icon, label, padding and
 * badge depend on the bar's type and flags. It also attaches a fill-in intent that carries the
 * extra keys the click receiver reads.
 */
package rk.android.app.appbar.widget.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import rk.android.app.appbar.R;
import rk.android.app.appbar.constant.Constants;
import rk.android.app.appbar.database.BadgeList;
import rk.android.app.appbar.database.SerializationTools;
import rk.android.app.appbar.database.Shortcut;
import rk.android.app.appbar.database.ShortcutBar;
import rk.android.app.appbar.util.Shortcuts;
import rk.android.app.appbar.util.Utils;
import rk.android.app.appbar.util.WidgetUtils;

public class WidgetService extends RemoteViewsService {

  @Override public RemoteViewsFactory onGetViewFactory(Intent intent) {
    // The factory holds the application context rather than the service.
    return new WidgetItemFactory(getApplicationContext(), intent);
  }

  static class WidgetItemFactory implements RemoteViewsFactory {

    Context context;
    ShortcutBar shortcutBar;
    String uuid;
    int rowHeight;

    /**
     * The bar id and row height come from the adapter intent, and the row height defaults to 0.
     * The bar is loaded right away so counts are ready before the first refresh.
     */
    WidgetItemFactory(Context context, Intent intent) {
      this.context = context;
      uuid = intent.getStringExtra(Constants.EXTRA_SHORTCUT_BAR_ID);
      rowHeight = intent.getIntExtra(Constants.EXTRA_ROW_HEIGHT, 0);
      shortcutBar = SerializationTools.getSerializedData(context, uuid);
    }

    @Override public void onCreate() {

    }

    @Override public void onDataSetChanged() {
      // Reads the bar from storage again, so changes saved to it show up once the widget's data is
      // marked as changed.
      shortcutBar = SerializationTools.getSerializedData(context, uuid);
    }

    @Override public void onDestroy() {

    }

    @Override public int getCount() {
      // A missing bar or shortcut list gives zero items.
      return shortcutBar != null && shortcutBar.shortcuts != null ? shortcutBar.shortcuts.size() : 0;
    }

    @Override public RemoteViews getViewAt(int position) {
      RemoteViews views = new RemoteViews(context.getPackageName(), WidgetUtils.getWidgetItemLayout(shortcutBar.type));
      // Padding shrinks as size grows. For example, size 80 gives 20 px on every side of the icon,
      // and size 100 gives none.
      int padding = 100 - shortcutBar.size;
      Shortcut item = shortcutBar.shortcuts.get(position);

      // These extras are merged into the widget's click template when this item is tapped.
      Intent extras = new Intent().putExtra(Constants.ACTION_WIDGET_CLICK_POSITION, position)
          .putExtra(Constants.EXTRA_DOUBLE_INTENT, item.doubleIntent)
          .putExtra(Constants.EXTRA_INTENT, item.intent)
          .putExtra(Constants.EXTRA_PACKAGE, item.packageName);
      int vPadding, hPadding;
      if (shortcutBar.type == Constants.WIDGET_GRID || shortcutBar.type == Constants.WIDGET_LIST) {
        views.setViewPadding(R.id.icon, padding, padding, padding, padding);
        views.setImageViewIcon(R.id.icon, Shortcuts.getIcon(context, item, shortcutBar.iconPackage, shortcutBar.iconShape));

        // The spacers are scaled by density: at density 2.0 they are 4 px vertical and 6 px
        // horizontal.
        vPadding = (int) (2 * Utils.getDensity(context));
        hPadding = (int) (3 * Utils.getDensity(context));
        if (shortcutBar.hideLabel) {
          // With a centered icon the title is GONE, which frees its space. Otherwise it is
          // INVISIBLE, which keeps the space so icons stay aligned with labelled layouts.
          if (shortcutBar.centerIcon) {
            if (shortcutBar.fixPadding) {
              vPadding = hPadding = 0;
            } else {
              vPadding = (int) (10 * Utils.getDensity(context));
              hPadding = (int) (10 * Utils.getDensity(context));
            }
            views.setViewVisibility(R.id.title, View.GONE);
          } else {
            views.setViewVisibility(R.id.title, View.INVISIBLE);
          }
        } else {
          views.setTextViewText(R.id.title, item.name);
          views.setTextColor(R.id.title, shortcutBar.textColor);
          views.setViewVisibility(R.id.title, View.VISIBLE);
        }

        if (shortcutBar.type == Constants.WIDGET_GRID) {
          // Only the grid layout gets these spacer paddings. The vertical value goes to the top
          // spacer and the horizontal value to the bottom one.
          views.setViewPadding(R.id.padding_top, vPadding, vPadding, vPadding, vPadding);
          views.setViewPadding(R.id.padding_bottom, hPadding, hPadding, hPadding, hPadding);
        }
        if (shortcutBar.showBadge) {
          BadgeList badgeList = SerializationTools.getBadgeList(context);
          // If no badge list is stored, the badge keeps the visibility set by the layout.
          if (badgeList != null) {
            if (badgeList.packages.contains(item.packageName)) {
              // INVALID_COLOR leaves the layout's own tint in place.
              if (shortcutBar.badgeColor != Constants.INVALID_COLOR) {
                views.setInt(R.id.badge_top, "setColorFilter", shortcutBar.badgeColor);
              }
              views.setViewVisibility(R.id.badge_top, View.VISIBLE);
            } else {
              views.setViewVisibility(R.id.badge_top, View.GONE);
            }
          }
        } else {
          views.setViewVisibility(R.id.badge_top, View.GONE);
        }
      } else if (shortcutBar.type == Constants.WIDGET_STACK) {
        // The row height picks which stack icon view to fill. Indexes 5 and above set no icon.
        int stackIndex = WidgetUtils.getStackLayout(rowHeight);
        if (stackIndex < 5) {
          int imageView = Constants.STACK_ICONS[stackIndex];
          views.setViewPadding(imageView, padding, padding, padding, padding);
          views.setImageViewIcon(imageView, Shortcuts.getIcon(context, item, shortcutBar.iconPackage, shortcutBar.iconShape));
          views.setViewVisibility(imageView, View.VISIBLE);
        }
      }
      // The fill-in intent is attached to the root view, so the whole item responds to taps.
      views.setOnClickFillInIntent(R.id.ll, extras);
      return views;
    }

    @Override public RemoteViews getLoadingView() {
      // Returning null lets the host show its default loading view.
      return null;
    }

    @Override public int getViewTypeCount() {
      // Every item of a bar uses the same layout, chosen by the bar type.
      return 1;
    }

    @Override public long getItemId(int position) {
      // Positions serve as ids, which hasStableIds reports as stable.
      return position;
    }

    @Override public boolean hasStableIds() {
      return true;
    }
  }
}
