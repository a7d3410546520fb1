// Stand-in of Niagara: only the members that the httpClient module calls.
package javax.baja.control.ext;

import javax.baja.sys.BComponent;

/** The base of a point's proxy extension; a plain one does nothing. */
public class BAbstractProxyExt extends BComponent {
}
