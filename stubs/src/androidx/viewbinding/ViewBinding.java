// Stand-in for androidx.databinding:viewbinding (ViewBinding, not served here): only the members AllaRo's bindings use.
package androidx.viewbinding;

import android.view.View;

/** A generated binding class: gives the root view of the layout it was bound to. */
public interface ViewBinding {
    View getRoot();
}
