// Stand-in for the host's NeoObserver.
package star.base.neo;

import java.util.ArrayList;
import java.util.List;

public abstract class NeoObserver {

    final List<NeoSubject> subjects = new ArrayList<>();

    public abstract void update(NeoSubject subject, Object data);

    /** Takes this observer off every subject it was added to. */
    public void finish() {
        for (NeoSubject subject : subjects) {
            subject.deleteObserver(this);
        }
        subjects.clear();
    }
}
