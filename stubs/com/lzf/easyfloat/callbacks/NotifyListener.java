// Stand-in for EasyFloat's invoke-view callback: called once the float window's view is shown.
package com.lzf.easyfloat.callbacks;

public interface NotifyListener {
    void onNotify();
}
