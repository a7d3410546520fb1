// Stand-in of Niagara: only the members that the httpClient module calls.
package javax.baja.ui.list;

public class ListSelection {
  ListSelection(BList list) { this.list = list; }

  /** @return the selected index */
  public int getItem() { return list.getSelectedIndex(); }

  public void deselectAll() { list.setSelectedIndex(-1); }

  private final BList list;
}
