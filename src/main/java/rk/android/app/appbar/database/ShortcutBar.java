/*
 * Serializable settings and shortcut list for one bar, saved by SerializationTools in a file named
 * by its UUID. Fields start from Constants defaults, and deserialization overwrites them with the
 * stored values. The UUID is created lazily on the first getUUIDIdentifier call and then kept, so
 * it is written with the object once requested. getTitle falls back to a localized untitled string
 * while name is still DEFAULT_STRING.
 */
package rk.android.app.appbar.database;

import static rk.android.app.appbar.constant.Constants.DEFAULT_STRING;
import static rk.android.app.appbar.constant.Constants.ICON_PACK_DEFAULT;
import static rk.android.app.appbar.constant.Constants.INVALID_COLOR;
import static rk.android.app.appbar.constant.Constants.SHAPE_DEFAULT;
import static rk.android.app.appbar.constant.Constants.SHORTCUTS_BAR_BACK_RADIUS;
import static rk.android.app.appbar.constant.Constants.SHORTCUTS_BAR_COLUMNS_DEFAULT;
import static rk.android.app.appbar.constant.Constants.SHORTCUTS_BAR_SIZE_DEFAULT;
import static rk.android.app.appbar.constant.Constants.WIDGET_GRID;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.UUID;

import rk.android.app.appbar.R;

public class ShortcutBar implements Serializable {

    /**
     * Fixed id so that saved files still deserialize after compatible edits. Changing it makes
     * reading an old file throw InvalidClassException, an IOException, so getSerializedData
     * returns null.
     */
    private static final long serialVersionUID = 2292680772212305903L;

    // variables
    public String UUIDIdentifier;
    public ArrayList<Integer> widgetIds = new ArrayList<>();
    public int type = WIDGET_GRID;
    /**
     * The DEFAULT_STRING marker tells getTitle that no name has been set.
     */
    public String name = DEFAULT_STRING;
    public int columns = SHORTCUTS_BAR_COLUMNS_DEFAULT;
    public int size = SHORTCUTS_BAR_SIZE_DEFAULT;
    public boolean showBadge = false;
    public int badgeColor = INVALID_COLOR;
    public boolean loopApps = true;
    public boolean hideLabel = false;
    public boolean showBackground = false;
    public int backgroundRadius = SHORTCUTS_BAR_BACK_RADIUS;
    public int backgroundColor = INVALID_COLOR;
    public boolean centerIcon = false;
    public int textColor = -1;
    public boolean fixPadding = false;
    /**
     * Starts as ICON_PACK_DEFAULT, the same string Constants also uses as a preference key.
     */
    public String iconPackage = ICON_PACK_DEFAULT;
    public int iconShape = SHAPE_DEFAULT;
    public ArrayList<Shortcut> shortcuts = new ArrayList<>();

    public ShortcutBar() {
    }

    public String getUUIDIdentifier() {
        // A new bar has null here, so the first call stores a random UUID and every later call
        // returns that same string.
        if (UUIDIdentifier == null)
            UUIDIdentifier = UUID.randomUUID().toString();
        return UUIDIdentifier;
    }

    public String getTitle(Context context) {
        // name must be non-null, since calling equals on null throws a NullPointerException.
        if (!name.equals(DEFAULT_STRING))
            return name;
        else
            return context.getResources().getString(R.string.widget_untitled);
    }

}
