// Stand-in of Niagara: only the members that the httpClient module calls.
package com.tridium.ndriver.ui.point;

import com.tridium.ndriver.point.BNPointDeviceExt;
import com.tridium.ndriver.ui.NMgrControllerUtil.NPointMgrAgentCommand;

import java.util.List;
import java.util.stream.Collectors;

import javax.baja.control.BControlPoint;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.ui.BWidget;
import javax.baja.workbench.mgr.MgrController;
import javax.baja.workbench.mgr.MgrModel;
import javax.baja.workbench.mgr.MgrTypeInfo;

/** A view of a point device ext or folder: its rows, New, selection, and its agents as commands. */
public abstract class BNPointManager extends BWidget {
  protected abstract MgrModel makeModel();

  public void loadValue(BComponent target) {
    this.target = target;
    model = makeModel();
    controller = new MgrController(model);
    commands = Sys.getAgents(target.getType()).stream().map(type -> type.getInstance())
        .filter(BNPointMgrAgent.class::isInstance)
        .map(agent -> new NPointMgrAgentCommand(this, (BNPointMgrAgent) agent)).collect(Collectors.toList());
    updateCommands();
  }

  /** New: adds a component of that type under the target, a point with the device ext's proxy ext. */
  public BComponent doNew(MgrTypeInfo typeInfo, String name) {
    BComponent component = typeInfo.newInstance();
    if (component instanceof BControlPoint) {
      component.set(BControlPoint.proxyExt, findAncestor(BNPointDeviceExt.class).getProxyExtType().getInstance().asValue());
    }
    target.add(name, component);
    return component;
  }

  public void updateCommands() { commands.forEach(NPointMgrAgentCommand::update); }

  /** @return the target, or its nearest ancestor, of that class */
  public <T> T findAncestor(Class<T> cls) {
    BComplex complex = target;
    while (complex != null && !cls.isInstance(complex)) {
      complex = complex.getParent();
    }
    return cls.cast(complex);
  }

  public BComponent getTarget() { return target; }

  public MgrModel getModel() { return model; }

  public MgrController getController() { return controller; }

  public List<NPointMgrAgentCommand> getCommands() { return commands; }

  private BComponent target;
  private MgrModel model;
  private MgrController controller;
  private List<NPointMgrAgentCommand> commands;
}
