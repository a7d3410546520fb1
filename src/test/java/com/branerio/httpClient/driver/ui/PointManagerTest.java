/*
 * Tests the HTTP client point manager on a station's points ext: which types New offers, which
 * children appear as rows, the column widths, and the Poll command. The poll test runs a local
 * HttpServer that answers each request with its path, so each point's out shows which url it
 * reached. It also adds a point at a port with no server, to check that one failed request leaves
 * the other points' results in place.
 */
package com.branerio.httpClient.driver.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.branerio.httpClient.driver.point.BHttpClientPointFolder;
import com.branerio.httpClient.driver.point.BHttpClientProxyExt;
import com.sun.net.httpserver.HttpServer;
import com.tridium.ndriver.ui.NMgrControllerUtil.NPointMgrAgentCommand;
import com.tridium.ndriver.ui.point.BNPointManager;
import com.tridium.ndriver.ui.point.NPointModel;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.stream.Collectors;

import javax.baja.control.BControlPoint;
import javax.baja.control.BStringPoint;
import javax.baja.control.BStringWritable;
import javax.baja.status.BStatusString;
import javax.baja.sys.BComponent;
import javax.baja.ui.table.TableCellRenderer;

import org.junit.Test;

public class PointManagerTest {
  /**
   * Reads the point's out as plain text; points that got no response keep the empty default.
   */
  private static String out(BControlPoint point) { return ((BStatusString) point.get(BControlPoint.out)).getValue(); }

  @Test
  public void managerListsStringPointsAndFoldersAndMakesHttpPoints() {
    Station station = new Station();
    BNPointManager manager = Station.open(station.points);
    assertTrue(manager instanceof BHttpClientPointManager);
    NPointModel model = (NPointModel) manager.getModel();
    // New offers StringPoint and then StringWritable, in that order, and Station.newPoint relies
    // on index 0 being StringPoint.
    assertEquals(Arrays.asList(BStringPoint.TYPE, BStringWritable.TYPE),
        Arrays.stream(model.getNewTypes()).map(info -> info.getType()).collect(Collectors.toList()));

    BComponent writable = manager.doNew(model.getNewTypes()[1], "writable");
    // A point made through New gets the device ext's proxy ext type, BHttpClientProxyExt.
    assertTrue(((BControlPoint) writable).getProxyExt() instanceof BHttpClientProxyExt);
    Station.newPoint(manager, "point", "http://127.0.0.1/");
    station.points.add("folder", new BHttpClientPointFolder());
    station.points.add("other", new BComponent());
    // Rows come in the order they were added, and the plain BComponent named other is left out.
    assertArrayEquals(new String[] {"writable", "point", "folder"},
        Arrays.stream(model.getTable().getRows()).map(BComponent::getName).toArray());

    // The second column prefers a width of 500 and the first does not.
    assertEquals(500, model.getTable().getCellRenderer().getPreferredCellWidth(new TableCellRenderer.Cell(1)), 0);
    assertFalse(500 == model.getTable().getCellRenderer().getPreferredCellWidth(new TableCellRenderer.Cell(0)));
    // A folder opens in the same manager type as the points ext.
    assertTrue(Station.open((BComponent) station.points.get("folder")) instanceof BHttpClientPointManager);
  }

  @Test
  public void pollSendsEachSelectedPointAndFolderAndSurvivesAFailure() throws Exception {
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", exchange -> {
      // Echoes the request path without its leading slash, so a GET of /one is answered with one.
      byte[] body = exchange.getRequestURI().getPath().substring(1).getBytes(StandardCharsets.UTF_8);
      exchange.sendResponseHeaders(200, body.length);
      exchange.getResponseBody().write(body);
      exchange.close();
    });
    server.start();
    int closedPort;
    // Binds a free port and closes it when the try ends, so the failing point targets a port this
    // test no longer listens on.
    try (ServerSocket socket = new ServerSocket(0)) {
      closedPort = socket.getLocalPort();
    }
    String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    try {
      Station station = new Station();
      BNPointManager manager = Station.open(station.points);
      BControlPoint failing = Station.newPoint(manager, "failing", "http://127.0.0.1:" + closedPort + "/");
      BControlPoint one = Station.newPoint(manager, "one", base + "one");
      BHttpClientPointFolder folder = new BHttpClientPointFolder();
      station.points.add("folder", folder);
      BControlPoint two = Station.newPoint(Station.open(folder), "two", base + "two");
      BControlPoint unselected = Station.newPoint(manager, "unselected", base + "unselected");

      NPointMgrAgentCommand poll = Station.command(manager, "Poll");
      // Poll is disabled while no row is selected.
      assertFalse(poll.isEnabled());
      // Rows are in the order added: failing, one and folder are selected, and unselected, the
      // fourth row, is left out.
      manager.getModel().getTable().select(0, 1, 2);
      assertTrue(poll.isEnabled());
      poll.invoke();
      // The folder row reaches two, a point inside the folder.
      assertEquals("one", out(one));
      assertEquals("two", out(two));
      // Failing keeps the empty out because send logs the exception instead of setting out, and
      // unselected was never requested.
      assertEquals("", out(failing));
      assertEquals("", out(unselected));
    }
    finally {
      // The server is stopped even when an assertion fails.
      server.stop(0);
    }
  }
}
