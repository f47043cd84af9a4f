package com.lantario.sunodl.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import unnamed.DialogFactory
import unnamed.ThemeStyler

/** Base of the app's screens: themes the window and shows the lock screen while the app lock is on. */
open class BaseActivity : Activity() {

    /** True on screens that stay open while the app is locked (splash, lock screen). */
    open val isLockActivity: Boolean
        get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            ThemeStyler.applyWindowTheme(this)
        } catch (_: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isLockActivity && DialogFactory.isLockRequired(this)) {
            startActivity(Intent(this, LockActivity::class.java))
        }
    }
}
