// Stand-in of Niagara: only the members that the httpClient module calls.
package javax.baja.ui.pane;

import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BHalign;

public class BFlowPane extends BWidget {
  public BFlowPane() {
  }

  /**
   * The alignment is ignored in this stub, unlike Niagara's, which aligns each row by it.
   */
  public BFlowPane(BHalign align) {
  }
}
