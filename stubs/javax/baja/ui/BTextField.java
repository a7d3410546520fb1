// Stand-in of Niagara: only the members that the httpClient module calls.
package javax.baja.ui;

import javax.baja.ui.text.TextController;

public class BTextField extends BWidget {
  public BTextField(String text, int columns) { this.text = text; }

  public String getText() { return text; }

  public void setText(String text) { this.text = text; }

  public void setController(TextController controller) {
    this.controller = controller;
    controller.attach(this);
  }

  public TextController getController() { return controller; }

  public void setCaretBlinking(boolean blinking) {
  }

  /** No rendering: the stand-in keeps no caret. */
  public void moveCaretPosition(int position) {
  }

  public Model getModel() { return new Model(); }

  public Selection getSelection() { return new Selection(); }

  public class Model {
    public int getEndPosition() { return text.length(); }
  }

  /** The stand-in selects no text. */
  public static class Selection {
    public void deselect() {
    }
  }

  private String text;
  private TextController controller;
}
