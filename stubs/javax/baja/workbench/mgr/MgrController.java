// Stand-in of Niagara: only the members that the httpClient module calls.
package javax.baja.workbench.mgr;

public class MgrController {
  public MgrController(MgrModel model) { this.model = model; }

  public int[] getSelectedRows() { return model.getTable().getSelectedRows(); }

  private final MgrModel model;
}
