// Stand-in for the host's ObjectSelectorInput: the objects a user selected.
package star.coremodule.objectselector;

import java.util.ArrayList;
import java.util.Collection;

public class ObjectSelectorInput {

    private final SelectorDescriptor _descriptor;

    public ObjectSelectorInput(SelectorDescriptor descriptor) {
        _descriptor = descriptor;
    }

    public <T> Collection<T> getSelectedInstances() {
        return new ArrayList<>((Collection<T>) _descriptor.getSelected());
    }
}
