/*
 * Three outcomes an ad load can be in: requested, loaded or failed.
 */
package ads.internal;

public enum AdLoadState {
    AD_REQUESTED,
    AD_LOADED,
    AD_LOAD_FAILED
}
