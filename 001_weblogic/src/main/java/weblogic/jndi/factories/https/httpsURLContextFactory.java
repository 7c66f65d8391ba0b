package weblogic.jndi.factories.https;

import weblogic.jndi.factories.t3.t3URLContextFactory;

/**
 * Reuses the t3 URL context factory unchanged for https URLs.
 */
public class httpsURLContextFactory extends t3URLContextFactory
{
}
