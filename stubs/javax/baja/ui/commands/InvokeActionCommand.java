// Stand-in of Niagara: only the members that the httpClient module calls.
package javax.baja.ui.commands;

import java.util.function.Predicate;

import javax.baja.sys.Action;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BValue;
import javax.baja.ui.BWidget;
import javax.baja.ui.Command;
import javax.baja.ui.CommandArtifact;
import javax.baja.workbench.BWbShell;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

/** Asks for the action's argument in its field editor, in the host's dialog, then invokes the action. */
public class InvokeActionCommand extends Command {
  /** The host's dialog: the user fills the editor, then OK (true) or Cancel (false). */
  public static Predicate<BWbFieldEditor> dialog = editor -> false;

  public InvokeActionCommand(BWidget owner, BComponent target, Action action) {
    super(owner, action.getName(), null, null, "");
    this.target = target;
    this.action = action;
  }

  @Override
  public CommandArtifact doInvoke() throws Exception {
    BValue argument = target.getActionParameterDefault(action);
    if (argument != null) {
      BWbFieldEditor editor = BWbFieldEditor.makeFor(argument, null, BWbShell.getWbShell(getOwner()));
      editor.loadValue(argument);
      // The default dialog cancels, so unless a host sets one, actions with an argument never run
      // here.
      if (!dialog.test(editor)) {
        return null;
      }
      argument = editor.saveValue().asValue();
    }
    // the argument reaches the station encoded: only its slots arrive
    target.invoke(action, argument instanceof BComplex ? ((BComplex) argument).newCopy() : argument);
    return null;
  }

  private final BComponent target;
  private final Action action;
}
