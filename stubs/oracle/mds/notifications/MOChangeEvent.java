// Stand-in for the metadata repository library (oracle.mds), which cannot be had here.
package oracle.mds.notifications;

import oracle.mds.change.MOChange;

public class MOChangeEvent {
    private final MOChange change;

    public MOChangeEvent(MOChange change) {
        this.change = change;
    }

    public MOChange getMOChange() {
        return change;
    }
}
