/*
 * Lays out two children, pinning the first, a HideContentHolder, to the right edge and stretching
 * the second across the full width behind it, and animates them back to the unswiped position. The
 * children are found by index, so their order in the layout matters. animateReset runs a
 * SwipeAnimUpdateListener for 200 ms, then scrolls the background to 0, zeroes showPixel and
 * clears animating.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.utils

import alarm.util.SwipeAnimUpdateListener
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout

class SwipeHolder(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    /**
     * View to be hided
     */
    @JvmField
    var contentHolder: HideContentHolder? = null
    /**
     * View to disapear the Hide view
     */
    @JvmField
    var backgroundView: View? = null
    /**
     * Disable interactive view swipe animation is playing
     */
    @JvmField
    var animating = false
    /**
     * Time to full swipe animation
     */
    @JvmField
    val animationDuration = 200

    init {
        // At construction the layout has no children yet, so the cast in onFinishInflate fails and
        // is swallowed; the fields stay null until inflation calls onFinishInflate again.
        onFinishInflate()
    }

    /**
     * Reset the Hide View to initial state
     * swipe effect
     * */
    fun animateReset() {
        // Missing children make both positions 0.
        val fromX = contentHolder?.showPixel?:0
        val toX = backgroundView?.scrollX?:0
        val animator = ValueAnimator.ofFloat(0f).setDuration(animationDuration.toLong())
        animator.interpolator = DecelerateInterpolator()
        animator.addUpdateListener(
            SwipeAnimUpdateListener(this,toX, fromX)
        )
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                backgroundView?.scrollTo(0, 0)
                contentHolder?.showPixel = 0
                animating = false
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator.start()
        // Set after start() and cleared only in onAnimationEnd, which also resets the scroll and
        // showPixel.
        animating = true
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        try {
            // A first child that is not a HideContentHolder throws here and is swallowed, which
            // also leaves backgroundView unassigned.
            contentHolder = getChildAt(0) as HideContentHolder
            backgroundView = getChildAt(1)
        }catch (e:Exception){

        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Example: with r = 1000 and the content measured 300 wide, the content spans x 700 to
        // 1000 while the background spans 0 to 1000; super.onLayout is not called, so any further
        // children are not positioned.
        contentHolder?.layout(r-contentHolder!!.measuredWidth,0,r,contentHolder!!.measuredHeight)
        backgroundView?.layout(0,0,r,backgroundView!!.measuredHeight)
    }

}
