// Stand-in of Niagara: only the members that the httpClient module calls.
package com.tridium.ndriver;

import javax.baja.sys.BComponent;

public class BNNetwork extends BComponent {
}
