// Stand-in of Niagara: only the members that the httpClient module calls.
package javax.baja.ui.list;

import javax.baja.ui.event.BKeyEvent;
import javax.baja.ui.event.BMouseEvent;

public class ListController {
  public void attach(BList list) { this.list = list; }

  public ListSelection getSelection() { return list.getSelection(); }

  /**
   * Keys are ignored in this stub; Niagara's controller moves the selection with them.
   */
  public void keyPressed(BKeyEvent event) {
  }

  /** A press on an item selects it. */
  protected void itemPressed(BMouseEvent event, int index) { list.setSelectedIndex(index); }

  private BList list;
}
