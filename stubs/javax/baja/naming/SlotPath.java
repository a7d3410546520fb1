// Stand-in of Niagara: only the members that the httpClient module calls.
package javax.baja.naming;

public final class SlotPath {
  /** @return the name with each character other than a letter, a digit or '_' written as $ and two hex digits */
  public static String escape(String name) {
    StringBuilder escaped = new StringBuilder();
    for (char c : name.toCharArray()) {
      escaped.append(Character.isLetterOrDigit(c) || c == '_' ? String.valueOf(c) : String.format("$%02x", (int) c));
    }
    return escaped.toString();
  }
}
