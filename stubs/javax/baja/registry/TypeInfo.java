// Stand-in of Niagara: only the members that the httpClient module calls.
package javax.baja.registry;

public final class TypeInfo {
}
