package com.bea.installer.registry;

import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

/**
 A persistent configuration manager that maintains the set of products installed
 on a machine.
 Treaded methods throw Throwable to conform to the standard used for the parent XML
 DOM reader/writer.

 <P>The registry is a generic XML file manager with the following heirarchy:
 <UL>
   <LI>bea-product-information
     <UL>
       <LI>host
         <UL>
           <LI>product : identified by name and format.
             <UL>
               <LI>release : identified by level.
                 <UL>
                   <LI>component : identified by name, e.g. "Documentation", "Examples".
                 </UL>
             </UL>
         </UL>
     </UL>
 </UL>
*/

public final class Registry extends XmlParser
{
    /** Element name for a product installed on a host. */
    private static final String PRODUCT_    = "product"  ;
    /** Element name for a component of a product release. */
    private static final String COMPONENT_  = "component";
    /** Specifies the document name for the BEA registry XML file. */
    private static final String ROOT_       = "bea-product-information";

    /** Key attribute identifying a host, product or component. */
    private static final String NAME_       = "name"     ;
    /** Element name for a release of a product. */
    private static final String RELEASE_    = "release";
    /** Key attribute identifying a release. */
    private static final String LEVEL_      = "level";
    /** Key attribute identifying a product, together with its name. */
    private static final String FORMAT_     = "format"   ;
    /** Element name for a host machine that has products installed on it. */
    private static final String HOST_       = "host"     ;

    /** Name of the registry file. */
    private static final String FILENAME_   = "registry.xml";
    /** Default directory of the registry file. */
    private static final String DIRNAME_    = System.getProperty("user.dir", ".");

    // These are the key attributes that can be used to search elements at each level
    private Set hostKeys_                   = new HashSet();
    /**
     * These sets hold the key attributes for each element level; getKeySet chooses one by element
     * name.
     */
    private Set prodKeys_, releaseKeys_,  componentKeys_;

    /** Opens or creates a registry file in the current working directory. @arg writable If true, the
        caller is expected to modify the contents of the document.
    */
    public Registry (boolean writable)
        throws Throwable
    {
        // DIRNAME_ is read from user.dir once, when the class loads; later changes to that
        // property do not move the registry.
        super (DIRNAME_, FILENAME_, ROOT_, writable);
        // Both constructors fill the key sets identically, and the two must stay in step.
        hostKeys_.add(NAME_);
        prodKeys_ = new HashSet();
        prodKeys_.add(NAME_);
        prodKeys_.add(FORMAT_);
        releaseKeys_ = new HashSet();
        releaseKeys_.add(LEVEL_);
        componentKeys_ = new HashSet();
        componentKeys_.add(NAME_);
    }
    /** Opens or creates a registry file in the given directory. */
    public Registry (String fullPath, boolean writable)
        throws Throwable
    {
        super (fullPath, FILENAME_, ROOT_, writable);
        hostKeys_.add(NAME_);
        prodKeys_ = new HashSet();
        prodKeys_.add(NAME_);
        prodKeys_.add(FORMAT_);
        releaseKeys_ = new HashSet();
        releaseKeys_.add(LEVEL_);
        componentKeys_ = new HashSet();
        componentKeys_.add(NAME_);
    }
    // These methods allows the host, product, release and component to be
    // looked up or created
    public Object openHost( String hostName)
        throws Throwable
    {
        // A null or empty name is passed to fail before any lookup.
        if (hostName == null  || hostName.length() == 0) fail("name is empty. It is a required key");

        Properties keyHost = new Properties();
        keyHost.setProperty(NAME_, hostName);
        // Find-or-create: calling again with the same name returns the existing host rather than
        // adding a duplicate.
        Object o = findElement(HOST_, keyHost );
        if (o == null) o = addElement(HOST_, keyHost, false );
        return o;
    }
    /**
     * This overload always works under the local host's element, which is opened or created first.
     * productVersion is stored as the format attribute.
     */
    public Object openProduct( String productName, String productVersion )
        throws Throwable
    {
        if (productName    == null  || productName.length()    == 0) fail("name is empty. It is a required key");
        if (productVersion == null  || productVersion.length() == 0) fail("format is empty. It is a required key");

        Object hostNode = openHost(getLocalHostName());

        Properties keyProduct = new Properties();
        keyProduct.setProperty(NAME_, productName);
        keyProduct.setProperty(FORMAT_, productVersion);

        Object o = findElement(hostNode, PRODUCT_, keyProduct );
        if (o == null) o = addElement( hostNode, PRODUCT_, keyProduct, false );
        return o;
    }
    /** Looks up or creates a product under the given host node.
    */
    public  Object openProduct(Object hostNode,
                                      String productName, String productVersion)
        throws Throwable
    {
        if (productName    == null  || productName.length()    == 0) fail("name is empty. It is a required key");
        if (productVersion == null  || productVersion.length() == 0) fail("format is empty. It is a required key");

        Properties keyProduct = new Properties();
        keyProduct.setProperty(NAME_, productName);
        keyProduct.setProperty(FORMAT_, productVersion);

        Object o = findElement(hostNode, PRODUCT_, keyProduct );
        if (o == null) o = addElement( hostNode, PRODUCT_, keyProduct, false );
        return o;
    }
    /**
     * A release is identified by its level alone, so "6.1" and "6.2" under one product are
     * separate nodes.
     */
    public Object openRelease(Object prodNode , String releaseVersion)
        throws Throwable
    {
        if (releaseVersion == null  || releaseVersion.length() == 0) fail("level is empty. It is a required key");

        Properties keyProps = new Properties();
        keyProps.setProperty(LEVEL_, releaseVersion);

        Object o = findElement(prodNode, RELEASE_, keyProps );
        if (o == null) o = addElement( prodNode, RELEASE_, keyProps, false );
        return o;
    }
    public Object openComponent(Object releaseNode , String componentName)
        throws Throwable
    {
        if (componentName == null  || componentName.length() == 0) fail("name is empty. It is a required key");

        Properties keyProps = new Properties();
        keyProps.setProperty(NAME_, componentName);

        Object o = findElement(releaseNode, COMPONENT_, keyProps );
        if (o == null) o = addElement( releaseNode, COMPONENT_, keyProps, false );
        return o;
    }
    /** This method does not delete the file system components. That must be done seperately.
    */
    void deleteHost(String hostName) // package level scope
        throws Throwable
    {
        // Only the registry entry is removed; the host is matched by name only.
        if (hostName == null  || hostName.length() == 0) fail("name is empty. It is a required key");
        Properties keyHost = new Properties();
        keyHost.setProperty(NAME_, hostName);
        removeElement(HOST_, keyHost );
    }
    /** This method does not delete the file system components. That must be done seperately.
    */
    void deleteProduct(Object hostNode,
                              String productName, String productVersion)
        throws Throwable
    {
        if (productName    == null  || productName.length()    == 0) fail("name is empty. It is a required key");
        if (productVersion == null  || productVersion.length() == 0) fail("format is empty. It is a required key");

        Properties keyProduct = new Properties();
        keyProduct.setProperty(NAME_, productName);
        keyProduct.setProperty(FORMAT_, productVersion);

        removeElement(hostNode, PRODUCT_, keyProduct );
    }

