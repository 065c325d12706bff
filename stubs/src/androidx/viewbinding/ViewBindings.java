// Stand-in for androidx.databinding:viewbinding (ViewBindings, not served here): only the members AllaRo's bindings use.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

/** Helpers for the generated binding classes. */
public final class ViewBindings {

    private ViewBindings() {}

    /**
     * The first view with {@code id} found in the subtrees of {@code rootView}'s children (the root itself is
     * not matched), or null when {@code rootView} is not a ViewGroup or no child holds the id.
     */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0, count = group.getChildCount(); i < count; i++) {
            T view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
