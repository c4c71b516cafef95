package ads.internal;

/** Marker interface without members. */
public interface EmptyMarker {
}
