package weblogic.math;

import java.math.BigInteger;

/**
 * A non-negative multi-precision integer, as the security code keeps key components.
 */
public class Bignum {
  BigInteger value;

  /**
   * Makes the number from its unsigned big-endian bytes.
   */
  public Bignum(byte[] bytes) {
    value = new BigInteger(1, bytes);
  }

  public Bignum(BigInteger value) {
    this.value = value;
  }

  public BigInteger toBigInteger() {
    return value;
  }

  public boolean equals(Object o) {
    return (o instanceof Bignum) && value.equals(((Bignum)o).value);
  }

  public int hashCode() {
    return value.hashCode();
  }

  public String toString() {
    return value.toString(16);
  }
}
