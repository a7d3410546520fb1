// Stand-in of Niagara: only the members that the httpClient module calls.
package javax.baja.ui;

import javax.baja.sys.BComponent;

/** No rendering: a widget keeps its children, bounds and the focus. */
public class BWidget extends BComponent {
  public BWidget[] getChildWidgets() { return getChildren(BWidget.class); }

  public void setContent(BWidget content) {
    remove("content");
    add("content", content);
  }

  public BWidget getContent() { return (BWidget) get("content"); }

  public void setBounds(double x, double y, double width, double height) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }

  public double getX() { return x; }

  public double getY() { return y; }

  public double getWidth() { return width; }

  public double getHeight() { return height; }

  public void relayout() {
  }

  public void computePreferredSize() {
  }

  public void requestFocus() { focusOwner = this; }

  public boolean hasFocus() { return focusOwner == this; }

  private static BWidget focusOwner;
  private double x;
  private double y;
  private double width;
  private double height;
}
