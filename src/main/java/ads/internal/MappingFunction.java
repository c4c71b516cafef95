/*
 * Converts an entry according to kind: 0 casts it to AdSignals; any other kind turns an
 * AdRequestInfo into its id string.
 */
package ads.internal;

import android.text.TextUtils;

import debugging.DebugFlags;

public final class MappingFunction implements ValueMapper {

    public final int kind;

    public MappingFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object entry) {
        switch (this.kind) {
            case 0:
                return (AdSignals) entry;
            default:
                String invalidId = ((AdRequestInfo) entry).id;
                // A null or empty id yields ""; with DebugFlags enabled, a fixed placeholder
                // replaces a real id.
                return true ^ TextUtils.isEmpty(
                        invalidId) ? !DebugFlags.isEnabled() ? invalidId
                        : "fakeForAdDebugLog" : "";
        }
    }
}
