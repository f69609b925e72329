/*
 * Holds app-wide static values: UI numbers, shared preference and intent extra keys, action
 * strings, widget type codes, sentinel values and tables of resource ids. Several of them are the
 * starting values of ShortcutBar fields. Changing those affects new bars but not bars already
 * serialized, because deserialization restores the stored field values. GRID_VIEWS lists 100 view
 * ids, grid_view10 through grid_view109, and STACK_ICONS lists five. APPBAR_BACKGROUNDS lists
 * eleven drawables, from background_search10 down to background_search. SHAPE_ICONS and
 * SHAPE_TITLES are parallel tables read with the same shape index.
 */
package rk.android.app.appbar.constant;

import rk.android.app.appbar.R;

@SuppressWarnings("all")
public class Constants {

    // ui constants
    public static final float DISABLE_ALPHA = 0.5f;
    /**
     * Paired with DISABLE_ALPHA: 1 is fully opaque, while the disabled value of 0.5 draws at half
     * opacity.
     */
    public static final float ENABLE_ALPHA = 1f;
    public static final int SCROLL_DIRECTION_UP = -1;
    public static final int MAX_LINE_SHORTCUTS = 10;
    public static final int TOOLBAR_DEFAULT_ELEVATION = 0;
    public static final int TOOLBAR_SCROLL_ELEVATION = 8;
    /**
     * Starting value of ShortcutBar.size; SHORTCUTS_BAR_BACK_RADIUS below likewise seeds
     * ShortcutBar.backgroundRadius.
     */
    public static final int SHORTCUTS_BAR_SIZE_DEFAULT = 90;
    public static final int SHORTCUTS_BAR_BACK_RADIUS = 5;
    public static final int DEFAULT_ICON_SIZE = 72;
    public static final String DEFAULT_ALIAS = "#ALIAS#";

    // shape icon constants
    public static final int SHAPE_DEFAULT = 0;


    // preferences
    public static final String SHARED_PREFERENCE_NAME = "PREFERENCES_CUSTOMISATIONS";
    public static final String SELECTED_APPS = "selected.packages";


    // shortcuts bar constants
    public static final int SHORTCUTS_BAR_PREVIEW_LIST_MAX = 6;
    public static final int SHORTCUTS_BAR_VERTICAL_LIST_MAX = 2;
    /**
     * Starting value of ShortcutBar.columns for every new bar.
     */
    public static final int SHORTCUTS_BAR_COLUMNS_DEFAULT = 5;

    // shared preference constants
    public static final String ICON_PACK_DEFAULT = "icon.pack.default";
    /**
     * ShortcutBar.iconShape starts at SHAPE_DEFAULT, index 0, which picks the launcher icon and
     * the default title from the shape tables. ICON_PACK_DEFAULT above is also the starting
     * ShortcutBar.iconPackage value, not only a preference key.
     */
    public static final String ICON_SHAPE = "icon.shape";


    // widgets types
    public static final int WIDGET_GRID = 0;
    /**
     * Codes stored in ShortcutBar.type, where WIDGET_GRID (0) is the default. The three values
     * must stay distinct, because the stored int is all that tells the types apart.
     */
    public static final int WIDGET_STACK = 1;
    public static final int WIDGET_LIST = 2;


    /**
     * Sentinels for unset values. ShortcutBar.badgeColor and backgroundColor start at
     * INVALID_COLOR, so a stored -999 means no color has been chosen.
     */
    public static final int INVALID_INT = -1;
    public static final int INVALID_COLOR = -999;


    // intent keys
    public static final String EXTRA_PACKAGE = "extra.package";
    /**
     * Keys are plain strings, so the sender and the receiver of an intent must use these same
     * constants for the extras to match.
     */
    public static final String EXTRA_INTENT = "extra.intent";
    public static final String EXTRA_DOUBLE_INTENT = "extra.double.intent";
    public static final String WIDGET_MODE = "widget.mode";
    /**
     * Carries a bar's UUID string between activities. ShelfIntegration sets it, and the same
     * string is the bar's file name under the files directory.
     */
    public static final String EXTRA_SHORTCUT_BAR_ID = "extra.shortcut.bar.id";