    public void deleteRelease(Object prodNode , String releaseVersion, String dummyArg)
        throws Throwable
    {
        if (releaseVersion == null  || releaseVersion.length() == 0) fail("level is empty. It is a required key");

        Properties keyProps = new Properties();
        keyProps.setProperty(LEVEL_, releaseVersion);

        removeElement(prodNode, RELEASE_, keyProps );
    }
    public void deleteComponent(Object releaseNode , String componentName)
        throws Throwable
    {
        if (componentName == null  || componentName.length() == 0) fail("name is empty. It is a required key");

        Properties keyProps = new Properties();
        keyProps.setProperty(NAME_, componentName);

        removeElement(releaseNode, COMPONENT_, keyProps );
    }
    /** Returns the key attributes for the element type of the node, or null if the
        element is not a host, product, release or component.
    */
    final private Set getKeySet(Object node) throws Throwable
    {
        Set set = null;
        String nodeName = getNodeName(node);

        // Names are matched exactly. Any other element gets null, which turns the attribute
        // methods below into silent no-ops.
        if      (nodeName.equals(HOST_))    set = hostKeys_;
        else if (nodeName.equals(PRODUCT_)) set = prodKeys_;
        else if (nodeName.equals(RELEASE_))   set = releaseKeys_;
        else if (nodeName.equals(COMPONENT_)) set = componentKeys_;
        return set;
    }
    /** Replace an existing key/value pair, or add a new one. */
    public final void setAttribute(Object node , String keyName, String value)
        throws Throwable
    {
        // The key set for the element's type is passed along with every attribute change.
        Set keys = getKeySet(node);
        if (keys != null)  setAttribute(node, keys, keyName, value );
    }
    /** Replace existing key/value pairs, or add new ones. */
    public final void setAttributes(Object node , Properties props)
        throws Throwable
    {
        Set keys = getKeySet(node);
        if (keys != null)  setAttributes(node, keys, props );
    }
    /** Delete an existing key/value pair. */
    public final void deleteAttribute(Object node , String keyName)
        throws Throwable
    {
        Set keys = getKeySet(node);
        if (keys != null)  deleteAttribute(node, keys, keyName );
    }
    /** Delete existing key/value pairs. */
    public final void deleteAttributes(Object node , Properties props)
        throws Throwable
    {
        Set keys = getKeySet(node);
        if (keys != null)  deleteAttributes(node, keys, props );
    }

