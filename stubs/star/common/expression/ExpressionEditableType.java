// Stand-in for the host's ExpressionEditableType: an object whose properties take expressions.
package star.common.expression;

import star.base.neo.ClientServerObject;
import star.common.FieldFunctionTypeOption;

public interface ExpressionEditableType {

    FieldFunctionTypeOption.Type getExpressionType();

    ClientServerObject getExpressionOwner(String propertyKey);
}
