package com.dalronex.usmartgo.ui

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import base.BaseActivity
import com.kwikset.apac.R

/**
 * The feedback screen the page opens with common.openFeedback: it shows its title; back closes it.
 */
class FeedBackActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.feedback_title)
        // The whole screen is one centred text view, so the title shows in both the bar and the
        // body.
        setContentView(TextView(this).apply {
            setText(R.string.feedback_title)
            gravity = Gravity.CENTER
        })
    }
}
