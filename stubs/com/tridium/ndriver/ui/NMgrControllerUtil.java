// Stand-in of Niagara: only the members that the httpClient module calls.
package com.tridium.ndriver.ui;

import com.tridium.ndriver.BNNetwork;
import com.tridium.ndriver.point.BNPointDeviceExt;
import com.tridium.ndriver.ui.point.BNPointManager;
import com.tridium.ndriver.ui.point.BNPointMgrAgent;

import javax.baja.driver.BDevice;
import javax.baja.ui.Command;
import javax.baja.ui.CommandArtifact;
import javax.baja.util.Lexicon;

public final class NMgrControllerUtil {
  /** A point manager command that runs an agent, labelled from the agent's lexicon. */
  public static class NPointMgrAgentCommand extends Command {
    public NPointMgrAgentCommand(BNPointManager manager, BNPointMgrAgent agent) {
      super(manager, Lexicon.make(agent.getClass()).getText(agent.getUiName()), null, null, "");
      this.manager = manager;
      this.agent = agent;
    }

    public void update() { agent.update(manager, this); }

    @Override
    public CommandArtifact doInvoke() throws Exception {
      return agent.doInvoke(manager, manager.findAncestor(BNNetwork.class), manager.findAncestor(BDevice.class),
          manager.findAncestor(BNPointDeviceExt.class));
    }

    private final BNPointManager manager;
    private final BNPointMgrAgent agent;
  }
}
