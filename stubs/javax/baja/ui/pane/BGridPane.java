// Stand-in of Niagara: only the members that the httpClient module calls.
package javax.baja.ui.pane;

import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BValign;

public class BGridPane extends BWidget {
  /**
   * The column count is ignored in this stub; Niagara's grid lays children out in that many
   * columns.
   */
  public BGridPane(int columnCount) {
  }

  public void setRowAlign(BValign align) {
  }
}
