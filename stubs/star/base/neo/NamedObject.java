// Stand-in for the host's NamedObject interface.
package star.base.neo;

public interface NamedObject {
    String getPresentationName();
}
