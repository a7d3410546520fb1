// Stand-in of Niagara: only the members that the httpClient module calls.
package com.tridium.ndriver.ui.point;

import com.tridium.ndriver.BNNetwork;
import com.tridium.ndriver.point.BNPointDeviceExt;
import com.tridium.ndriver.ui.NMgrControllerUtil;

import javax.baja.agent.BIAgent;
import javax.baja.driver.BDevice;
import javax.baja.sys.BObject;
import javax.baja.ui.CommandArtifact;

/** An agent that the point manager shows as one of its commands. */
public abstract class BNPointMgrAgent extends BObject implements BIAgent {
  public abstract CommandArtifact doInvoke(BNPointManager manager, BNNetwork network, BDevice device,
                                           BNPointDeviceExt pointDeviceExt) throws Exception;

  /** @return the lexicon key of the command's label */
  public abstract String getUiName();

  public abstract int getFlags();

  /** Called as the selection changes. */
  public abstract void update(BNPointManager manager, NMgrControllerUtil.NPointMgrAgentCommand command);
}
