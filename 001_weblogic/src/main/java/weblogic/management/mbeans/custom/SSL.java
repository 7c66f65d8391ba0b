/*
 * SSL configuration MBean that refuses an SSL listen port equal to its parent server's listen
 * port.
 */
package weblogic.management.mbeans.custom;

import weblogic.management.internal.ConfigurationMBeanImpl;

public class SSL extends ConfigurationMBeanImpl {
    public SSL(String name) {
        super(name);
    }

    /**
     * The check runs only when not localizing and when a parent is known. If the parent or its
     * attribute can't be read, the port is stored unchecked.
     */
    public void setListenPort(int port) throws javax.management.InvalidAttributeValueException {
        if (!localizing && (parent != null)) {
            try {
                if (((Integer)
                    mbeanServer.getAttribute(parent, "ListenPort")).intValue() ==
                        port) {
                    throw new javax.management.InvalidAttributeValueException("port is the same as the server listen port");
                }
            } catch (javax.management.InstanceNotFoundException ne) {
            } catch (javax.management.AttributeNotFoundException ae) {
            } catch (javax.management.ReflectionException re) {
            } catch (javax.management.MBeanException me) {
            }
        }

        values.put("ListenPort", new Integer(port));
    }
}
