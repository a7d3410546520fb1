/*
 * Adds a point-manager command that runs the addMore action on one selected control point's HTTP
 * proxy extension. The agent is registered on the HTTP client point device extension and point
 * folder types. update enables the command only while exactly one row is selected, so doInvoke
 * normally works on a single selection.
 */
package com.branerio.httpClient.driver.ui;

import com.tridium.ndriver.BNNetwork;
import com.tridium.ndriver.point.BNPointDeviceExt;
import com.tridium.ndriver.ui.NMgrControllerUtil;
import com.tridium.ndriver.ui.point.BNPointManager;
import com.tridium.ndriver.ui.point.BNPointMgrAgent;
import com.branerio.httpClient.driver.point.BHttpClientProxyExt;

import javax.baja.agent.BIAgent;
import javax.baja.control.BControlPoint;
import javax.baja.driver.BDevice;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.CommandArtifact;
import javax.baja.ui.commands.InvokeActionCommand;

@NiagaraType(
  agent = @AgentOn(types = {"httpClient:HttpClientPointDeviceExt", "httpClient:HttpClientPointFolder"})
)
public class BAddMoreCommand extends BNPointMgrAgent implements BIAgent {

  //region /*+------ BAddMoreCommand Virtuals and Overrides ------+*/

  @Override
  public CommandArtifact doInvoke(BNPointManager manager, BNNetwork network, BDevice device, BNPointDeviceExt ext) {
    // Only the table's selected component is used, which matches the one-row rule enforced in
    // update.
    BComponent component = manager.getModel().getTable().getSelectedComponent();
    // A selection that is not a control point, such as a folder, is silently ignored.
    if (component instanceof BControlPoint) {
      BControlPoint point = component.as(BControlPoint.class);
      // The action goes to the point's proxy extension, which is the object that declares addMore,
      // not to the point itself.
      InvokeActionCommand addMoreCommand = new InvokeActionCommand(manager, point.getProxyExt(), BHttpClientProxyExt.addMore);
      addMoreCommand.invoke();
    }
    // Returning null leaves no artifact for the manager to undo.
    return null;
  }

  @Override
  public String getUiName() {
    return "cmd.http.addMore";
  }

  @Override
  public int getFlags() {
    return 15;
  }

  @Override
  public void update(BNPointManager manager, NMgrControllerUtil.NPointMgrAgentCommand cmd) {
    int rows = manager.getController().getSelectedRows().length;

    if (rows == 1) {
      cmd.setEnabled(true);
    }
    else {
      // Zero or several selected rows disable the command.
      cmd.setEnabled(false);
    }
  }

  //endregion

  //region /*+------ Type ------+*/

  @Override
  public Type getType() {return TYPE;}

  public static final Type TYPE = Sys.loadType(BAddMoreCommand.class);

  //endregion

}
