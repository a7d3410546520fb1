// Stand-in of Niagara: only the members that the httpClient module calls.
package com.tridium.workbench.logging;

import javax.baja.ui.BTextField;

public class BAutocompleteTextField extends BTextField {
  public BAutocompleteTextField(String text, int columns) { super(text, columns); }
}
