// Stand-in of Niagara: only the members that the httpClient module calls.
package com.tridium.workbench.fieldeditors;

import javax.baja.naming.BOrd;
import javax.baja.registry.TypeInfo;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.ui.BTextField;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

/** An ord as text, with a browse button that opens a chooser. */
public class BOrdFE extends BWbFieldEditor {
  public BOrdFE() { setContent(new BTextField("", 40)); }

  /** @return the ord choosers offered */
  public TypeInfo[] loadTypes() { return new TypeInfo[0]; }

  @Override
  protected void doLoadValue(BObject value, Context context) { ((BTextField) getContent()).setText(value.toString()); }

  @Override
  protected BObject doSaveValue(BObject value, Context context) { return BOrd.make(((BTextField) getContent()).getText()); }

  /** The browse button: the chooser it opens. */
  public final Browse defaultBrowse = new Browse();

  public static class Browse {
    public TypeInfo info;
  }
}
