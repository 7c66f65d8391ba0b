package weblogic.jndi.factories.http;

import weblogic.jndi.factories.t3.t3URLContextFactory;

/**
 * Reuses the t3 URL context factory unchanged for http URLs.
 */
public class httpURLContextFactory extends t3URLContextFactory
{
}