    public final List getAllHosts()
        throws Throwable
    {
        return getAllNodesWithTag(HOST_);
    }
    public final List getAllProducts(Object hostNode)
        throws Throwable
    {
        return getAllNodesWithTag(hostNode, PRODUCT_);
    }
    public final List getAllReleases(Object prodNode)
        throws Throwable
    {
        return getAllNodesWithTag(prodNode , RELEASE_);
    }
    public final List getAllComponents(Object releaseNode )
        throws Throwable
    {
        return getAllNodesWithTag(releaseNode , COMPONENT_);
    }
    public final synchronized void removeLock()
        throws Throwable
    {
        removeLockFile();
    }
    public final synchronized void closeRegistry()
        throws Throwable
    {
        // Closing the registry consists only of save().
        save();
    }
    public String toString()
    {
        return new String("Registry[" + super.toString() +
                          " hostKeys_:" + hostKeys_.toString() +
                          " prodKeys_:" + prodKeys_.toString() +
                          " releaseKeys_:" + releaseKeys_.toString() +
                          " componentKeys_:" + componentKeys_.toString() +
                          "]");
    }

    /**
     * Writes registry.xml in the working directory. The same Properties objects are modified and
     * reused for release 6.2, so each setAttributes call sees only the current values.
     */
    static void testRegistry()
        throws Throwable
    {
        Registry registry = new Registry(true);
        try
        {
            Properties hostProps = new Properties();
            Properties releaseProps = new Properties();
            Properties coreProps = new Properties();
            Properties docProps = new Properties();
            Properties examplesProps = new Properties();
            Object hostNode = null;
            Object prodNode = null;
            Object releaseNode = null;
            Object compNode = null;

            hostProps.setProperty("directory", "/home/prod/wls61");

            coreProps.setProperty("directory", "/home/prod/wls61");


            hostNode = registry.openHost(getLocalHostName());
            prodNode = registry.openProduct(hostNode  , "WebLogic Server", "1.0");
            registry.setAttributes(prodNode, hostProps );

            releaseProps.setProperty("directory", "/home/prod/wls61");

            releaseNode = registry.openRelease(prodNode , "6.1");
            registry.setAttributes(releaseNode , releaseProps );

            compNode = registry.openComponent(releaseNode , "Core");
            registry.setAttributes( compNode , coreProps );

            docProps.setProperty("directory", "/home/prod/wls61/doc");
            compNode = registry.openComponent(releaseNode , "Documentation");
            registry.setAttributes( compNode , docProps );

            compNode = registry.openComponent(releaseNode , "Examples");

            examplesProps.setProperty("directory", "/home/prod/wls61/examples");

            registry.setAttributes( compNode , examplesProps );


            releaseProps.setProperty("directory", "/home/prod/wls62");

            // The level differs from "6.1", so a second release node is created under the same
            // product.
            releaseNode = registry.openRelease(prodNode , "6.2");
            registry.setAttributes(releaseNode , releaseProps );

            coreProps.setProperty("directory", "/home/prod/wls62");

            compNode = registry.openComponent(releaseNode , "Core");
            registry.setAttributes( compNode , coreProps );

            docProps.setProperty("directory", "/home/prod/wls62/doc");
            compNode = registry.openComponent(releaseNode , "Documentation");
            registry.setAttributes( compNode , docProps );

            compNode = registry.openComponent(releaseNode , "Examples");

            examplesProps.setProperty("directory", "/home/prod/wls62/examples");

            registry.setAttributes( compNode , examplesProps );

            // Now query the DB
            registry.getAllHosts();
            registry.getAllReleases(prodNode );
            registry.getAllComponents(releaseNode );

            registry.close(true); // must do this to flush the data
        }
        catch(Throwable x)
        {
            x.printStackTrace();
        }
        finally
        {
            registry.close(false); // always close the registry
        }
        return;
    }
    public static void main(String[] args)
    {
        try
        {
            // Both catch branches print the trace; the process does not exit with an error status.
            testRegistry();
        }
        catch (Exception x)
        {
            x.printStackTrace();
        }
        catch (Throwable x)
        {
            x.printStackTrace();
        }
    }
}
