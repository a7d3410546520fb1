// Stand-in of Niagara: only the members that the httpClient module calls.
package javax.baja.workbench.fieldeditor;

import javax.baja.sys.Action;
import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.BajaRuntimeException;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Topic;
import javax.baja.sys.Type;
import javax.baja.ui.BTextField;
import javax.baja.ui.BWidget;
import javax.baja.workbench.BWbShell;

public abstract class BWbFieldEditor extends BWidget {
  public static final Action setModified = newAction(0, null);
  public static final Topic actionPerformed = newTopic(0);

  /** @return the first registered field editor agent on the value's type, else a text editor for a simple */
  public static BWbFieldEditor makeFor(BObject value, Context context, BWbShell shell) {
    for (Type agent : Sys.getAgents(value.getType())) {
      BObject editor = agent.getInstance();
      if (editor instanceof BWbFieldEditor) {
        return (BWbFieldEditor) editor;
      }
    }
    return new TextEditor();
  }

  public void loadValue(BObject value) {
    this.value = value;
    try {
      doLoadValue(value, null);
    }
    catch (Exception e) {
      throw new BajaRuntimeException("Cannot load " + value + ": " + e);
    }
  }

  public BObject saveValue() throws Exception { return doSaveValue(value, null); }

  /** The stand-in's Workbench saves whether or not it is modified. */
  public void setModified() {
  }

  public void setReadonly(boolean readonly) { doSetReadonly(readonly); }

  protected abstract void doLoadValue(BObject value, Context context) throws Exception;

  protected abstract BObject doSaveValue(BObject value, Context context) throws Exception;

  protected void doSetReadonly(boolean readonly) {
  }

  private BObject value;

  /** Edits a simple value as the text of its encoding. */
  private static class TextEditor extends BWbFieldEditor {
    TextEditor() { setContent(new BTextField("", 20)); }

    @Override
    protected void doLoadValue(BObject value, Context context) {
      ((BTextField) getContent()).setText(((BSimple) value).encodeToString());
    }

    @Override
    protected BObject doSaveValue(BObject value, Context context) {
      return ((BSimple) value).decodeFromString(((BTextField) getContent()).getText());
    }
  }
}
