// Stand-in for AppCompat's TwilightManager.TwilightState, the cached sunrise and sunset state; no member is read here.
package app.tagged;

public final class SunState {
}
