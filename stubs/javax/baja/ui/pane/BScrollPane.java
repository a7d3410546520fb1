// Stand-in of Niagara: only the members that the httpClient module calls.
package javax.baja.ui.pane;

import javax.baja.ui.BWidget;

public class BScrollPane extends BWidget {
}
