// Stand-in of Niagara: only the members that the httpClient module calls.
package javax.baja.driver;

import javax.baja.sys.BComponent;

public class BDevice extends BComponent {
}
