// Stand-in for the data-binding runtime's DataBindingUtil: inflates a layout and builds its binding through the app's mapper.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class DataBindingUtil {
    /** The app's merged mapper, generated as androidx.databinding.DataBinderMapperImpl. */
    private static final DataBinderMapper sMapper = new DataBinderMapperImpl();

    private DataBindingUtil() {
    }

    /**
     * Inflates layoutId and returns its binding. When attached to parent, the layout's root is the
     * last child added to parent.
     */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attachToParent) {
        final View view = inflater.inflate(layoutId, parent, attachToParent);
        if (parent != null && attachToParent) {
            // inflate returned the parent; the layout's root is the child it just added.
            return (T) sMapper.getDataBinder(parent.getChildAt(parent.getChildCount() - 1), layoutId);
        }
        return (T) sMapper.getDataBinder(view, layoutId);
    }
}
