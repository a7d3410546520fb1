// Stand-in of Niagara: only the members that the httpClient module calls.
package javax.baja.ui.event;

public class BFocusEvent {
}
