/*
 * Lists three surface sensitivity filter choices. Each has a fixed integer code from 0 to 2 and a
 * display name that the Localizer looks up by the constant's name when the enum is initialized.
 */
package star.coupledflow;

import star.base.neo.Localizable;
import star.base.neo.SerializableEnum;
import star.locale.Localizer;
import star.locale.annotation.StarField;

public enum SurfaceSensitivityFilterOption implements Localizable, SerializableEnum {
  @StarField("Global Filter Radius")
  GLOBAL_RADIUS(0),
  @StarField("Local Filter Radius")
  LOCAL_RADIUS(1),
  @StarField("Fixed Surface")
  FIXED_SURFACE(2);

  private final int value;
  private final String presentationName;

  private SurfaceSensitivityFilterOption(int value) {
    this.value = value;
    this.presentationName = Localizer.getField(this.name());
  }

  public int getValue() {
    return value;
  }

  public String getPresentationName() {
    return presentationName;
  }
}
