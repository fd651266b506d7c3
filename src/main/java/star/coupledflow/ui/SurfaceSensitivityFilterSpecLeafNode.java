/*
 * Shows a surface sensitivity filter spec leaf as a node and keeps its local filter radius
 * property writable only while the filter option is LOCAL_RADIUS. The constructor applies that
 * rule once, then reapplies it from a listener on the option property, so a change of option
 * refreshes the write permission.
 */
package star.coupledflow.ui;

import java.beans.IntrospectionException;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import star.base.neo.ui.ClientServerObjectNode;
import star.coupledflow.SurfaceSensitivityFilterOption;
import star.coupledflow.SurfaceSensitivityFilterSpecLeaf;

public class SurfaceSensitivityFilterSpecLeafNode extends ClientServerObjectNode
{
    public SurfaceSensitivityFilterSpecLeafNode(SurfaceSensitivityFilterSpecLeaf ssl)
        throws IntrospectionException
    {
        super(ssl); 
        // Assigned first because updateObjectsWriteAllowed reads it.
        _surfaceSensitivityFilterSpecLeaf = ssl;

        updateObjectsWriteAllowed();

        PropertyChangeListener objectsWriteAllowedUpdater = new PropertyChangeListener()
        {
            public void propertyChange(PropertyChangeEvent evt)
            {
                updateObjectsWriteAllowed();
            }
        };
        ssl.addPropertyChangeListener("SurfaceSensitivityFilterOption", objectsWriteAllowedUpdater);
    }

    private void updateObjectsWriteAllowed()
    {
       setPropertyWriteAllowed("SurfaceSensitivityLocalFilterRadius", _surfaceSensitivityFilterSpecLeaf.
            getSurfaceSensitivityFilterOption() == SurfaceSensitivityFilterOption.LOCAL_RADIUS);
    }

    private SurfaceSensitivityFilterSpecLeaf _surfaceSensitivityFilterSpecLeaf;
}
