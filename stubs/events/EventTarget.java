// Stand-in for CameraX's Config.OptionMatcher: visits options, returning false to stop.
package events;

import config.OptionKey;

public interface EventTarget {
    boolean onOptionMatched(OptionKey key);
}
