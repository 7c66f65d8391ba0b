/*
 * Serializable per-method settings: dispatch policy name, whether the implementation replies
 * itself, and whether the method is transactional. The method is identified by a text signature
 * and a declaring class name. The Method and Class are transient, so after deserialization
 * getMethod rebuilds them by loading the class and matching each public method's MethodText(776)
 * output against the stored signature. The dispatch policy index is resolved from the name on
 * first use and then cached.
 */
package weblogic.rmi.internal;

import java.io.Serializable;
import java.lang.reflect.Method;

import weblogic.kernel.Kernel;
import weblogic.rmi.utils.Utilities;
import weblogic.utils.reflect.MethodText;

public class WLControlDescriptor
  implements Serializable
{
  private final int flags = 776;

  private String signature;
  private String className;
  private transient Class clazz;
  private transient Method method = null;
  private boolean implRespondsToClient = false;
  private String dispatchPolicyName;
  private int policyIndex = -1;
  private boolean methodIsTransactional = true;

  public WLControlDescriptor()
  {
  }

  public WLControlDescriptor(Method method)
  {
    init(method);
  }

  /**
   * -1 means not yet resolved; the Kernel lookup runs on the first call and again on every call
   * while it keeps returning -1.
   */
  public int getDispatchPolicyIndex() {
    if (this.policyIndex == -1) {
      this.policyIndex = Kernel.getDispatchPolicyIndex(this.dispatchPolicyName);
    }
    return this.policyIndex;
  }

  public String getDispatchPolicyName() {
    return this.dispatchPolicyName;
  }

  public boolean getImplRespondsToClient() {
    return this.implRespondsToClient;
  }

  /**
   * Returns null when no signature was ever set. It throws NoSuchMethodException when the class
   * can't be loaded or when no public method matches, and it caches a match in method.
   */
  public Method getMethod()
    throws NoSuchMethodException
  {
    if (this.method == null) {
      if (this.signature == null) {
        return null;
      }
      try {
        if (this.clazz == null)
          this.clazz = Utilities.classForName(this.className, getClass());
      }
      catch (ClassNotFoundException e) {
        throw new NoSuchMethodException("Cound not load defining class [" + 
          this.className + "] for method signature [" + 
          this.signature + "]");
      }

      // Uses the same 776 format as init so that the two signatures can match.
      MethodText mwriter = new MethodText(776);
      Method[] ms = this.clazz.getMethods();

      for (int i = 0; i < ms.length; ++i) {
        mwriter.setMethod(ms[i]);

        if (mwriter.toString().equals(this.signature)) {
          this.method = ms[i];
          return ms[i];
        }
      }

      throw new NoSuchMethodException(this.clazz.getName() + "(" + 
        this.signature + ")");
    }
    return this.method;
  }

  public boolean getMethodIsTransactional()
  {
    return this.methodIsTransactional;
  }

  private void init(Method method)
  {
    MethodText mwriter = new MethodText(776);
    mwriter.setMethod(method);
    this.signature = mwriter.toString();
    this.clazz = method.getDeclaringClass();
    this.className = this.clazz.getName();
  }

  public void setDispatchPolicyName(String policyName)
  {
    this.dispatchPolicyName = policyName;
  }

  public void setImplRespondsToClient(boolean value) {
    this.implRespondsToClient = value;
  }

  /**
   * Also takes the signature and class from m, replacing any earlier ones.
   */
  public void setMethod(Method m) {
    this.method = m;
    init(m);
  }

  public void setMethodIsTransactional(boolean value) {
    this.methodIsTransactional = value;
  }
}
