/*
 * Counts change notifications, so that tests can assert how many a call sends.
 */
package star.coupledflow;

import star.base.neo.NeoObserver;
import star.base.neo.NeoSubject;

/** Counts the notifications it receives. */
class Counter extends NeoObserver {

    int count;

    @Override
    public void update(NeoSubject subject, Object data) {
        count++;
    }
}
