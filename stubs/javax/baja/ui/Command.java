// Stand-in of Niagara: only the members that the httpClient module calls.
package javax.baja.ui;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.baja.gx.BImage;

public abstract class Command {
  protected Command(BWidget owner, String label, BImage icon, Object accelerator, String description) {
    this.owner = owner;
    this.label = label;
  }

  public abstract CommandArtifact doInvoke() throws Exception;

  /** Runs doInvoke; a failure is logged, as Workbench shows it in an error dialog. */
  public CommandArtifact invoke() {
    try {
      return doInvoke();
    }
    catch (Exception e) {
      Logger.getLogger("workbench").log(Level.WARNING, label + " failed", e);
      return null;
    }
  }

  public BWidget getOwner() { return owner; }

  public String getLabel() { return label; }

  public boolean isEnabled() { return enabled; }

  public void setEnabled(boolean enabled) { this.enabled = enabled; }

  private final BWidget owner;
  private final String label;
  private boolean enabled = true;
}
