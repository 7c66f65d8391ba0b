/*
 * Declares configuration bean members beyond WebLogicMBean: an attribute read as a string, notes
 * with a setter, getSetFields, and an XML element built in a given document.
 */
package weblogic.management.configuration;

import java.util.Set;

public interface ConfigurationMBean
extends weblogic.management.WebLogicMBean
{
    public String getAttributeStringValue(String attrName);
    public String getNotes();
    public Set getSetFields();
    public org.w3c.dom.Element getXml(org.w3c.dom.Document doc);
    public void setNotes(String str)
    throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException;
}
