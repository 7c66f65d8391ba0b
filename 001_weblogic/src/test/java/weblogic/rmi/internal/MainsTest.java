package weblogic.rmi.internal;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/**
 * The command of the descriptor: the remote-call description of a class.
 */
public class MainsTest {

  @Test
  public void basicDescriptorMainPrintsTheDescriptor() throws Exception {
    PrintStream old = System.out;
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    System.setOut(new PrintStream(buf, true));
    try {
      BasicDescriptor.main(new String[] { "weblogic.rmi.internal.RMIFactoryImpl" });
    } finally {
      System.setOut(old);
    }
    String s = buf.toString();
    assertTrue(s, s.startsWith("weblogic.rmi.internal.BasicRuntimeDescriptor"));
    assertTrue(s, s.indexOf("RemoteClassName:            weblogic.rmi.internal.RMIFactoryImpl") >= 0);
    assertTrue(s, s.indexOf("SkeletonClassName:          weblogic.rmi.internal.RMIFactoryImpl_WLSkel") >= 0);
    assertTrue(s, s.indexOf("RemoteReferenceClassName:   weblogic.rmi.internal.LeasedRemoteRef") >= 0);
  }
}
