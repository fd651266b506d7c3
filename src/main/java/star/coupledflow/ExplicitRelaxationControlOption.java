/*
 * Defines the explicit relaxation choices for the coupled flow solver: constant, line search, or
 * none. Each constant carries a fixed integer code and a presentation name; the option object
 * itself only passes its key on to EnumeratedOption.
 */
package star.coupledflow;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.Localizable;
import star.base.neo.SerializableEnum;
import star.common.EnumeratedOption;
import star.locale.Localizer;
import star.locale.annotation.StarField;

/**
 * The ExplicitRelaxationControlOption enum defines predefined options
 * regarding the relaxation for the Coupled Flow solver
 * @see LineSearchExplicitRelaxationControl
 *
 */
public class ExplicitRelaxationControlOption extends EnumeratedOption {
  public enum Type implements Localizable, SerializableEnum {
    /** "Constant" */
    @StarField("Constant") CONSTANT_URF(0),
    /** "Line Search"
     * @see LineSearchExplicitRelaxationControl
     */
    @StarField("Line Search") LINE_SEARCH_URF(1),
    /** "None" */
    @StarField("None") NONE(2);

    private final int value;
    private final String presentationName;

    private Type(int value) {
      this.value = value;
      // Looks up the display name once, from the constant's name such as LINE_SEARCH_URF, when the
      // enum is initialized.
      presentationName = Localizer.getField(name());
    }

    public int getValue() {
      return value;
    }

    public String getPresentationName() {
      return presentationName;
    }
  }

  public ExplicitRelaxationControlOption(ClientServerObjectKey key) {
    super(key);
  }
}
