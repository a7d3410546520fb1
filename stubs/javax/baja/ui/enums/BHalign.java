// Stand-in of Niagara: only the members that the httpClient module calls.
package javax.baja.ui.enums;

public enum BHalign { center }
