// Stand-in of Niagara Workbench: the start. It builds a station, opens the point device ext's preferred view
// from the registry, adds a StringPoint a URL through New, selects the rows, runs Poll and prints each row.
package com.tridium.workbench;

import com.branerio.httpClient.driver.point.BHttpClientPointDeviceExt;
import com.branerio.httpClient.driver.point.BHttpClientProxyExt;
import com.tridium.ndriver.BNNetwork;
import com.tridium.ndriver.ui.NMgrControllerUtil.NPointMgrAgentCommand;
import com.tridium.ndriver.ui.point.BNPointManager;
import com.tridium.ndriver.ui.point.NPointModel;

import java.util.stream.IntStream;

import javax.baja.control.BControlPoint;
import javax.baja.driver.BDevice;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;

public final class Workbench {
  public static void main(String[] urls) {
    if (urls.length == 0) {
      System.out.println("Usage: mvn -q compile exec:java -Dexec.args=\"URL URL ...\"");
      return;
    }
    BComponent station = new BComponent();
    BNNetwork network = new BNNetwork();
    station.add("network", network);
    BDevice device = new BDevice();
    network.add("device", device);
    BHttpClientPointDeviceExt points = new BHttpClientPointDeviceExt();
    device.add("points", points);

    BNPointManager manager = (BNPointManager) Sys.getAgents(points.getType()).get(0).getInstance();
    manager.loadValue(points);
    NPointModel model = (NPointModel) manager.getModel();
    for (int i = 0; i < urls.length; i++) {
      BControlPoint point = (BControlPoint) manager.doNew(model.getNewTypes()[0], "point" + (i + 1));
      ((BHttpClientProxyExt) point.getProxyExt()).setUrl(urls[i]);
    }
    model.getTable().select(IntStream.range(0, urls.length).toArray());
    for (NPointMgrAgentCommand command : manager.getCommands()) {
      if (command.getLabel().equals("Poll")) {
        command.invoke();
      }
    }
    for (BComponent row : model.getTable().getRows()) {
      System.out.println(row.getName() + ": " + row.get(BControlPoint.out));
    }
  }
}
