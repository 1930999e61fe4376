/*
 * Shows the launch screen and moves to the main fragment once three flags are all true.
 * onViewCreated sets viewReady and hasStarted. It also sets navigateReady right away when the
 * activity intent carries a device id; otherwise it posts a task on the main-thread handler after
 * 1500 ms. onResume repeats the check, and onDestroyView drops the pending task.
 */
package com.dalronex.usmartgo.ui.launcher

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import app.task.PostedTask
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import app.voip.notify.CallNotifier

import com.kwikset.apac.BuildConfig
import com.kwikset.apac.R

/**
 * Launch screen that moves on to the main screen once the view is ready.
 */
class LauncherFragment : Fragment() {

    /** Set by the delayed splash task (PostedTask kind 26) as well as here. */
    var navigateReady: Boolean = false
    private var viewReady: Boolean = false
    private var hasStarted: Boolean = false

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Called from onResume and onViewCreated; until all three flags hold it does nothing, so early
     * calls are harmless.
     */
    fun navigateIfReady() {
        if (navigateReady && viewReady && hasStarted) {
            findNavController().navigate(R.id.action_launcherFragment_to_mainFragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val activity = requireActivity()
        CallNotifier.setStatusBarColor(activity, Color.WHITE)
        val view = inflater.inflate(R.layout.launch_fragment, container, false)

        val tag = BuildConfig.FLAVOR
        // Only the dalronex build flavor changes ipc_text, and the !! requires the layout to
        // contain that id.
        if ("dalronex".equals(tag)) {
            val ipcText = view.findViewById<TextView>(R.id.ipc_text)!!
            ipcText.text = "";
        }

        return view
    }

    override fun onResume() {
        super.onResume()
        navigateIfReady()
    }

    override fun onDestroyView() {
        // The splash task must not navigate from a view that is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewReady = true
        hasStarted = true
        val deviceId = CallNotifier.getDeviceId(requireActivity().intent)
        // A null id and an empty id both take the delayed path.
        if (deviceId.isNullOrEmpty()) {
            handler.postDelayed(PostedTask(26, this), 1500)
        } else {
            navigateReady = true
            navigateIfReady()
        }
    }
}
