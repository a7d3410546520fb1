// Stand-in of Niagara: only the members that the httpClient module calls.
package com.tridium.workbench.propsheet;

import javax.baja.sys.BObject;
import javax.baja.ui.BWidget;

/** A property sheet row: the widgets under it edit a property of its target. */
public class BPropertyEntry extends BWidget {
  public BPropertyEntry(BObject target) { this.target = target; }

  public BObject getTarget() { return target; }

  private final BObject target;
}
