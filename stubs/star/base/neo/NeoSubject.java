// Stand-in for the host's NeoSubject: the observable of a server object.
package star.base.neo;

import java.util.ArrayList;
import java.util.List;

public class NeoSubject {

    private final List<NeoObserver> _observers = new ArrayList<>();

    public void addObserver(NeoObserver observer) {
        _observers.add(observer);
        observer.subjects.add(this);
    }

    /** Calls update(this, null) on each observer. */
    public void notifyObservers() {
        for (NeoObserver observer : new ArrayList<>(_observers)) {
            observer.update(this, null);
        }
    }

    void deleteObserver(NeoObserver observer) {
        _observers.remove(observer);
    }

    void deleteObservers() {
        for (NeoObserver observer : new ArrayList<>(_observers)) {
            observer.subjects.remove(this);
        }
        _observers.clear();
    }
}
