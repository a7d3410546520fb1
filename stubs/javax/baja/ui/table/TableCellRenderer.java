// Stand-in of Niagara: only the members that the httpClient module calls.
package javax.baja.ui.table;

public interface TableCellRenderer {
  class Cell {
    public Cell(int column) { this.column = column; }

    public final int column;
  }
}
