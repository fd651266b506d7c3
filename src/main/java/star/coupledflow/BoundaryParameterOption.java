/*
 * Defines the selectable boundary parameters as an enum whose constants each carry an integer code
 * and a localized display name, and uses that enum as the type of a flexible enumerated option.
 * Deprecated integer constants with the same codes remain for callers that still pass plain ints.
 * The codes cover 0 to 16 without gaps, but MASS_FLUX (16) is declared between MASS_FLOW_RATE (11)
 * and MACH_NUMBER (12), so from MASS_FLUX onward a constant's ordinal() no longer equals its
 * getValue().
 */
package star.coupledflow;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.Localizable;
import star.base.neo.SerializableEnum;
import star.common.FlexibleEnumeratedOption;
import star.locale.Localizer;
import star.locale.annotation.StarField;

public class BoundaryParameterOption extends FlexibleEnumeratedOption<BoundaryParameterOption.Type>
{

  public BoundaryParameterOption(ClientServerObjectKey key)
  {
    super(key);
  }

  public enum Type implements Localizable, SerializableEnum
  {
    @StarField("Velocity Magnitude")
    VELOCITY_MAGNITUDE(0),
    @StarField("Flow Direction [0]")
    FLOW_DIRECTION_X(1),
    @StarField("Flow Direction [1]")
    FLOW_DIRECTION_Y(2),
    @StarField("Flow Direction [2]")
    FLOW_DIRECTION_Z(3),
    @StarField("Velocity [0]")
    VELOCITY_X(4),
    @StarField("Velocity [1]")
    VELOCITY_Y(5),
    @StarField("Velocity [2]")
    VELOCITY_Z(6),
    @StarField("Static Temperature")
    STATIC_TEMPERATURE(7),
    @StarField("Static Pressure")
    STATIC_PRESSURE(8),
    @StarField("Total Temperature")
    TOTAL_TEMPERATURE(9),
    @StarField("Total Pressure")
    TOTAL_PRESSURE(10),
    @StarField("Mass Flow Rate")
    MASS_FLOW_RATE(11),
    /**
     * Out of numeric order: MASS_FLUX has ordinal 12 but value 16, and MACH_NUMBER has ordinal 13
     * but value 12, so codes must come from getValue(), never from ordinal().
     */
    @StarField("Mass Flux")
    MASS_FLUX(16),
    @StarField("Mach Number")
    MACH_NUMBER(12),
    @StarField("Heat Flux")
    HEAT_FLUX(13),
    @StarField("Wall Temperature")
    WALL_TEMPERATURE(14),
    @StarField("Ambient Temperature")
    AMBIENT_TEMPERATURE(15);

    /**
     * Integer code returned by getValue and matched by the deprecated int constants below.
     */
    private final int value;
    private final String presentationName;

    private Type(int value)
    {
      this.value = value;
      // The display name is looked up once per constant, by the constant's name, when the enum is
      // initialized, and is then cached in a final field.
      this.presentationName = Localizer.getField(name());
    }

    @Override
    public int getValue()
    {
      return value;
    }

    @Override
    public String getPresentationName()
    {
      return presentationName;
    }
  }
  /**
   * Legacy integer codes equal to the matching Type's getValue(), including MASS_FLUX = 16
   * declared last.
   */
  @Deprecated
  public static final int VELOCITY_MAGNITUDE = 0;
  @Deprecated
  public static final int FLOW_DIRECTION_X = 1;
  @Deprecated
  public static final int FLOW_DIRECTION_Y = 2;
  @Deprecated
  public static final int FLOW_DIRECTION_Z = 3;
  @Deprecated
  public static final int VELOCITY_X = 4;
  @Deprecated
  public static final int VELOCITY_Y = 5;
  @Deprecated
  public static final int VELOCITY_Z = 6;
  @Deprecated
  public static final int STATIC_TEMPERATURE = 7;
  @Deprecated
  public static final int STATIC_PRESSURE = 8;
  @Deprecated
  public static final int TOTAL_TEMPERATURE = 9;
  @Deprecated
  public static final int TOTAL_PRESSURE = 10;
  @Deprecated
  public static final int MASS_FLOW_RATE = 11;
  @Deprecated
  public static final int MACH_NUMBER = 12;
  @Deprecated
  public static final int HEAT_FLUX = 13;
  @Deprecated
  public static final int WALL_TEMPERATURE = 14;
  @Deprecated
  public static final int AMBIENT_TEMPERATURE = 15;
  @Deprecated
  public static final int MASS_FLUX = 16;

}
