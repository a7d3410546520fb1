package com.branerio.httpClient.driver.ui;

import com.tridium.ndriver.BNNetwork;
import com.tridium.ndriver.point.BNPointDeviceExt;
import com.tridium.ndriver.ui.NMgrControllerUtil;
import com.tridium.ndriver.ui.point.BNPointManager;
import com.tridium.ndriver.ui.point.BNPointMgrAgent;
import com.branerio.httpClient.driver.point.BHttpClientPointFolder;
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

/**
 * BPointPollCommand is a UI Agent which the user can use to have selected points poll their HTTP endpoints.
 *
 * All this agent does is use the selection in the point table to call send on each selected point's
 * proxy, or poll all points of each selected folder.
 */
@NiagaraType(
        agent = @AgentOn(
                types = {"httpClient:HttpClientPointDeviceExt", "httpClient:HttpClientPointFolder"}
        )
)
public class BPointPollCommand extends BNPointMgrAgent implements BIAgent {
    @Override
    public Type getType() {
        return TYPE;
    }

    public static final Type TYPE = Sys.loadType(BPointPollCommand.class);

    /**
     * Identify the selected points and call send on their respective proxies.
     * @param pointManager A reference to the point manager.
     * @param network A reference to the network.
     * @param device A reference to the device instance.
     * @param pointDeviceExt A reference to the pointDeviceExt
     * @return null.
     */
    @Override
    public CommandArtifact doInvoke(BNPointManager pointManager, BNNetwork network, BDevice device,
                                    BNPointDeviceExt pointDeviceExt) {
        // Works on the table's current selection. Folders are polled as a whole, and other
        // components are ignored.
        BComponent[] selection = pointManager.getModel().getTable().getSelectedComponents();
        for (BComponent component : selection) {
            if (component instanceof BControlPoint) {
                BControlPoint point = (BControlPoint)component;
                ((BHttpClientProxyExt) point.getProxyExt()).send();
            } else if (component instanceof BHttpClientPointFolder) {
                component.as(BHttpClientPointFolder.class).pollAll();
            }
        }
        return null;
    }

    /**
     * Manually configured Lexicon command name label.
     * @return String of "cmd.http.poll"
     */
    @Override
    public String getUiName() {
        // Returns a lexicon key, not display text.
        return "cmd.http.poll";
    }

    /**
     * What flags to use to determine which nav nodes will allow this command to be an option.
     * @return 15
     */
    @Override
    public int getFlags() {
        return 15;
    }

    /**
     * Determine whether the command is enabled by the number of rows selected in the point table.
     * @param pointManager A reference to the point manager.
     * @param agentCommand A reference to the command.
     */
    @Override
    public void update(BNPointManager pointManager, NMgrControllerUtil.NPointMgrAgentCommand agentCommand) {
        // Enabled as soon as one row is selected, whether it holds a point or a folder.
        int rowsSelected = pointManager.getController().getSelectedRows().length;
        agentCommand.setEnabled(rowsSelected > 0);
    }
}
