/*
 * Starts the app under Robolectric with native graphics, so drawing gives real pixels. It resolves
 * the launcher activity of the app's own package, builds it through setup so it is created,
 * resumed and visible, then prints the toolbar title, the label of each bar row and the
 * empty-state text. Finally it lays out the whole window at 1080 x 1920 and saves it as a PNG.
 */
package rk.android.app.appbar;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start command: does a launcher's part on Robolectric (resolves the app's launcher
 * activity and starts it), prints what the screen shows and draws it into target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("rk.android.app.appbar");
        // resolveActivity gives null if the manifest has no launcher activity for this package,
        // and the next line would then throw.
        ResolveInfo info = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launcher, 0);
        launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        Activity activity = Robolectric.buildActivity(type, launcher).setup().get();

        View root = activity.getWindow().getDecorView();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        System.out.println("Title: " + toolbar.getTitle());
        ViewGroup list = activity.findViewById(R.id.list);
        // Only rows the RecyclerView has laid out are children, so a long list prints just the
        // bars that fit on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("Bar: " + ((TextView) list.getChildAt(i).findViewById(R.id.title)).getText());
        }
        if (activity.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE) {
            System.out.println("Empty: " + ((TextView) ((ViewGroup) activity.findViewById(R.id.rl_empty))
                    .findViewById(R.id.text_empty)).getText());
        }

        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory; FileOutputStream throws if the
        // target directory does not exist.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Drawn: target/home.png");
    }
}
