/*
 * A mutable list of effect entries; TaskRunnable kind 18 applies them to a container.
 */
package unnamed;

import java.util.ArrayList;

public final class TransitionGroup {
    public final ArrayList<EffectEntry> effects = new ArrayList<>();
}
