// Stand-in of Niagara: only the members that the httpClient module calls.
package javax.baja.ui.event;

public class BKeyEvent {
  public static final int VK_TAB = 9;
  public static final int VK_ENTER = 10;
  public static final int VK_ESCAPE = 27;
  public static final int VK_UP = 38;
  public static final int VK_DOWN = 40;

  public BKeyEvent(int keyCode, char keyChar) {
    this.keyCode = keyCode;
    this.keyChar = keyChar;
  }

  public int getKeyCode() { return keyCode; }

  public char getKeyChar() { return keyChar; }

  /**
   * Empty in this stub, so nothing is marked consumed, unlike Niagara, where consume marks the
   * event as handled.
   */
  public void consume() {
  }

  private final int keyCode;
  private final char keyChar;
}
