// Stand-in for a CameraX quirk that only marks its presence (looked up by class).
package quirks;

import config.Feature;

public class MarkerFeature implements Feature {
}
