/*
 * Drives a fling on a RecyclerView one animation frame at a time. fling starts an OverScroller and
 * posts this runnable. Each run turns the scroller's new position into a delta and passes it
 * through several RecyclerView calls that report consumed amounts in the shared IO000O array. run
 * then either posts itself again or ends the scroll. isRunning and reSchedule make a fling
 * requested during run lead to a single repost at the end of run.
 */
package unnamed;

import android.view.animation.Interpolator;
import android.widget.OverScroller;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.Arrays;

public final class ViewFlinger implements Runnable {

    public final RecyclerView recyclerView;
    public int lastX;
    public int lastY;
    public OverScroller scroller;
    public Interpolator interpolator;

    public boolean reSchedule;
    public boolean isRunning;

    public ViewFlinger(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.interpolator = RecyclerView.I11II;
        this.isRunning = false;
        this.reSchedule = false;
        this.scroller = new OverScroller(recyclerView.getContext(), RecyclerView.I11II);
    }

    /**
     * lastX and lastY are reset because every fling starts the scroller at the origin. The full
     * int range is given as bounds, so the fling distance is never clamped.
     */
    public final void fling(int velocityX, int velocityY) {
        this.recyclerView.setScrollState(2);
        this.lastX = 0;
        this.lastY = 0;
        Interpolator current = this.interpolator;
        ScrollInterpolator quintic = RecyclerView.I11II;
        // The interpolator is fixed when an OverScroller is built, so switching it needs a new
        // scroller.
        if (current != quintic) {
            this.interpolator = quintic;
            this.scroller = new OverScroller(this.recyclerView.getContext(), RecyclerView.I11II);
        }

        this.scroller.fling(0, 0, velocityX, velocityY, -2147483648, 2147483647, -2147483648, 2147483647);
        // Inside run, only the flag is set; run posts again once when it finishes.
        if (this.isRunning) {
            this.reSchedule = true;
        } else {
            RecyclerView view = this.recyclerView;
            // Removing pending callbacks first leaves at most one queued post of this runnable.
            view.removeCallbacks(this);
            Field field = ViewReflection.cachedField;
            ViewCompat.postOnAnimation(view, this);
        }

    }

