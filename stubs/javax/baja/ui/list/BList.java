// Stand-in of Niagara: only the members that the httpClient module calls.
package javax.baja.ui.list;

import java.util.ArrayList;
import java.util.List;

import javax.baja.ui.BWidget;

/** A list of items with one selected index, -1 for none. */
public class BList extends BWidget {
  public void addItem(Object item) { items.add(item); }

  public void removeItem(Object item) {
    items.remove(item);
    setSelectedIndex(selectedIndex);
  }

  public void removeAllItems() {
    items.clear();
    selectedIndex = -1;
  }

  public int getItemCount() { return items.size(); }

  public Object getItem(int index) { return items.get(index); }

  public int getSelectedIndex() { return selectedIndex; }

  public void setSelectedIndex(int index) { selectedIndex = index < items.size() ? index : -1; }

  public Object getSelectedItem() { return selectedIndex < 0 ? null : items.get(selectedIndex); }

  public void setSelectedItem(Object item) { selectedIndex = items.indexOf(item); }

  public ListSelection getSelection() { return new ListSelection(this); }

  /**
   * Ignored in this stub, which keeps one selected index; Niagara's list can then select several.
   */
  public void setMultipleSelection(boolean multiple) {
  }

  public void setController(ListController controller) {
    this.controller = controller;
    controller.attach(this);
  }

  public ListController getController() { return controller; }

  private final List<Object> items = new ArrayList<>();
  private int selectedIndex = -1;
  private ListController controller;
}