    // stack widget
    public static final String ACTION_WIDGET_CALLBACK = "action.widget.callback";
    public static final String ACTION_WIDGET_CLICK_ACTION = "action.widget.click.action";
    public static final String ACTION_WIDGET_CLICK_POSITION = "action.widget.click.position";


    // grid widget
    public static final String EXTRA_ICON_PACKAGE = "icon.package";
    public static final String EXTRA_ICON_STRING = "icon.string";
    public static final String EXTRA_ROW_HEIGHT = "extra.row.height";
    public static final String EXTRA_WIDGET_INFO = "widget.info";


    // widget defaults
    public static final String DEFAULT_STRING = "default.string";


    // icon extension
    public static final String ICON_PACK = "icon.pack";
    public static final String ICON_PACK_LINK = "https://play.google.com/store/search?q=icon%20packs";
    public static final String ICON_PACK_STORE = "icon.pack.store";


    // shortcut maker
    public static final String SHORTCUT_MAKER_PACKAGE = "rk.android.app.shortcutmaker";
    public static final String EXTENSION_EDIT_ICON = "shortcutmaker.intent.action.EDIT_ICON";
    /**
     * Intent action that ShelfIntegration requires; any other action is ignored there.
     */
    public static final String EXTENSION_SHELF = "appbar.integration.shelf";

    // dev contacts
    public static final String DEV_MAIL = "developer@appbar.example";
    public static final String LINK_TWITTER = "https://twitter.appbar.example/developer";
    public static final String LINK_TELEGRAM = "https://telegram.appbar.example/developer";


    // splash
    public static final int SPLASH_EXTEND_TIME = 550;

    // grid views id's
    public static final int[] GRID_VIEWS = new int[]{
            R.id.grid_view10,
            R.id.grid_view11,
            R.id.grid_view12,
            R.id.grid_view13,
            R.id.grid_view14,
            R.id.grid_view15,
            R.id.grid_view16,
            R.id.grid_view17,
            R.id.grid_view18,
            R.id.grid_view19,
            R.id.grid_view20,
            R.id.grid_view21,
            R.id.grid_view22,
            R.id.grid_view23,
            R.id.grid_view24,
            R.id.grid_view25,
            R.id.grid_view26,
            R.id.grid_view27,
            R.id.grid_view28,
            R.id.grid_view29,
            R.id.grid_view30,
            R.id.grid_view31,
            R.id.grid_view32,
            R.id.grid_view33,
            R.id.grid_view34,
            R.id.grid_view35,
            R.id.grid_view36,
            R.id.grid_view37,
            R.id.grid_view38,
            R.id.grid_view39,
            R.id.grid_view40,
            R.id.grid_view41,
            R.id.grid_view42,
            R.id.grid_view43,
            R.id.grid_view44,
            R.id.grid_view45,
            R.id.grid_view46,
            R.id.grid_view47,
            R.id.grid_view48,
            R.id.grid_view49,
            R.id.grid_view50,
            R.id.grid_view51,
            R.id.grid_view52,
            R.id.grid_view53,
            R.id.grid_view54,
            R.id.grid_view55,
            R.id.grid_view56,
            R.id.grid_view57,
            R.id.grid_view58,
            R.id.grid_view59,
            R.id.grid_view60,
            R.id.grid_view61,
            R.id.grid_view62,
            R.id.grid_view63,
            R.id.grid_view64,
            R.id.grid_view65,
            R.id.grid_view66,
            R.id.grid_view67,
            R.id.grid_view68,
            R.id.grid_view69,
            R.id.grid_view70,
            R.id.grid_view71,
            R.id.grid_view72,
            R.id.grid_view73,
            R.id.grid_view74,
            R.id.grid_view75,
            R.id.grid_view76,
            R.id.grid_view77,
            R.id.grid_view78,
            R.id.grid_view79,
            R.id.grid_view80,
            R.id.grid_view81,
            R.id.grid_view82,
            R.id.grid_view83,
            R.id.grid_view84,
            R.id.grid_view85,
            R.id.grid_view86,
            R.id.grid_view87,
            R.id.grid_view88,
            R.id.grid_view89,
            R.id.grid_view90,
            R.id.grid_view91,
            R.id.grid_view92,
            R.id.grid_view93,
            R.id.grid_view94,
            R.id.grid_view95,
            R.id.grid_view96,
            R.id.grid_view97,
            R.id.grid_view98,
            R.id.grid_view99,
            R.id.grid_view100,
            R.id.grid_view101,
            R.id.grid_view102,
            R.id.grid_view103,
            R.id.grid_view104,
            R.id.grid_view105,
            R.id.grid_view106,
            R.id.grid_view107,
            R.id.grid_view108,
            R.id.grid_view109
    };

