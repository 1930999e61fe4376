// Stand-in for data binding's ObservableReference as its LiveData listener has it: add a LiveData, set the
// lifecycle owner, value changed.
package androidx.databinding;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

public interface ObservableReference {
    void addListener(MutableLiveData liveData);

    void setLifecycleOwner(LifecycleOwner lifecycleOwner);

    void onChanged(Object value);
}
