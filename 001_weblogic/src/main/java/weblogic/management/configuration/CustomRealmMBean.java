/*
 * Declares a realm bean, extending BasicRealmMBean, configured by a realm class name and a
 * Properties set of configuration data, each with getter and setter.
 */
package weblogic.management.configuration;

import java.util.Properties;

public interface CustomRealmMBean
extends BasicRealmMBean
{
    public Properties getConfigurationData();
    public String getRealmClassName();
    public void setConfigurationData(Properties props)
    throws javax.management.InvalidAttributeValueException;
    public void setRealmClassName(String name)
    throws javax.management.InvalidAttributeValueException;
}