    @Override
    public final void run() {
        RecyclerView view = this.recyclerView;
        // With no l11l the fling is dropped: pending posts are removed and the scroller is
        // aborted, without changing the scroll state.
        if (view.l11l == null) {
            view.removeCallbacks(this);
            this.scroller.abortAnimation();
            return;
        }
        // reSchedule is cleared first, so only requests made during this frame cause another post.
        this.reSchedule = false;
        this.isRunning = true;
        view.I1l();
        OverScroller scroller = this.scroller;
        if (scroller.computeScrollOffset()) {
            int currentX = scroller.getCurrX();
            int currentY = scroller.getCurrY();
            // The scroller reports absolute positions, so each frame moves by the difference;
            // currX 130 after 100 gives deltaX 30.
            int deltaX = currentX - this.lastX;
            int deltaY = currentY - this.lastY;
            this.lastX = currentX;
            this.lastY = currentY;
            int unconsumedX = RecyclerView.Il00(deltaX, view.I1O0IO, view.IOl, view.getWidth());
            int unconsumedY = RecyclerView.Il00(deltaY, view.lO00, view.l001I, view.getHeight());
            // prePair, consumedPair and nestedPair all refer to the same IO000O array, which is
            // zeroed before each stage writes into it.
            int[] prePair = view.IO000O;
            prePair[0] = 0;
            prePair[1] = 0;
            boolean preScrolled = view.Il01I(unconsumedX, unconsumedY, 1, prePair, null);
            int[] consumedPair = view.IO000O;
            if (preScrolled) {
                unconsumedX -= consumedPair[0];
                unconsumedY -= consumedPair[1];
            }

            // Mode 2 is View.OVER_SCROLL_NEVER; the call is skipped when overscroll is disabled.
            if (view.getOverScrollMode() != 2) {
                view.O1IIlI(unconsumedX, unconsumedY);
            }

            int consumedX;
            int consumedY;
            // Without O1I, no delta counts as consumed by the view itself.
            if (view.O1I != null) {
                consumedPair[0] = 0;
                consumedPair[1] = 0;
                view.III(unconsumedX, unconsumedY, consumedPair);
                consumedX = consumedPair[0];
                consumedY = consumedPair[1];
                view.l11l.getClass();
                unconsumedX -= consumedX;
                unconsumedY -= consumedY;
            } else {
                consumedY = 0;
                consumedX = 0;
            }

            if (!view.l1I.isEmpty()) {
                view.invalidate();
            }

            int[] nestedPair = view.IO000O;
            nestedPair[0] = 0;
            nestedPair[1] = 0;
            view.I00(consumedX, consumedY, unconsumedX, unconsumedY, null, 1, nestedPair);
            // Because the array is shared, consumedPair here holds what I00 just wrote, and the
            // remainder is what is left after that last stage.
            int remainingX = unconsumedX - consumedPair[0];
            int remainingY = unconsumedY - consumedPair[1];
            if (consumedX != 0 || consumedY != 0) {
                view.lII(consumedX, consumedY);
            }

            if (!RecyclerView.l0O(view)) {
                view.invalidate();
            }

            boolean finishedX;
            if (scroller.getCurrX() == scroller.getFinalX()) {
                finishedX = true;
            } else {
                finishedX = false;
            }

            boolean finishedY;
            if (scroller.getCurrY() == scroller.getFinalY()) {
                finishedY = true;
            } else {
                finishedY = false;
            }

            boolean doneScrolling;
            // The fling keeps going only while the scroller is unfinished and some axis that has
            // not reached its final position had its whole delta taken; a leftover delta on a
            // moving axis ends it.
            if (!scroller.isFinished() && (!finishedX && remainingX == 0 || !finishedY && remainingY == 0)) {
                doneScrolling = false;
            } else {
                doneScrolling = true;
            }

            view.l11l.getClass();
            if (doneScrolling) {
                if (view.getOverScrollMode() != 2) {
                    // The remaining velocity gets the sign of each axis's leftover delta and goes
                    // to that side's edge object, which absorbs it only if it is finished.
                    int currVelocity = (int) scroller.getCurrVelocity();
                    int velocityX;
                    if (remainingX < 0) {
                        velocityX = -currVelocity;
                    } else if (remainingX > 0) {
                        velocityX = currVelocity;
                    } else {
                        velocityX = 0;
                    }

                    int velocityY;
                    if (remainingY < 0) {
                        velocityY = -currVelocity;
                    } else if (remainingY > 0) {
                        velocityY = currVelocity;
                    } else {
                        velocityY = 0;
                    }

                    if (velocityX < 0) {
                        view.lOll();
                        if (view.I1O0IO.isFinished()) {
                            view.I1O0IO.onAbsorb(-velocityX);
                        }
                    } else if (velocityX > 0) {
                        view.l01Ol1();
                        if (view.IOl.isFinished()) {
                            view.IOl.onAbsorb(velocityX);
                        }
                    }

                    if (velocityY < 0) {
                        view.llO();
                        if (view.lO00.isFinished()) {
                            view.lO00.onAbsorb(-velocityY);
                        }
                    } else if (velocityY > 0) {
                        view.lOII();
                        if (view.l001I.isFinished()) {
                            view.l001I.onAbsorb(velocityY);
                        }
                    }

                    if (velocityX != 0 || velocityY != 0) {
                        Field field = ViewReflection.cachedField;
                        ViewCompat.postInvalidateOnAnimation(view);
                    }
                }

                // When the static l10 flag is set, prefetch positions are reset to -1 and the
                // count to zero.
                if (RecyclerView.l10) {
                    PrefetchRegistry registry = view.II10l;
                    int[] prefetchArray = registry.prefetchArray;
                    if (prefetchArray != null) {
                        Arrays.fill(prefetchArray, -1);
                    }

                    registry.prefetchCount = 0;
                }
            } else {
                // An unfinished fling queues the next frame, then reports this frame's consumed
                // movement to the listener.
                if (this.isRunning) {
                    this.reSchedule = true;
                } else {
                    view.removeCallbacks(this);
                    Field field = ViewReflection.cachedField;
                    ViewCompat.postOnAnimation(view, this);
                }

                ScrollListener listener = view.O0l00O;
                if (listener != null) {
                    listener.onScrolled(view, consumedX, consumedY);
                }
            }
        }

        view.l11l.getClass();
        // isRunning is cleared before reSchedule is checked, so a fling started during this frame
        // is posted here instead of being lost.
        this.isRunning = false;
        if (this.reSchedule) {
            view.removeCallbacks(this);
            Field field = ViewReflection.cachedField;
            ViewCompat.postOnAnimation(view, this);
        } else {
            // With nothing queued, the scroll state returns to 0 and lI1lI(1) is called.
            view.setScrollState(0);
            view.lI1lI(1);
        }
    }
}
