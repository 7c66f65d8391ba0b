package weblogic.io.common.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileWriter;
import java.net.InetAddress;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import weblogic.common.T3Exception;
import weblogic.rjvm.ConnectionManager;
import weblogic.rjvm.RJVM;
import weblogic.rjvm.RequestStream;
import weblogic.rjvm.Response;
import weblogic.rmi.internal.InitialReferenceConstants;
import weblogic.t3.srvr.StartedServer;

/**
 * A file system of a started server (a FileT3 of its config.xml, which FileService exports), used
 * by a client of another JVM through the stub over a t3 connection to the server's listen port: files are opened for writing and
 * reading on the server, listed, renamed and deleted; what the server cannot open comes back as
 * the T3Exception that the method declares.
 */
public class FileServiceTest {
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void clientOpensListsRenamesAndDeletesFilesOnTheServer() throws Exception {
    File dir = tmp.newFolder("srv");
    File root = new File(dir, "files");
    root.mkdirs();
    FileWriter w = new FileWriter(new File(root, "old.txt"));
    w.write("twelve bytes");
    w.close();
    int port = StartedServer.freePort();
    String domain = "<Server Name=\"myserver\" ListenAddress=\"127.0.0.1\" ListenPort=\"" + port + "\" DefaultProtocol=\"t3\"/>\n"
      + "<FileT3 Name=\"files\" Path=\"" + root.getPath() + "\" Targets=\"myserver\"/>\n";
    Process p = StartedServer.launch(dir, domain, new String[0]);
    try {
      // A t3 connection to the server's listen port; the name is looked up at its boot services.
      RJVM server = ConnectionManager.connect(InetAddress.getByName("127.0.0.1"), port);
      RequestStream rs = server.getRequestStream();
      rs.writeString("weblogic.fileSystem.files");
      Response r = rs.sendRecv(InitialReferenceConstants.BOOT_SERVICES_ID);
      if (r.getThrowable() != null) throw new Exception(r.getThrowable());
      T3FileSystemProxy fs = (T3FileSystemProxy) r.getMsg().readObject();
      assertTrue(fs instanceof T3FileSystemProxyImpl_WLStub);
      assertEquals("files", fs.getName());
      assertEquals(12, fs.length("old.txt"));
      assertTrue(fs.canRead("old.txt"));
      fs.createInputStream("old.txt", "in", 512, 1);
      assertTrue(fs.mkdir("sub"));
      fs.createOutputStream("sub" + fs.separator() + "new.txt", "out", 512);
      assertTrue(new File(root, "sub/new.txt").isFile());
      assertEquals(Arrays.asList(new String[] { "new.txt" }), Arrays.asList(fs.list("sub")));
      assertTrue(fs.renameTo("old.txt", "sub/renamed.txt"));
      assertFalse(fs.exists("old.txt"));
      assertEquals(new File(root, "sub").getCanonicalPath(), fs.getCanonicalPath("sub"));
      try {
        fs.createInputStream("old.txt", "in", 512, 1);
        fail("a missing file is refused");
      } catch (T3Exception e) {
        assertTrue(e.getMessage(), e.getMessage().startsWith("Cannot open old.txt of file system files for reading"));
      }
      assertTrue(fs.delete("sub/renamed.txt"));
      assertFalse(new File(root, "sub/renamed.txt").exists());
    } finally {
      p.getOutputStream().close();
      p.waitFor();
    }
  }
}
