// Stand-in for the host's Localizable interface.
package star.base.neo;

public interface Localizable {
    String getPresentationName();
}
