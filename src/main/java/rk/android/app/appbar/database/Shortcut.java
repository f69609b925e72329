/*
 * Serializable record of one shortcut inside a ShortcutBar: its position, label, package, intent
 * and extras stored as strings, an optional double intent, an isShortcut flag and a badge count.
 * The constructor leaves iconString and doubleIntent null and badgeCount at 0. setIconString fills
 * in the icon afterward.
 */
package rk.android.app.appbar.database;

import java.io.Serializable;

public class Shortcut implements Serializable {

    // variables
    private static final long serialVersionUID = 584968759160131812L;
    public int position;
    public String iconString;
    public String name;
    public String packageName;
    public String intent;
    public String extras;
    public String doubleIntent;
    public boolean isShortcut = false;
    public int badgeCount = 0;

    // constructor
    public Shortcut(int position,
                    String name,
                    String packageName,
                    String intent,
                    String extras,
                    boolean isShortcut) {
        this.position = position;
        this.name = name;
        this.packageName = packageName;
        this.intent = intent;
        this.extras = extras;
        this.isShortcut = isShortcut;

    }

    // set icon string
    public void setIconString(String iconString) {
        this.iconString = iconString;
    }

}
