package com.bea.installer.registry;

import java.util.Iterator;
import java.util.List;

/**
 Checks in the registry of a home what an installation of a product release rests on: that the
 release is recorded for this host, and, when they are given, that it has a component and that
 another product's release is recorded there as installed.
*/
public class ProdRegistryDep
{
    private static final String NAME_      = "name";
    private static final String LEVEL_     = "level";
    private static final String STATUS_    = "Status";
    private static final String INSTALLED_ = "installed";

    private Registry registry_ = null;

    public ProdRegistryDep(Registry registry)
    {
        registry_ = registry;
    }

    /**
     Returns true when all hold; throws RegistryException naming the first that does not.
     componentName, requiredProduct and requiredLevel may each be null: a null one is not
     checked, and a null requiredLevel accepts any installed release of requiredProduct.
    */
    public boolean validateDependencies(String productName, String releaseLevel,
                                        String componentName,
                                        String requiredProduct, String requiredLevel)
        throws Throwable
    {
        Object host = findNode(registry_.getAllHosts(), NAME_, Registry.getLocalHostName());
        if (host == null)
            XmlParser.fail("host " + Registry.getLocalHostName() + " is not in the registry");
        Object release = findRelease(host, productName, releaseLevel, false);
        if (release == null)
            XmlParser.fail(productName + " " + releaseLevel + " is not in the registry");
        if (componentName != null
            && findNode(registry_.getAllComponents(release), NAME_, componentName) == null)
            XmlParser.fail(productName + " " + releaseLevel + " has no component " + componentName);
        if (requiredProduct != null
            && findRelease(host, requiredProduct, requiredLevel, true) == null)
            XmlParser.fail(productName + " " + releaseLevel + " needs " + requiredProduct
                           + (requiredLevel == null ? "" : " " + requiredLevel) + ", which is not installed");
        return true;
    }

    /** A release of the product (of any format) at the level (any level when null). */
    private Object findRelease(Object host, String productName, String level, boolean installed)
        throws Throwable
    {
        for (Iterator p = registry_.getAllProducts(host).iterator(); p.hasNext(); )
        {
            Object product = p.next();
            if (!productName.equals(registry_.getOneAttribute(product, NAME_))) continue;
            for (Iterator r = registry_.getAllReleases(product).iterator(); r.hasNext(); )
            {
                Object release = r.next();
                if (level != null && !level.equals(registry_.getOneAttribute(release, LEVEL_))) continue;
                if (installed && !INSTALLED_.equals(registry_.getOneAttribute(release, STATUS_))) continue;
                return release;
            }
        }
        return null;
    }

    private Object findNode(List nodes, String attr, String value)
    {
        for (Iterator it = nodes.iterator(); it.hasNext(); )
        {
            Object node = it.next();
            if (value.equals(registry_.getOneAttribute(node, attr))) return node;
        }
        return null;
    }
}
