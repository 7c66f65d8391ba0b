package weblogic.jdbc.common.internal;

import java.io.InputStream;

/**
 * A stream registered with a BlockGetter and the size of its blocks.
 */
public class InputStreamContainer {

  public InputStream is;
  public int block_size;

  public InputStreamContainer(InputStream is, int block_size) {
    this.is = is;
    this.block_size = block_size;
  }
}
