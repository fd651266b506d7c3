// Stand-in for the host's SelectorDescriptor: what an object selector offers and has selected.
package star.coremodule.objectselector;

import java.util.ArrayList;
import java.util.Collection;

import star.base.neo.NeoProperty;
import star.common.FilterModel;
import star.common.Simulation;

public class SelectorDescriptor {

    private final Collection<Object> _selected;

    private SelectorDescriptor(Collection<Object> selected) {
        _selected = selected;
    }

    Collection<Object> getSelected() {
        return _selected;
    }

    public static class Builder {

        private final Collection<Object> _selected = new ArrayList<>();

        public Builder(Simulation simulation, FilterModel filter) {
        }

        /** Adds an object to the selection; null adds none. */
        public Builder selected(Object object) {
            if (object != null) {
                _selected.add(object);
            }
            return this;
        }

        public Builder multiSelect(boolean multiSelect) {
            return this;
        }

        public Builder contextMap(NeoProperty context) {
            return this;
        }

        public SelectorDescriptor build() {
            return new SelectorDescriptor(_selected);
        }
    }
}
