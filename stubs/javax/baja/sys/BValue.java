// Stand-in of Niagara: only the members that the httpClient module calls.
package javax.baja.sys;

public abstract class BValue extends BObject {
}
