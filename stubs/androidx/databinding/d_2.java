// Stand-in for data binding's ObservableReference for LiveData: add a LiveData (J), set the
// lifecycle owner (W), value changed (e0).
package androidx.databinding;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

public interface d_2 {
    void J(MutableLiveData liveData);

    void W(LifecycleOwner lifecycleOwner);

    void e0(Object value);
}
