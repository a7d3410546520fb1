// Stand-in of Niagara: only the members that the httpClient module calls.
package javax.baja.workbench;

public class CannotSaveException extends Exception {
  public CannotSaveException(String message) { super(message); }
}
