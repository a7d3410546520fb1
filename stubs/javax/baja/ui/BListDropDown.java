// Stand-in of Niagara: only the members that the httpClient module calls.
package javax.baja.ui;

import javax.baja.ui.list.BList;

public class BListDropDown extends BDropDown {
  public BList getList() { return list; }

  public int getSelectedIndex() { return list.getSelectedIndex(); }

  public void setSelectedIndex(int index) { list.setSelectedIndex(index); }

  public Object getSelectedItem() { return list.getSelectedItem(); }

  private final BList list = new BList();
}
