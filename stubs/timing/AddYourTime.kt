package timing

/**
 * Stand-in for the ad plugin's timing settings (the ad SDK is not in this build): the shimmer that
 * covers a loading native ad lasts a fixed 800 ms.
 */
object AddYourTime {
    object TimeShimmer {
        fun getData(): Long = 800L
    }
}
