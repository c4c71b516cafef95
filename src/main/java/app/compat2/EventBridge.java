/*
 * Serves three roles through one Object target, and each method casts it to the type it needs:
 * InstanceProvider for get, OverlayTracker for overlay events and MeasurementService for log
 * events. A target of the wrong type for the method being called fails with ClassCastException.
 * Overlay events become named tracker events or state resets. Log events are either reported as
 * errors or handed to the service's scheduler.
 */
package app.compat2;

import adconfig.FlagConfig;
import ads.EventLogTask;
import ads.FlagDefinitions;
import ads.OverlayEvent;
import component.ProvidedComponent;
import di.InstanceProvider;
import measurement.EventLogListener;
import measurement.MeasurementLogger;
import measurement.MeasurementRuntime;
import measurement.MeasurementService;
import overlay.OverlayTracker;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.HashMap;

public final class EventBridge implements EventLogListener, InstanceProvider {
    public final Object target;

    @Override
    public final Object get() {
        ProvidedComponent component = (ProvidedComponent) ((InstanceProvider) this.target).get();
        // A null component is rejected with NullPointerException, so callers never receive null.
        if (component == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return component;
        }
    }

    public final void onOverlayEvent(OverlayEvent event) {
        OverlayTracker overlayTracker = (OverlayTracker) this.target;
        // The overlay id is stored only when the event carries a non-empty id and the overlayFlag
        // value in FlagConfig is false.
        if (!TextUtils.isEmpty(event.getOverlayId())
                && !((Boolean) FlagConfig.instance.values.get(FlagDefinitions.overlayFlag))) {
            overlayTracker.overlayId = event.getOverlayId();
        }
        String eventName;
        // Codes 8152, 8153 and 8155 map to names that are sent after the switch. Code 8157 clears
        // the tracker state without sending anything. Unlisted codes are ignored.
        switch (event.getCode()) {
            case 8152:
                eventName = "onLMDOverlayOpened";
                break;

            case 8153:
                eventName = "onLMDOverlayClicked";
                break;

            case 8155:
                eventName = "onLMDOverlayClose";
                break;

            case 8157:
                overlayTracker.overlayId = null;
                overlayTracker.overlayState = null;
                overlayTracker.overlayOpen = false;
                return;

            case 8160:
            case 8161:
            case 8162:
                // Codes 8160 to 8162 send one failure event whose error parameter is the code as
                // text. For example, 8161 gives "8161".
                HashMap<String, String> params = new HashMap<>();
                params.put("error", String.valueOf(event.getCode()));
                overlayTracker.sendEventWithParams("onLMDOverlayFailedToOpen", params);
                return;

            default:
                return;
        }
        overlayTracker.sendEvent(eventName);
    }

    public EventBridge(Object target) {
        super();
        this.target = target;
        return;
    }

    @Override
    public final void onLogEvent(String name, Bundle params) {
        // A null or empty name is never scheduled. It is reported through the runtime's error log
        // only when a runtime exists, and is otherwise dropped.
        if (TextUtils.isEmpty(name)) {
            MeasurementRuntime runtime = ((MeasurementService) this.target).runtime;
            if (runtime != null) {
                MeasurementLogger logger = runtime.logger;
                MeasurementRuntime.checkInitialized(logger);
                logger.errorLog.log("_err", "AppId not known when logging event");
            }
        } else {
            ((MeasurementService) this.target).scheduler().execute(new EventLogTask(this, name, params));
        }
        return;
    }
}
