// Stand-in of Niagara: only the members that the httpClient module calls.
package javax.baja.ui;

import javax.baja.gx.BInsets;
import javax.baja.ui.enums.BButtonStyle;

public class BButton extends BWidget {
  public BButton(Command command) { this.command = command; }

  public Command getCommand() { return command; }

  /**
   * Style and padding are ignored in this stub; Niagara's button draws with them.
   */
  public void setButtonStyle(BButtonStyle style) {
  }

  public void setPadding(BInsets padding) {
  }

  private final Command command;
}
