// Stand-in for the host's FilterModel: which objects an object selector offers.
package star.common;

public class FilterModel {

    public static final FilterModel AdjointCostFunctionFilterModel = new FilterModel();
}
