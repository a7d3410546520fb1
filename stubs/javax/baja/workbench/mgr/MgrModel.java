// Stand-in of Niagara: only the members that the httpClient module calls.
package javax.baja.workbench.mgr;

import javax.baja.sys.BComponent;

public abstract class MgrModel {
  public BMgrTable getTable() {
    if (table == null) {
      table = makeTable();
    }
    return table;
  }

  protected BMgrTable makeTable() { return new BMgrTable(this); }

  public String getColumnName(int column) { return COLUMNS[column]; }

  public abstract BComponent[] getRows();

  public abstract void selectionChanged();

  private static final String[] COLUMNS = {"name", "out"};
  private BMgrTable table;
}
