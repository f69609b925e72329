/*
 * Reshapes app icons into a mask picked by index from Constants.SHAPE_ICONS. The Icon overload
 * splits an adaptive icon into background and foreground layers. It draws each layer enlarged by
 * 1.5 onto a bitmap of its own size, clips each with the mask, and stacks the results. The Bitmap
 * overload does the clipping by drawing the mask and then the icon with SRC_IN. Icons that are not
 * adaptive, or that fail a size check, are returned unchanged.
 */
package rk.android.app.appbar.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.graphics.drawable.LayerDrawable;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import rk.android.app.appbar.constant.Constants;

public class IconUtils {


    public static Icon getShapedIcon(Context context, Icon icon, int position) {
        Drawable drawable = icon.loadDrawable(context);
        Icon returnedIcon = icon;
        Bitmap bitmap = null;
        // Only adaptive icons are reshaped; any other drawable leaves returnedIcon as the input
        // Icon.
        if (drawable instanceof AdaptiveIconDrawable) {
            AdaptiveIconDrawable adaptiveDrawableIcon = (AdaptiveIconDrawable) drawable;
            Drawable fg = adaptiveDrawableIcon.getForeground();
            Drawable bg = adaptiveDrawableIcon.getBackground();

            // A foreground 10 px wide or less is not reshaped, and bitmap stays null.
            if (fg != null && fg.getIntrinsicWidth() > 10) {
                // Integer math: a 108 px layer gives scale 162.
                int scale = fg.getIntrinsicWidth() * 150 / 100; // scale *1.5
                Bitmap fgBitmap = getSizedBitmap(context, fg, scale);
                Bitmap fgShapedBitmap = getShapedIcon(context, fgBitmap, position);
                if (fgShapedBitmap != null && bg != null) {
                    // A background with no intrinsic width, such as a plain color drawable, cannot
                    // be drawn at a size. The masked foreground is stacked over it at the
                    // foreground's size, and the whole result is masked once more.
                    if (bg.getIntrinsicWidth() > 0) {
                        scale = bg.getIntrinsicWidth() * 150 / 100;
                        Bitmap bgBitmap = getSizedBitmap(context, bg, scale);

                        if (bgBitmap != null) {
                            Bitmap bgShapedBitmap = getShapedIcon(context, bgBitmap, position);
                            // Both layers are masked separately before stacking, so the background
                            // keeps the same outline as the foreground.
                            bitmap = getAdaptiveSquareIcon(new BitmapDrawable(context.getResources(), fgShapedBitmap),
                                    new BitmapDrawable(context.getResources(), bgShapedBitmap));
                        }
                    } else {
                        bitmap = getShapedIcon(context, getAdaptiveSquareIcon(
                                new BitmapDrawable(context.getResources(), fgShapedBitmap), bg), position);
                    }
                }
            }
            // Without a built bitmap, the original Icon is returned as it came.
            if (bitmap != null)
                returnedIcon = Icon.createWithBitmap(bitmap);
            else
                System.out.println("null");
        }
        return returnedIcon;
    }

    /**
     * position must be a valid index into Constants.SHAPE_ICONS.
     */
    public static Bitmap getShapedIcon(Context context, Bitmap bm, int position) {
        Drawable mask = ResourcesCompat.getDrawable(context.getResources(), Constants.SHAPE_ICONS[position], context.getTheme());
        Bitmap mutableBitmap = Bitmap.createBitmap(bm.getWidth(), bm.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mutableBitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        // The mask is scaled to a width-by-width square and drawn first. If no mask is found, the
        // canvas stays empty and the SRC_IN step below leaves the result fully transparent.
        if (mask != null)
            canvas.drawBitmap(resizeBitmap(mask, bm.getWidth()),
                    0, 0, paint);
        // SRC_IN keeps the icon's pixels only where the mask already left alpha, which cuts the
        // icon to the mask shape.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bm, 0, 0, paint);
        return mutableBitmap;
    }

    public static Bitmap resizeBitmap(Drawable dr, int width) {
        // Produces a square of the given width, without filtering.
        return Bitmap.createScaledBitmap(Utils.getBitmap(dr), width, width, false);
    }

    public static Bitmap getSizedBitmap(Context context, Drawable icon, int scale)
    {
        // The output keeps the layer's intrinsic size; scale only changes the bounds the layer is
        // drawn into.
        Bitmap mutableBitmap = Bitmap.createBitmap(icon.getIntrinsicWidth(), icon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mutableBitmap);
        canvas.drawColor(Color.TRANSPARENT, android.graphics.PorterDuff.Mode.CLEAR);
        // inset is negative when scale exceeds the width. Width 108 and scale 162 give inset = -27 and
        // bounds -27..135, so the layer is centered and overflows the 108 px canvas.
        int inset =(icon.getIntrinsicWidth()-scale)/2;
        icon.setBounds(inset, inset, canvas.getWidth() - inset,
                canvas.getHeight() - inset);
        icon.draw(canvas);
        return mutableBitmap;
    }

    @NonNull
    public static Bitmap getAdaptiveSquareIcon(Drawable fg, Drawable bg) {
        // The background comes first in the array, so the foreground is drawn on top of it.
        Drawable[] layers = {bg, fg};
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        int width = layerDrawable.getIntrinsicWidth();
        int height = layerDrawable.getIntrinsicHeight();
        // With no intrinsic width in either layer, a 100 by 100 bitmap is used instead.
        if (width <= 0) {
            width = 100;
            height = 100;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        layerDrawable.setBounds(0, 0, width, height);
        layerDrawable.draw(canvas);
        return bitmap;
    }
}
