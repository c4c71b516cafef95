/*
 * Transform that ignores its input, pauses the host, and returns whatever the result source
 * produces.
 */
package ads.internal;

public final class ResumeAction implements Transform {
    public final WebViewHost activity;
    public final AdConfiguration config;
    public final ResultSource resultSupplier;

    public ResumeAction(WebViewHostImpl activity, AdConfiguration config, ResultSource resultSupplier) {
        this.activity = activity;
        this.config = config;
        this.resultSupplier = resultSupplier;
    }

    @Override
    public final Object apply(Object input) {
        // Media is paused only when the config asks for it, and always before prepareForPause and
        // onPause, which run in that order.
        if (this.config.pauseMediaFirst) {
            this.activity.pauseMedia();
        }
        this.activity.prepareForPause();
        this.activity.onPause();
        return this.resultSupplier.produce();
    }
}
