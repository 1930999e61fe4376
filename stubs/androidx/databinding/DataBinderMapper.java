// Stand-in for the data-binding runtime's DataBinderMapper: turns an inflated layout's root view into its generated binding.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    /** The binding for a layout inflated to view, or null when this mapper does not know layoutId. */
    public abstract ViewDataBinding getDataBinder(View view, int layoutId);

    /** The binding for a merge layout inflated to views, or null when this mapper does not know it. */
    public abstract ViewDataBinding getDataBinder(View[] views, int layoutId);

    /** Mappers of the libraries this one depends on; they are asked too. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
