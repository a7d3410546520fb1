// Stand-in of Niagara: only the members that the httpClient module calls.
package javax.baja.ui.text;

import javax.baja.ui.BTextField;
import javax.baja.ui.event.BFocusEvent;
import javax.baja.ui.event.BKeyEvent;

public class TextController {
  public void attach(BTextField editor) { this.editor = editor; }

  public BTextField getEditor() { return editor; }

  public BTextField.Model getModel() { return editor.getModel(); }

  /**
   * Ignored in this stub, unlike Niagara, where it handles editing keys.
   */
  public void keyPressed(BKeyEvent event) {
  }

  /** A typed key is added at the end of the text. */
  public void keyTyped(BKeyEvent event) { editor.setText(editor.getText() + event.getKeyChar()); }

  public void focusGained(BFocusEvent event) {
  }

  public void focusLost(BFocusEvent event) {
  }

  private BTextField editor;
}
