/*
 * Wraps one product release in the registry: the constructor finds or creates the host, product
 * and release elements, and the other methods read or write attributes and components of that
 * release. The registry and host name are static and shared by every instance. setRegistry must
 * therefore be called before any instance is built.
 */
package com.bea.installer.registry;

import com.bea.installer.utils.InstallerUtils;

// This class provide a general API for each product release in a bea host
public class ReleaseEntry
{
    private static String m_host = null;
    private static Registry m_registry = null;
    private Object m_hostElement = null;
    private Object m_productElement = null;
    private Object m_releaseElement = null;
    private String m_productName = null;
    private String m_productVersion = null;
    public static void setRegistry(Registry registry)
    {
        m_registry = registry;
    }
    public static void setHost(String hostName)
    {
        m_host = hostName;
    }
    public ReleaseEntry(String productName, String productVersion) throws Throwable
    {
        m_productName = productName;
        m_productVersion = productVersion;
        // The first instance tries the full host name, then the short name if openHost throws.
        // m_host keeps the last name tried, so later instances reuse it.
        if (m_host == null)
        {
            setHost(InstallerUtils.getLocalHostFullName());
            try
            {
                m_hostElement = m_registry.openHost(m_host);
            }
            catch (Throwable x)
            {
                // Fall back to the short host name
                setHost(InstallerUtils.getLocalHostName());

                try
                {
                    m_hostElement = m_registry.openHost(m_host);
                }
                catch (Throwable y)
                {
                    throw new Exception("Host not exist in registry");
                }
            }
        }
        else
        {
            m_hostElement = m_registry.openHost(m_host);
        }

        // The product format is fixed at "1.0" and productVersion becomes the release level. For
        // example, ("Server", "6.1") gives product Server with format 1.0 and release 6.1.
        m_productElement = m_registry.openProduct(m_hostElement, productName, "1.0");
        m_releaseElement = m_registry.openRelease(m_productElement, productVersion);
    }
    public String getAttribute(String name) throws Throwable
    {
        return m_registry.getOneAttribute(m_releaseElement, name);
    }
    public void setAttribute(String key, String value)
        throws Throwable
    {
        m_registry.setAttribute( m_releaseElement, key, value );
    }
    public Object openComponent(String componentName)
        throws Throwable
    {
        return m_registry.openComponent( m_releaseElement, componentName);
    }
    public void deleteComponent(String componentName)
        throws Throwable
    {
        m_registry.deleteComponent( m_releaseElement, componentName );
    }
}
