// Stand-in of Niagara: only the members that the httpClient module calls.
package com.tridium.workbench.ord;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;

public class BFileOrdChooser extends BWidget {
  public static final Type TYPE = Sys.loadType(BFileOrdChooser.class);
}
