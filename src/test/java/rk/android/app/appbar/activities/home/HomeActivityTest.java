/*
 * Tests the home screen's list of saved bars and the icon-only buttons across several screens.
 * saveBar writes bars whose shortcuts all point at this app. start opens HomeActivity and forces a
 * 1080×1920 measure and layout of its list so the cards and their icon cells exist to be read. One
 * test draws each icon-only button into a 48 px alpha mask and requires every mask to differ.
 * Another checks the empty view when nothing is saved.
 */
package rk.android.app.appbar.activities.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import rk.android.app.appbar.R;
import rk.android.app.appbar.activities.appbar.AppbarActivity;
import rk.android.app.appbar.activities.apps.AppsActivity;
import rk.android.app.appbar.database.SerializationTools;
import rk.android.app.appbar.database.ShortcutBar;
import rk.android.app.appbar.util.Shortcuts;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Each shortcut uses this app's own package, which is installed under test, with the loop
     * index as its position.
     */
    private void saveBar(String name, int icons) {
        ShortcutBar bar = new ShortcutBar();
        bar.name = name;
        for (int i = 0; i < icons; i++) {
            bar.shortcuts.add(Shortcuts.getAppShortcut(context, context.getPackageName(), i));
        }
        SerializationTools.serializeData(context, bar);
    }

    private HomeActivity start() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View list = activity.findViewById(R.id.list);
        // Without an explicit measure and layout the RecyclerView has no size and creates no child
        // views to inspect.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return activity;
    }

    @Test
    public void startListsEverySavedBarWithItsIcons() {
        saveBar("Work", 2);
        saveBar("Games", 3);
        // A bar with 20 apps is more than a card shows, so it exercises the overflow cell.
        saveBar("Tools", 20);

        HomeActivity activity = start();

        assertEquals(View.GONE, activity.findViewById(R.id.rl_empty).getVisibility());
        ViewGroup list = activity.findViewById(R.id.list);
        // Three saved bars give three cards.
        assertEquals(3, list.getChildCount());
        List<String> titles = new ArrayList<>();
        List<String> overflow = new ArrayList<>();
        int icons = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View card = list.getChildAt(i);
            titles.add(((TextView) card.findViewById(R.id.title)).getText().toString());
            ViewGroup grid = card.findViewById(R.id.list);
            for (int j = 0; j < grid.getChildCount(); j++) {
                TextView extra = grid.getChildAt(j).findViewById(R.id.extra);
                // A cell whose extra text is visible is the overflow marker, not an icon, so it is
                // recorded and left out of the icon count.
                if (extra.getVisibility() == View.VISIBLE) {
                    overflow.add(j + ":" + extra.getText());
                    continue;
                }
                assertNotNull(((ImageView) grid.getChildAt(j).findViewById(R.id.icon)).getDrawable());
                icons++;
            }
        }
        // The order of the cards is not checked, so the titles are sorted before comparing.
        titles.sort(null);
        assertEquals(List.of("Games", "Tools", "Work"), titles);
        // 20 apps: 11 icons, then "9+" in the twelfth cell.
        assertEquals(List.of("11:9+"), overflow);
        // The counts are 2 and 3 for the small bars, shown in full, plus 11 for the capped 20-app
        // bar.
        assertEquals(2 + 3 + 11, icons);
    }

    /** The alpha of a drawable drawn at 48 px: what is left to see once a layout tints it. */
    private static List<Integer> mask(Drawable drawable) {
        // Draws at a fixed 48×48 so masks of different drawables can be compared pixel by pixel.
        // Real pixels come from the native graphics mode the caller enables.
        Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 48, 48);
        drawable.draw(new Canvas(bitmap));
        List<Integer> alpha = new ArrayList<>();
        // Scans in x-major order; two lists are equal only when the shapes match at every pixel.
        for (int x = 0; x < 48; x++) {
            for (int y = 0; y < 48; y++) alpha.add(Color.alpha(bitmap.getPixel(x, y)));
        }
        return alpha;
    }

    private static Drawable menuIcon(Activity activity, int item) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(item).getIcon();
    }

    // Buttons without a word of their own are tinted one colour: each must show its own sign.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void buttonsWithoutWordsCanBeToldApart() {
        saveBar("Work", 1);
        HomeActivity home = start();
        View card = ((ViewGroup) home.findViewById(R.id.list)).getChildAt(0);
        // The editor and the picker are started without extras, only to read their buttons'
        // drawables.
        Activity editor = Robolectric.buildActivity(AppbarActivity.class).setup().get();
        View slider = editor.findViewById(R.id.grid_column);
        Activity apps = Robolectric.buildActivity(AppsActivity.class).setup().get();
        List<Drawable> icons = List.of(
                ((ImageView) card.findViewById(R.id.style)).getDrawable(),
                ((ImageView) card.findViewById(R.id.backup)).getDrawable(),
                menuIcon(home, R.id.action_theme), menuIcon(home, R.id.action_release),
                menuIcon(editor, R.id.action_delete), menuIcon(editor, R.id.action_help),
                ((ImageView) slider.findViewById(R.id.slider_add)).getDrawable(),
                ((ImageView) slider.findViewById(R.id.slider_remove)).getDrawable(),
                ((ImageView) apps.findViewById(R.id.close)).getDrawable());
        List<List<Integer>> masks = new ArrayList<>();
        for (Drawable icon : icons) masks.add(mask(icon));
        // The masks go into a set, so two identical drawings would collapse into one entry and
        // make the set smaller than the list.
        assertEquals(icons.size(), new HashSet<>(masks).size());
    }

    @Test
    public void startWithoutBarsShowsTheEmptyView() {
        // With no bars saved, the list has no children and rl_empty is shown.
        HomeActivity activity = start();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_empty).getVisibility());
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.list)).getChildCount());
    }
}
