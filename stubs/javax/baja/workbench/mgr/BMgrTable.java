// Stand-in of Niagara: only the members that the httpClient module calls.
package javax.baja.workbench.mgr;

import java.util.Arrays;

import javax.baja.sys.BComponent;
import javax.baja.ui.BWidget;
import javax.baja.workbench.component.table.ComponentTableCellRenderer;

public class BMgrTable extends BWidget {
  public BMgrTable(MgrModel model) { this.model = model; }

  public MgrModel getModel() { return model; }

  public BComponent[] getRows() { return model.getRows(); }

  /** The host's selection of rows. */
  public void select(int... rows) {
    selectedRows = rows.clone();
    model.selectionChanged();
  }

  public int[] getSelectedRows() { return selectedRows.clone(); }

  public BComponent[] getSelectedComponents() {
    BComponent[] rows = getRows();
    return Arrays.stream(selectedRows).mapToObj(row -> rows[row]).toArray(BComponent[]::new);
  }

  public BComponent getSelectedComponent() { return selectedRows.length == 0 ? null : getSelectedComponents()[0]; }

  public void setCellRenderer(ComponentTableCellRenderer cellRenderer) {
    cellRenderer.setTable(this);
    this.cellRenderer = cellRenderer;
  }

  public ComponentTableCellRenderer getCellRenderer() { return cellRenderer; }

  private final MgrModel model;
  private int[] selectedRows = new int[0];
  private ComponentTableCellRenderer cellRenderer;
}
