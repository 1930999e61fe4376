package com.dalronex.usmartgo.ui.main;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import data.UserDataUtil;

/**
 * Main screen state. uiState is the flag the main layout binds (false until something sets it);
 * userDataUtil is set by the view model provider right after construction.
 */
public final class MainViewModel extends AndroidViewModel {
    /**
     * Starts as FALSE, so an observer sees false rather than null before anything sets it.
     */
    public final MutableLiveData<Boolean> uiState = new MutableLiveData<>(Boolean.FALSE);
    /**
     * Not final: it stays null between construction and the provider setting it.
     */
    public UserDataUtil userDataUtil;

    public MainViewModel(Application application) {
        super(application);
    }
}
