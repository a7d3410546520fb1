// Stand-in of Niagara: only the members that the httpClient module calls.
package javax.baja.workbench;

import javax.baja.sys.BComplex;
import javax.baja.ui.BWidget;

public class BWbShell extends BWidget {
  /** @return the shell that holds the widget, or null */
  public static BWbShell getWbShell(BWidget widget) {
    BComplex complex = widget;
    while (complex != null && !(complex instanceof BWbShell)) {
      complex = complex.getParent();
    }
    return (BWbShell) complex;
  }
}
