/*
 * Runs one of many small UI and service jobs as a Runnable, picked by the type number given at
 * construction and applied to a target object that each case casts to the class it expects.
 * Several cases post this same runner again with a delay, which forms repeating loops such as
 * progress creep, player ticks and queue refresh. The diagnostics case posts one row update per
 * entry and then a type-1 runner that wraps this runner, so case 1 reaches the activity through
 * that nested target. A target of the wrong class fails with ClassCastException when run, and any
 * type outside 0 to 19 falls to the TouchImageView default.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.media.Ringtone;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lantario.sunodl.R;
import com.lantario.sunodl.core.DownloadService;
import com.lantario.sunodl.media.PlayerService;
import com.lantario.sunodl.ui.DiagnosticsActivity;
import com.lantario.sunodl.ui.FullPlayerActivity;
import com.lantario.sunodl.ui.LockActivity;
import com.lantario.sunodl.ui.MainActivity;
import com.lantario.sunodl.ui.OnboardingActivity;
import com.lantario.sunodl.ui.QueueActivity;
import com.lantario.sunodl.ui.SplashActivity;
import com.lantario.sunodl.ui.TouchImageView;

import java.util.ArrayList;

public final class UiTaskRunner implements Runnable {
    public final int type;
    public final Object target;

    /**
     * type selects the branch in run, and obj must be of the class that branch casts to.
     */
    public UiTaskRunner(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    /**
     * Builds a type-0 runner that runs the given click arguments.
     */
    public UiTaskRunner(ClickArgs args, TaskExecutor executor) {
        this.type = 0;
        this.target = args;
    }

    @Override
    public final void run() {

        switch (this.type) {
            case 0:
                // Any Throwable from the click work is swallowed so it never reaches the thread
                // running this task.
                try {
                    ClickArgs args = (ClickArgs) this.target;
                    args.run();
                } catch (Throwable ignored) {
                }

                break;
            case 1:
                // Here the target is the diagnostics runner posted once its loop ends, so the
                // activity is one level down; the busy flag, progress bar and title are reset
                // together.
                DiagnosticsActivity diagnosticsActivity = (DiagnosticsActivity) ((UiTaskRunner) this.target).target;
                diagnosticsActivity.active = false;
                diagnosticsActivity.progressBar.setVisibility(View.GONE);
                diagnosticsActivity.titleView.setText(diagnosticsActivity.getString(R.string.diag_run));
                break;
            case 2: {
                String summary;
                String status;

                // Each entry is resolved in turn and timed with wall-clock milliseconds; column 1
                // is passed to the resolver and column 0 labels the result.
                for (int i = 0; i < DiagnosticsActivity.entries.length; i++) {
                    // Once the screen is gone, stop without posting the completion step.
                    if (((DiagnosticsActivity) this.target).destroyed) {
                        return;
                    }

                    long start = System.currentTimeMillis();
                    boolean ok = false;
                    try {
                        MediaInfo3 info = SourceResolver.resolveCached(DiagnosticsActivity.entries[i][1]);
                        // Success needs a non-empty tag list; a null result or empty tags count as
                        // a failure even without an exception.
                        if (info != null && info.tags != null && !info.tags.isEmpty()) {

                            ok = true;

                            summary = info.tags.size() + StringCipher.decode("", "") + info.coverUrl;
                        } else {
                            summary = StringCipher.decode("", "");
                        }
                    } catch (Exception e) {
                        // A missing or empty message falls back to the exception's simple class
                        // name, so a bare NullPointerException yields "NullPointerException".
                        String message = e.getMessage();
                        String clean = message;
                        if (clean == null || clean.length() == 0) {
                            clean = e.getClass().getSimpleName();
                        }
                        summary = clean;
                    } catch (Throwable t) {
                        summary = t.getClass().getSimpleName();
                    }

                    long elapsed = System.currentTimeMillis() - start;
                    // The same result line is built twice: once for the row update and once
                    // appended, ending in a newline, to the activity's shared log.
                    StringBuilder statusBuilder = new StringBuilder();
                    TextBuilder.append(statusBuilder, DiagnosticsActivity.entries[i][0], "", "");
                    TextBuilder.append(statusBuilder, ok ? StringCipher.decode("", "") : StringCipher.decode("", ""), "", "");
                    statusBuilder.append(elapsed);
                    status = statusBuilder.append(StringCipher.decode("", "")).append(UrlValidator.sanitize(summary)).toString();

                    StringBuilder statusLog = ((DiagnosticsActivity) this.target).logBuilder;
                    TextBuilder.append(statusLog, DiagnosticsActivity.entries[i][0], "", "");
                    TextBuilder.append(statusLog, ok ? StringCipher.decode("", "") : StringCipher.decode("", ""), "", "");
                    statusLog.append(elapsed);
                    statusLog.append(StringCipher.decode("", ""));
                    statusLog.append(UrlValidator.sanitize(summary));
                    statusLog.append("\n");

                    // Copies are taken so the posted updater gets this entry's own status, flag
                    // and row index i.
                    String finalStatus = status;
                    boolean finalOk = ok;
                    ((DiagnosticsActivity) this.target).handler.post(new DiagnosticsRowUpdater(this, i, finalStatus, finalOk));
                }

                ((DiagnosticsActivity) this.target).handler.post(new UiTaskRunner(this, 1));
                // The completion runner is only posted when the loop finishes without the
                // destroyed exit above.
                break;
            }
            case 3: {
                Ringtone ringtone = (Ringtone) this.target;
                // The ringtone is stopped only if it is still playing, and errors from it are
                // ignored.
                try {
                    if (ringtone.isPlaying()) {
                        ringtone.stop();
                    }
                } catch (Exception ignored) {
                }

                break;
            }
            case 4: {
                DownloadService service = (DownloadService) this.target;
                // Whether runWorkers returns or throws, the finally block clears serviceRunning,
                // releases the wake lock and stops the service. A failure is reported through
                // taskHandle only when a handle is set.
                try {
                    DownloadService.runWorkers(service);
                } catch (Throwable error) {
                    ActivityBridge handle = DownloadService.taskHandle;
                    if (handle != null) {
                        handle.onTitle(StringCipher.decode("", "") + error.getMessage());
                    }
                } finally {
                    DownloadService.serviceRunning = false;
                    ((DownloadService) this.target).releaseWakeLock();
                    ((DownloadService) this.target).stopForegroundSafely();
                    ((DownloadService) this.target).stopSelf();
                }
                break;
            }
            case 5: {
                DownloadController controller2 = (DownloadController) this.target;
                // Each tick adds a random 1 to 7, and one time in five an extra 0 to 9, capped at
                // 92. Example: progress 88 plus 7 gives min(92, 95) = 92, after which this
                // condition fails and the loop stops posting itself.
                if (controller2.running && controller2.progressBar != null && controller2.progress < 92) {
                    int delta = controller2.random.nextInt(7) + 1;
                    if (controller2.random.nextInt(5) == 0) {
                        delta += controller2.random.nextInt(10);
                    }
                    controller2.progress = Math.min(92, controller2.progress + delta);

                    try {
                        // The bar is made determinate before max and progress are set, so the
                        // value is shown rather than a spinner.
                        controller2.progressBar.setIndeterminate(false);

                        controller2.progressBar.setMax(100);
                        controller2.progressBar.setProgress(controller2.progress);
                        controller2.progressBar.setVisibility(View.VISIBLE);
                    } catch (Exception ignored) {
                    }

                    // nextInt(220) yields 0 to 219, so the next tick comes 80 to 299 ms later.
                    controller2.handler.postDelayed(this, 80 + controller2.random.nextInt(220));
                }
                break;
            }
            case 6: {
                AnimState state = (AnimState) this.target;
                int phase = state.phase;
                ValueAnimator animation = state.animator;
                // Only phases 1 and 2 start the reverse run, and phase 1 cancels the running
                // animator first. Setting phase 3 makes later calls do nothing.
                if (phase == 1 || phase == 2) {
                    if (phase == 1) {
                        animation.cancel();
                    }
                    state.phase = 3;
                    // The animator runs back from its current float value to zero over 500 ms.
                    animation.setFloatValues((Float) animation.getAnimatedValue(), 0f);
                    animation.setDuration(500L);
                    animation.start();
                }
                break;
            }
            case 7: {
                PlayerService service = PlayerService.instance;
                // Views refresh only when no player instance exists or it is paused. The runner
                // reposts itself every second in either case.
                if (service == null || !service.isPlaying()) {
                    ((FullPlayerActivity) this.target).updateViews();
                }
                ((FullPlayerActivity) this.target).handler.postDelayed(this, 1000L);
                break;
            }
            case 8: {
                ((Refresher) this.target).refresh();
                break;
            }
            case 9: {
                // The clipboard check uses the activity's adapter and reports back through a
                // type-15 MediaTrackHandler.
                MainActivity activity = ((ClipChangeListener) this.target).activity;
                HttpClient2.checkClipboardForLink(activity, activity.adapter, new MediaTrackHandler(this, 15));
                break;
            }
            case 10: {
                MainActivity activity = ((PlaybackPreparedListener) this.target).activity;
                String DEFAULT_TAG2 = MainActivity.DEFAULT_TAG;
                activity.releasePlayer();
                break;
            }
            case 11: {
                ConnHolder holder = (ConnHolder) this.target;
                // Removes the client's binder from the connection's binder collection; case 12
                // does the same through a different holder type.
                holder.connection.binders.remove(holder.clientHolder.client.getBinder());
                break;
            }
            case 12: {
                BrowserConnection connection = (BrowserConnection) this.target;
                connection.connection.binders.remove(connection.clientHolder.client.getBinder());
                break;
            }
            case 13: {
                // When the sleep time (wall-clock ms) is reached, the timer is cleared and
                // playback paused. That tick then ends without reposting, which stops the loop.
                if (((PlayerService) this.target).sleepEndTime > 0 && System.currentTimeMillis() >= ((PlayerService) this.target).sleepEndTime) {
                    ((PlayerService) this.target).sleepEndTime = 0;
                    if (((PlayerService) this.target).isPlaying()) {
                        ((PlayerService) this.target).togglePlayPause();
                    }
                } else {
                    // The listener gets the position only while playing.
                    Callback listener = PlayerService.listener;
                    if (listener != null && ((PlayerService) this.target).isPlaying()) {
                        listener.onPosition(((PlayerService) this.target).getPosition());
                    }

                    // Loop playback: once the position reaches loopEnd, it seeks back to
                    // loopStart.
                    if (((PlayerService) this.target).isPlaying() && ((PlayerService) this.target).hasLoop() && ((PlayerService) this.target).getPosition() >= ((PlayerService) this.target).loopEnd) {
                        ((PlayerService) this.target).seekTo(((PlayerService) this.target).loopStart);
                    }

                    long now = System.currentTimeMillis();

                    // The resume position is saved at most once per 5000 ms, keyed by the current
                    // track's file path, and only when currentIndex points into the queue.
                    if (((PlayerService) this.target).isPlaying() && ((PlayerService) this.target).currentIndex >= 0 && ((PlayerService) this.target).currentIndex < ((PlayerService) this.target).queue.size() && now - ((PlayerService) this.target).lastSaveTime > 5000) {
                        ((PlayerService) this.target).lastSaveTime = now;
                        try {
                            if (((PlayerService) this.target).resumePositions != null) {
                                ((PlayerService) this.target).resumePositions.putWithEviction(((PlayerService) this.target).queue.get(((PlayerService) this.target).currentIndex).filePath, ((PlayerService) this.target).getPosition());
                            }
                        } catch (Exception e) {

                        }
                    }

                    try {
                        // Fading applies only to tracks longer than 2 seconds, and the fade length
                        // from settings is clamped to 0 to 10000 ms.
                        if (((PlayerService) this.target).settings != null && ((PlayerService) this.target).isPlaying() && ((PlayerService) this.target).getDuration() > 2000) {
                            int fadeMs = ((PlayerService) this.target).settings.prefs.getInt(SettingsStore.keyIdentifier, 0);

                            fadeMs = Math.max(0, Math.min(fadeMs, 10000));

                            // left is the remaining time in ms; the crossfade starts once it drops
                            // within the fade length.
                            int left = ((PlayerService) this.target).getDuration() - ((PlayerService) this.target).getPosition();
                            if (fadeMs > 0) {
                                if (left > 0 && left <= fadeMs) {
                                    if (!((PlayerService) this.target).isFading) {
                                        PlayerService.startCrossfade(((PlayerService) this.target));
                                    }
                                    if (((PlayerService) this.target).isFading) {
                                        // Example: with fadeMs 4000 and 1000 ms left, the current
                                        // player plays at 0.25 and the next at 0.75.
                                        float volume = Math.max(0f, ((float) left) / fadeMs);
                                        float other = 1f - volume;

                                        if (((PlayerService) this.target).player != null) {
                                            ((PlayerService) this.target).player.setVolume(volume, volume);
                                        }
                                        if (((PlayerService) this.target).nextPlayer != null) {
                                            ((PlayerService) this.target).nextPlayer.setVolume(other, other);
                                        }
                                    }
                                    // Within 220 ms of the end the crossfade is finished and this
                                    // tick returns without posting another.
                                    if (left <= 220) {
                                        PlayerService.finishCrossfade((PlayerService) this.target);
                                        return;
                                    }
                                }
                            } else {
                                // With fading off, a boolean setting skips to the next track
                                // within the last 280 ms, also returning without posting another
                                // tick.
                                boolean gapless = ((PlayerService) this.target).settings.prefs.getBoolean(StringCipher.decode("", ""), false);
                                if (gapless && left > 0 && left <= 280 && ((PlayerService) this.target).player != null) {
                                    ((PlayerService) this.target).skipToNext(false);
                                    return;
                                }
                            }
                        }
                    } catch (Exception g) {
                    }

                    // The next tick comes 400 ms later while playing and 2000 ms later while only
                    // the sleep timer is pending; otherwise the loop stops.
                    if (((PlayerService) this.target).isPlaying() || ((PlayerService) this.target).sleepEndTime > 0) {
                        ((PlayerService) this.target).handler.postDelayed(this, ((PlayerService) this.target).isPlaying() ? 400 : 2000);
                    }
                    break;
                }
                break;
            }
            // Refreshes the queue list and repeats every 900 ms through the content layout's
            // message queue.
            case 14: {
                ((QueueActivity) this.target).refreshList(false);
                ((QueueActivity) this.target).contentLayout.postDelayed(this, 900L);
                break;
            }
            case 15: {
                // Pending item animations run in stages: removals fade out at once, changes and
                // moves wait removeDuration when removals exist, and adds wait for every earlier
                // stage.
                RecyclerView recyclerView = (RecyclerView) this.target;
                if (recyclerView.getItemAnimator() != null) {
                    AnimationBatch defaultItemAnimator = (AnimationBatch) recyclerView.getItemAnimator();
                    // The empty flags are read before any list is cleared, so later stages still
                    // know which earlier stages exist.
                    boolean removalsEmpty = defaultItemAnimator.pendingRemovals.isEmpty();
                    boolean changesEmpty = defaultItemAnimator.pendingChanges.isEmpty();
                    boolean movesEmpty = defaultItemAnimator.pendingMoves.isEmpty();
                    boolean addsEmpty = defaultItemAnimator.pendingAdds.isEmpty();
                    if (!removalsEmpty || !changesEmpty || !addsEmpty || !movesEmpty) {
                        for (ItemHolder2 viewHolder : defaultItemAnimator.pendingRemovals) {
                            View view = viewHolder.itemView;
                            ViewPropertyAnimator fadeAnimator = view.animate();
                            defaultItemAnimator.activeHolders.add(viewHolder);
                            fadeAnimator.setDuration(defaultItemAnimator.removeDuration).alpha(0.0f).setListener(new FadeOutListener(defaultItemAnimator, viewHolder, fadeAnimator, view)).start();
                        }
                        defaultItemAnimator.pendingRemovals.clear();

                        if (!changesEmpty) {
                            ArrayList arrayList = new ArrayList();
                            arrayList.addAll(defaultItemAnimator.pendingChanges);
                            // Each batch is copied into its own list and recorded before the
                            // pending list is cleared, so entries queued later do not join a batch
                            // that is running.
                            defaultItemAnimator.changeBatches.add(arrayList);
                            defaultItemAnimator.pendingChanges.clear();
                            BatchStarter BatchStarter = new BatchStarter(defaultItemAnimator, arrayList, 0);
                            if (removalsEmpty) {
                                BatchStarter.run();
                            } else {
                                // The delayed start is posted on the first holder's view.
                                AnimationScheduler.postDelayed(((ChangeRecord) arrayList.get(0)).oldHolder.itemView, BatchStarter, defaultItemAnimator.removeDuration);
                            }
                        }

                        if (!movesEmpty) {
                            ArrayList arrayList2 = new ArrayList();
                            arrayList2.addAll(defaultItemAnimator.pendingMoves);
                            defaultItemAnimator.moveBatches.add(arrayList2);
                            defaultItemAnimator.pendingMoves.clear();
                            BatchStarter BatchStarter2 = new BatchStarter(defaultItemAnimator, arrayList2, 1);
                            if (removalsEmpty) {
                                BatchStarter2.run();
                            } else {
                                AnimationScheduler.postDelayed(((MoveRecord) arrayList2.get(0)).holder.itemView, BatchStarter2, defaultItemAnimator.removeDuration);
                            }
                        }

                        if (!addsEmpty) {
                            ArrayList arrayList3 = new ArrayList();
                            arrayList3.addAll(defaultItemAnimator.pendingAdds);
                            defaultItemAnimator.addBatches.add(arrayList3);
                            defaultItemAnimator.pendingAdds.clear();
                            BatchStarter BatchStarter3 = new BatchStarter(defaultItemAnimator, arrayList3, 2);
                            if (!removalsEmpty || !changesEmpty || !movesEmpty) {
                                long d = removalsEmpty ? 0L : defaultItemAnimator.removeDuration;
                                // Example: with removeDuration 120, changeDuration 250 and
                                // moveDuration 300, and all stages present, adds start after 120 +
                                // max(250, 300) = 420 ms.
                                long changeDelay = Math.max(changesEmpty ? 0L : defaultItemAnimator.changeDuration, movesEmpty ? 0L : defaultItemAnimator.moveDuration) + d;
                                AnimationScheduler.postDelayed(((ItemHolder2) arrayList3.get(0)).itemView, BatchStarter3, changeDelay);
                            } else {
                                BatchStarter3.run();
                            }
                        }
                    }
                }

                break;
            }
            case 16: {
                DownloadWorker worker = (DownloadWorker) this.target;
                // The status text is set only while the task is still attached.
                if (!worker.task.isDetached()) {
                    worker.task.statusText.setText(R.string.dl_merging_audio);
                }
                break;
            }
            case 17: {
                ScrollView scrollView = ((ScrollHolder) this.target).holder.scrollView;
                if (scrollView != null) {
                    // 130 is View.FOCUS_DOWN, so this scrolls to the bottom.
                    scrollView.fullScroll(130);
                }
                break;
            }
            case 18: {
                SplashActivity activity = (SplashActivity) this.target;
                // Nothing happens if the splash screen is already finishing.
                if (activity.isFinishing()) {
                    break;
                }
                SettingsStore controller = new SettingsStore(activity);
                // Onboarding is shown until keyHistory is set, then the lock screen if a lock is
                // required, otherwise the main screen.
                Class target = !controller.prefs.getBoolean(SettingsStore.keyHistory, false) ? OnboardingActivity.class : DialogFactory.isLockRequired(activity) ? LockActivity.class : MainActivity.class;
                activity.startActivity(new Intent(activity, target));
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                // Finishing after the fade transition removes the splash from the back stack.
                activity.finish();
                break;
            }
            // Tells the layout manager that scrolling has gone idle.
            case 19:
                ((StaggeredGridLayoutManager) this.target).onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
                break;
            // Every other type treats the target as a TouchImageView and resets its scale.
            default: {
                ((TouchImageView) this.target).initializeScale();
                break;
            }
        }
    }
}
