/*
 * Coupled explicit solver shown under its own harmonic label; it adds no settings and inherits all
 * properties, children and journaling from CoupledExplicitSolver.
 */
package star.coupledflow;

import star.base.neo.ClientServerObjectKey;
import star.locale.annotation.StarBean;

@StarBean(display = "Coupled Explicit (harmonic)",
          hint = "Coupled explicit harmonic solver")
public class CoupledExplicitHarmonicSolver
  extends CoupledExplicitSolver
{
  public CoupledExplicitHarmonicSolver(ClientServerObjectKey key)
  {
    super(key);
  }
}