    // stack widget initial ids
    public static final int[] STACK_ICONS = new int[]{
            R.id.icon0,
            R.id.icon1,
            R.id.icon2,
            R.id.icon3,
            R.id.icon4};

    // demo apps preview list
    public static final String[] DEMO_APPS = new String[]{
            "com.google.android.dialer",
            "com.google.android.apps.playconsole",
            "com.google.android.gm",
            "com.google.android.youtube",
            "com.twitter.android",
            "com.google.android.apps.photos",
            "com.google.android.apps.maps",
            "com.google.android.calculator",
            "com.google.android.calendar",
            "com.google.android.deskclock",
            "com.twitter.android",
            "com.facebook.katana",
            "com.facebook.orca",
            "com.instagram.android",
            "org.telegram.messenger",
            "com.android.settings",
            "com.spotify.music",
            "com.discord",
            "com.google.android.GoogleCamera",
            "com.whatsapp",
            SHORTCUT_MAKER_PACKAGE
    };

    /**
     * Indexed by shape number in step with SHAPE_TITLES, and both arrays hold 17 entries. Index 3,
     * for example, gives the shape_squircle_samsung drawable here and the shape_squircle_samsung
     * title there. A new shape needs an entry at the same index in both arrays.
     */
    public static final int[] SHAPE_ICONS = new int[]{
            R.mipmap.ic_launcher,
            R.drawable.shape_square,
            R.drawable.shape_circle,
            R.drawable.shape_squircle_samsung,
            R.drawable.shape_rounded_square,
            R.drawable.shape_teardrop,
            R.drawable.shape_pebbel,
            R.drawable.shape_vessel,
            R.drawable.shape_clover,
            R.drawable.shape_snow,
            R.drawable.shape_mallow,
            R.drawable.shape_hex,
            R.drawable.shape_hexagon,
            R.drawable.shape_rounded_hexagon,
            R.drawable.shape_cylinder,
            R.drawable.shape_leaf,
            R.drawable.shape_heart
    };

    /**
     * Title string ids matching SHAPE_ICONS entry for entry; index 0, SHAPE_DEFAULT, pairs
     * icon_shape_default with the launcher icon.
     */
    public static final int[] SHAPE_TITLES = new int[]{
            R.string.icon_shape_default,
            R.string.shape_square,
            R.string.shape_circle,
            R.string.shape_squircle_samsung,
            R.string.shape_rounded_square,
            R.string.shape_teardrop,
            R.string.shape_pebble,
            R.string.shape_vessel,
            R.string.shape_clover,
            R.string.shape_snow,
            R.string.shape_mallow,
            R.string.shape_hex,
            R.string.shape_hexagon,
            R.string.shape_rounded_hex,
            R.string.shape_cylinder,
            R.string.shape_leaf,
            R.string.shape_heart
    };

    // app bar backgrounds
    public static final int[] APPBAR_BACKGROUNDS = new int[]{
            R.drawable.background_search10,
            R.drawable.background_search9,
            R.drawable.background_search8,
            R.drawable.background_search7,
            R.drawable.background_search6,
            R.drawable.background_search5,
            R.drawable.background_search4,
            R.drawable.background_search3,
            R.drawable.background_search2,
            R.drawable.background_search1,
            R.drawable.background_search};

}
