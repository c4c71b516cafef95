/*
 * Sends tracking pings in two ways. logEvent either queues a timestamped PingEvent on the event
 * dispatcher or writes the message through the report writer, depending on the log sink's flag.
 * sendEvents may route each URL through uploadTask when a config flag allows it and the URL is
 * eligible. It then registers a PingCallback on the default executor for every URL.
 */
package ads.internal;

import app.core.ConfigRegistry;
import app.core.CoreServices;
import app.futures.PendingResult;

import java.util.ArrayList;
import java.util.Random;

public final class TrackingReporter {
  public final UploadTask uploadTask;
  public final LogSink logSink;
  public final SessionInfo sessionInfo;
  public final EventDispatcher eventBus;
  public final ReportWriter fileWriter;
  public final TrackingBinding tracker;

  public TrackingReporter(EventDispatcher eventBus, ReportWriter fileWriter, LogSink logSink, SessionInfo sessionInfo, UploadTask uploadTask, TrackingBinding tracker) {
    this.uploadTask = uploadTask;
    this.logSink = logSink;
    this.sessionInfo = sessionInfo;
    this.eventBus = eventBus;
    this.fileWriter = fileWriter;
    this.tracker = tracker;
  }

  public final void logEvent(int level, String message) {
    // The flag is read on every call, so switching it changes how later messages are handled.
    if (logSink.queueEvents) {
      EventDispatcher eventBus = this.eventBus;
      long currentTimeMillis = System.currentTimeMillis();
      String sessionId = sessionInfo.sessionId;
      PingEvent event = new PingEvent(currentTimeMillis, sessionId, message, level);
      // The event carries the wall-clock time at which logEvent ran and the current session id.
      eventBus.dispatch(new EventTask(eventBus, event));
      return;
    }
    fileWriter.write(message, tracker);
  }

  public final void logAll(ArrayList urls) {
    for (String url : (ArrayList<String>) urls) {
      // Every URL is logged at level 2, whatever level sendEvents would use.
      logEvent(2, url);
    }
  }

  public final void sendEvents(int level, ArrayList urls) {
    for (String url : (ArrayList<String>) urls) {
      PendingResult future;
      // Both the flag and the eligibility check run again for each URL, so one batch can mix
      // prepared and immediate futures.
      if (((Boolean) ConfigRegistry.instance.values.read(Flags.pingRewrite)).booleanValue() && UploadTask.isEligible(url)) {
        Random random = CoreServices.instance.random;
        future = uploadTask.prepare(url, random);
      } else {
        // Without a rewrite the URL itself becomes an already-completed future, so both paths
        // produce a future for the callback.
        future = FutureUtils.immediate(url);
      }
      // The callback receives the level and this reporter, and it runs on the shared default
      // executor.
      FutureUtils.addCallback(future, new PingCallback(level, 0, this), AppExecutors.defaultExecutor);
    }
  }
}
