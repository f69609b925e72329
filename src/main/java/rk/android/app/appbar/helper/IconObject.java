/*
 * Holds one icon together with its name as a plain mutable pair.
 */
package rk.android.app.appbar.helper;

import android.graphics.drawable.Icon;

public class IconObject {

    public Icon icon;
    public String name;

}
