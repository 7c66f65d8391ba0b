/*
 * Declares the remote contract for deploying an EJB jar or a web archive from a file and for
 * undeploying by that path; every call may fail remotely.
 */
package weblogic.j2ee;

import java.io.File;
import java.rmi.Remote;
import java.rmi.RemoteException;

import weblogic.management.ManagementException;

/**
 * Remote interface for deploying and undeploying EJB jars and WARs.
 */
public interface Deployer extends Remote
{
    public final static String JNDI_NAME = "Weblogic.j2ee.Deployer";

    void deployEJB (File path)
        throws RemoteException, ManagementException;

    void deployWAR (File warFile, String contextPath)
        throws RemoteException, ManagementException;

    void undeploy (File path)
        throws RemoteException;
}
