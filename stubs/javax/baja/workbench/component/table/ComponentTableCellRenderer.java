// Stand-in of Niagara: only the members that the httpClient module calls.
package javax.baja.workbench.component.table;

import javax.baja.ui.table.TableCellRenderer;
import javax.baja.workbench.mgr.BMgrTable;
import javax.baja.workbench.mgr.MgrModel;

public class ComponentTableCellRenderer implements TableCellRenderer {
  /** No rendering: every cell is given one width. */
  public double getPreferredCellWidth(Cell cell) { return 100; }

  public MgrModel getModel() { return table.getModel(); }

  public void setTable(BMgrTable table) { this.table = table; }

  private BMgrTable table;
}
