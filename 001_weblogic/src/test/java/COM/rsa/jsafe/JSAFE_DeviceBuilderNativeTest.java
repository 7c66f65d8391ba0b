package COM.rsa.jsafe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * The native device builder needs the toolkit's native library; without it
 * nothing is built and the builder says why.
 */
public class JSAFE_DeviceBuilderNativeTest {

  @Test
  public void withoutNativeLibraryNothingIsBuilt() {
    JSAFE_DeviceBuilderNative builder = new JSAFE_DeviceBuilderNative();
    assertEquals("Native", builder.getDevice());
    try {
      builder.buildObjects(new String[] { "RSA" }, new boolean[] { false },
                           new String[] { "java.lang.Object" }, null, null, new String[] { "Java" });
      fail("built without the native library");
    } catch (JSAFE_UnimplementedException e) {
      assertEquals("Can't find the native library", e.getMessage());
    }
    assertNull(builder.getDeviceList());
  }
}
