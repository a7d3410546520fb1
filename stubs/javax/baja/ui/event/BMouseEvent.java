// Stand-in of Niagara: only the members that the httpClient module calls.
package javax.baja.ui.event;

public class BMouseEvent {
  public BMouseEvent(int clickCount) { this.clickCount = clickCount; }

  public int getClickCount() { return clickCount; }

  /**
   * Does nothing in this stub; in Niagara it stops further handling of the event.
   */
  public void consume() {
  }

  private final int clickCount;
}
