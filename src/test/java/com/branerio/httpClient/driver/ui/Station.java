package com.branerio.httpClient.driver.ui;

import com.branerio.httpClient.driver.point.BHttpClientPointDeviceExt;
import com.branerio.httpClient.driver.point.BHttpClientProxyExt;
import com.tridium.ndriver.BNNetwork;
import com.tridium.ndriver.ui.NMgrControllerUtil.NPointMgrAgentCommand;
import com.tridium.ndriver.ui.point.BNPointManager;
import com.tridium.ndriver.ui.point.NPointModel;

import javax.baja.control.BControlPoint;
import javax.baja.driver.BDevice;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;

/** A station with a network, a device and its points ext, and Workbench's part in the tests. */
class Station {
  final BComponent root = new BComponent();
  final BHttpClientPointDeviceExt points = new BHttpClientPointDeviceExt();

  Station() {
    BNNetwork network = new BNNetwork();
    root.add("network", network);
    BDevice device = new BDevice();
    network.add("device", device);
    // The manager's commands look up the network, the device and the points ext above their
    // target, so this nesting is required.
    device.add("points", points);
  }

  /** Opens the target's preferred view, as Workbench does. */
  static BNPointManager open(BComponent target) {
    // The first agent registered for the target's type is taken as its view. The cast fails if
    // that agent is not a point manager.
    BNPointManager manager = (BNPointManager) Sys.getAgents(target.getType()).get(0).getInstance();
    manager.loadValue(target);
    return manager;
  }

  /** Adds a StringPoint with that url through the manager's New. */
  static BControlPoint newPoint(BNPointManager manager, String name, String url) {
    // Index 0 of the New types is StringPoint.
    BControlPoint point = (BControlPoint) manager.doNew(((NPointModel) manager.getModel()).getNewTypes()[0], name);
    proxyExt(point).setUrl(url);
    return point;
  }

  static BHttpClientProxyExt proxyExt(BComponent point) {
    return (BHttpClientProxyExt) ((BControlPoint) point).getProxyExt();
  }

  static NPointMgrAgentCommand command(BNPointManager manager, String label) {
    // get() throws NoSuchElementException when no command has that label.
    return manager.getCommands().stream().filter(command -> command.getLabel().equals(label)).findFirst().get();
  }

  /** @return the widget of that name at any depth below the root */
  static <T> T find(BComponent root, String name, Class<T> cls) {
    for (BComponent child : root.getChildComponents()) {
      // The search is depth-first and returns the first match in child order. A child is checked
      // before its subtree, and the root itself is never matched.
      T found = name.equals(child.getName()) && cls.isInstance(child) ? cls.cast(child) : find(child, name, cls);
      if (found != null) {
        return found;
      }
    }
    return null;
  }
}
