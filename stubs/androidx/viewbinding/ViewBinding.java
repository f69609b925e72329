// Stand-in for androidx.viewbinding:viewbinding (not served by the registry): the one member the
// generated binding classes use.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
