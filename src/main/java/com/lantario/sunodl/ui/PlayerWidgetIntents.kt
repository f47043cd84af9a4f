package com.lantario.sunodl.ui

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

// Intent helpers of PlayerWidget's buttons.

/** The button's command travels as the intent action. */
fun putServiceArg(intent: Intent, action: String) {
    intent.action = action
}

fun foregroundIntent(ctx: Context, reqCode: Int, intent: Intent): PendingIntent =
    PendingIntent.getForegroundService(ctx, reqCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

/** Nothing to prepare here: PlayerService creates the player channel before it posts (createNotification). */
fun ensureChannel() {
}
