/*
 * Shows a drawable through a Matrix so it can be fitted, zoomed and panned, with the listener
 * objects created in init receiving this view and working on its public fields. On each size
 * change the image is scaled to fit, centred, and minScale and maxScale are set from that fit.
 * centerImage then realigns the matrix after other changes to it.
 */
package com.lantario.sunodl.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.view.GestureDetector
import android.view.ScaleGestureDetector
import android.widget.ImageView
import unnamed.GestureListener
import unnamed.ImageTouchListener
import unnamed.OnSwipeListener
import unnamed.ZoomScaleListener
import kotlin.math.min

@SuppressLint("ClickableViewAccessibility")
open class TouchImageView(context: Context) : ImageView(context) {

    @JvmField
    var onSwipeListener: OnSwipeListener? = null

    open fun setOnSwipe(listener: OnSwipeListener?) {
        onSwipeListener = listener
    }

    @JvmField
    var lastX = 0f
    @JvmField
    var lastY = 0f


    /**
     * Edited in place; initializeScale assigns it to imageMatrix again after rebuilding it.
     */
    @JvmField
    val matrix = Matrix()
    @JvmField
    val matrixValues = FloatArray(9)

    @JvmField
    var minScale = 1f
    @JvmField
    var maxScale = 5f

    @JvmField
    var initialized = false

    @JvmField
    val scaleDetector: ScaleGestureDetector
    @JvmField
    val gestureDetector: GestureDetector

    init {
        scaleType = ScaleType.MATRIX
        imageMatrix = matrix
        scaleDetector = ScaleGestureDetector(context, ZoomScaleListener(this))

        gestureDetector =
            GestureDetector(context, GestureListener(this))

        setOnTouchListener(ImageTouchListener(this))
    }

    // Centres the image on an axis where it fits, otherwise pulls its edges back to the view's edges.
    fun centerImage() {
        // With no drawable there are no bounds, so nothing moves.
        val rect = getBounds() ?: return
        val viewWidth = width
        val viewHeight = height
        val dx: Float
        val dy: Float

        // View 1000 wide, image 600 wide at left 100: dx = 200 - 100 = 100, giving left 200; an
        // image 1500 wide at left 50 gets dx = -50.
        dx = if (rect.width() <= viewWidth) {
            (viewWidth - rect.width()) / 2 - rect.left
        } else if (rect.left > 0) {
            -rect.left
        } else if (rect.right < viewWidth) {
            viewWidth - rect.right
        } else 0f

        dy = if (rect.height() <= viewHeight) {
            (viewHeight - rect.height()) / 2 - rect.top
        } else if (rect.top > 0) {
            -rect.top
        } else if (rect.bottom < viewHeight) {
            viewHeight - rect.bottom
        } else 0f

        matrix.postTranslate(dx, dy)

    }

    private fun getBounds(): RectF? {
        val drawable = drawable ?: return null
        val rect = RectF(
            0f,
            0f,
            drawable.intrinsicWidth.toFloat(),
            drawable.intrinsicHeight.toFloat()
        )
        // Maps the drawable's intrinsic rectangle into view coordinates under the current scale
        // and translation.
        matrix.mapRect(rect)
        return rect
    }

    fun initializeScale() {
        val drawable = drawable ?: return

        val dw = drawable.intrinsicWidth
        val dh = drawable.intrinsicHeight

        val vw = width
        val vh = height
        // Skips until both drawable and view have sizes, so initialized stays false before layout.
        if (dw > 0 && dh > 0 && vw > 0 && vh > 0) {
            val scaleX = vw.toFloat()  / dw
            val scaleY = vh.toFloat()  / dh
            // The smaller factor keeps the whole image visible: view 1080x1920, image 2160x2160
            // gives 0.5 and about 0.889, so scale 0.5 and maxScale 3.
            val scale = min(scaleX, scaleY)

            minScale = scale
            maxScale = scale * 6f


            matrix.reset()
            matrix.postScale(scale, scale)
            // In that example the offsets are 0 horizontally and (1920 - 1080) / 2 = 420
            // vertically.
            matrix.postTranslate(
                (vw - dw * scale) / 2,
                (vh - dh * scale) / 2
            )
            imageMatrix = matrix

            initialized = true
        }
    }


    /**
     * Reads only the X factor; the scaling set here is equal on both axes.
     */
    fun getScale(): Float {
        imageMatrix.getValues(matrixValues)
        return matrixValues[Matrix.MSCALE_X]
    }

    final override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        initializeScale()
    }

    companion object {
        const val NONE = 0
    }
}
