package mainui;

import com.dalronex.usmartgo.ui.main.MainFragment;

/**
 * Gives the main screen's helpers (the notification prompt's buttons, the web view setup) the
 * fragment they act for.
 */
public final class ViewModelOwner {
    public final MainFragment fragment;

    public ViewModelOwner(MainFragment fragment) {
        // Set once, so it is the same fragment for the owner's whole life.
        this.fragment = fragment;
    }
}
