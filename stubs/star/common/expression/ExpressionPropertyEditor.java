// Stand-in for the host's ExpressionPropertyEditor: the property sheet's editor of expressions.
package star.common.expression;

import java.beans.PropertyEditorSupport;

public class ExpressionPropertyEditor extends PropertyEditorSupport {
}
