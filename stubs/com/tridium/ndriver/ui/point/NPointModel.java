// Stand-in of Niagara: only the members that the httpClient module calls.
package com.tridium.ndriver.ui.point;

import java.util.Arrays;

import javax.baja.sys.BComponent;
import javax.baja.sys.Type;
import javax.baja.workbench.mgr.MgrModel;
import javax.baja.workbench.mgr.MgrTypeInfo;

public abstract class NPointModel extends MgrModel {
  public NPointModel(BNPointManager manager) { this.manager = manager; }

  /** @return the types that New offers */
  public abstract MgrTypeInfo[] getNewTypes();

  /** @return the types of the target's children that are rows */
  public abstract Type[] getIncludeTypes();

  @Override
  public BComponent[] getRows() {
    return Arrays.stream(manager.getTarget().getChildComponents())
        .filter(child -> Arrays.stream(getIncludeTypes()).anyMatch(child.getType()::is)).toArray(BComponent[]::new);
  }

  @Override
  public void selectionChanged() { manager.updateCommands(); }

  private final BNPointManager manager;
}
