// Stand-in of Niagara: only the members that the httpClient module calls.
package javax.baja.ui;

public class BLabel extends BWidget {
  public BLabel() { this(""); }

  public BLabel(String text) { this.text = text; }

  public String getText() { return text; }

  public void setText(String text) { this.text = text; }

  private String text;
}
