/*
 * Enumerates the accelerator kinds: none, with value 0, and the continuity accelerator, with value
 * 1. Each constant carries its integer value and a localized display name, resolved from its enum
 * name when the enum loads. The older int constants repeat the same numbers for code that still
 * uses plain ints.
 */
package star.coupledflow;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.Localizable;
import star.base.neo.SerializableEnum;
import star.common.EnumeratedOption;
import star.locale.Localizer;
import star.locale.annotation.StarField;

public class ConvergenceAcceleratorOption
  extends EnumeratedOption<ConvergenceAcceleratorOption.Type>
{
  @Deprecated
  public final static int NO_CONVERGENCE_ACCELERATOR = 0;
  @Deprecated
  public final static int CONTINUITY_CONVERGENCE_ACCELERATOR = 1;

  public enum Type
    implements Localizable, SerializableEnum
  {
    @StarField("None")
    NO_CONVERGENCE_ACCELERATOR(0),
    @StarField("Continuity convergence accelerator")
    CONTINUITY_CONVERGENCE_ACCELERATOR(1);

    private final int value;
    private final String presentationName;

    Type(int value)
    {
      this.value = value;
      // The lookup key is the constant's identifier, for example
      // "CONTINUITY_CONVERGENCE_ACCELERATOR", so renaming a constant changes which localized text
      // it finds.
      this.presentationName = Localizer.getField(name());
    }

    public int getValue()
    {
       return value;
    }

    public String getPresentationName()
    {
      return presentationName;
    }
  }

  public ConvergenceAcceleratorOption(ClientServerObjectKey key)
  {
    super(key);
  }
}
