package anim;

/**
 * Linear interpolation for the swipe animations.
 */
public final class Interpolation {
    /**
     * The value progress/total of the way from start to end. For example, total 1, progress 0.5,
     * start 100 and end 300 give 200.
     */
    public static float interpolate(int total, float progress, int start, int end) {
        return start + (end - start) * (progress / total);
    }
}
