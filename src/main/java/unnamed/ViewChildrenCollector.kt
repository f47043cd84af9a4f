package unnamed

import android.view.View
import android.view.ViewGroup

/**
 * Depth-first, each child before its own children; lazy, so views are read only as the sequence is
 * consumed.
 */
private fun ViewGroup.descendantViews(): Sequence<View> = sequence {
    for (index in 0 until childCount) {
        val child = getChildAt(index)
        yield(child)
        if (child is ViewGroup) {
            yieldAll(child.descendantViews())
        }
    }
}

// Yields the view itself, then all views below it when it is a group
fun Any.view(): Sequence<View> {
    val root = this as View
    return sequence {
        yield(root)
        if (root is ViewGroup) {
            yieldAll(root.descendantViews())
        }
    }
}
