/*
 * Maps data-binding layout resource ids to generated binding classes for three layouts. A static
 * table turns each layout id into a local index from 1 to 3. getDataBinder then checks the root
 * view's tag against the expected "layout/<name>_0" value before building the matching binding.
 * collectDependencies adds the base adapters mapper, so its bindings can be found too.
 */
package com.dalronex.usmartgo;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import app.databinding.DeviceCallBindingImpl;
import app.databinding.LoadingStateBindingImpl;
import app.databinding.MainFragmentBindingImpl;

import com.kwikset.apac.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray layoutIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(3);
        layoutIds = sparseIntArray;
        sparseIntArray.put(R.layout.device_call_activity, 1);
        layoutIds.put(R.layout.loading_state, 2);
        layoutIds.put(R.layout.main_fragment, 3);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> dependencies = new ArrayList<>(1);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return dependencies;
    }

    @Override
    public final ViewDataBinding getDataBinder(View view, int layoutId) {
        // SparseIntArray.get returns 0 for an id that is not in the table, so any unknown layout
        // yields null instead of an exception.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        // A known layout whose root has no tag is an error, because the tag is what the switch
        // below compares to choose a binding.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        switch (localizedLayoutId) {
            case 1:
                if ("layout/device_call_activity_0".equals(tag)) {
                    return new DeviceCallBindingImpl(view);
                }
                // A tag that differs, such as one belonging to another layout, throws here instead
                // of returning null.
                throw new IllegalArgumentException("The tag for device_call_activity is invalid. Received: " + tag);
            case 2:
                if ("layout/loading_state_0".equals(tag)) {
                    return new LoadingStateBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for loading_state is invalid. Received: " + tag);
            case 3:
                if ("layout/main_fragment_0".equals(tag)) {
                    return new MainFragmentBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for main_fragment is invalid. Received: " + tag);
            default:
                return null;
        }
    }

    @Override
    public final ViewDataBinding getDataBinder(View[] views, int layoutId) {
        // Returns null for an empty array, an unknown layout or a first view that has a tag. It
        // throws only for a known layout whose first view has no tag, and it never builds a
        // binding from several views.
        if (views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}
