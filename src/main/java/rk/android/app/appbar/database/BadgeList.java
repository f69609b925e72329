/*
 * Serializable list of package names that SerializationTools saves to the fixed file "badge".
 * setPackage adds a name only if it is absent, so repeated calls keep one copy.
 */
package rk.android.app.appbar.database;

import java.io.Serializable;
import java.util.ArrayList;

public class BadgeList implements Serializable {

    private static final long serialVersionUID = 2292680550212305903L;

    // variables
    public ArrayList<String> packages = new ArrayList<>();


    public BadgeList() {
    }

    public void setPackage(String aPackage) {
        if (!packages.contains(aPackage))
            packages.add(aPackage);
    }


}
