package weblogic.logging;

import javax.management.AttributeChangeNotification;
import javax.management.Notification;

import weblogic.management.RemoteNotificationListener;

/* Tells the ConsoleLogger to report the new console severity level when
   the stdout settings change */
public class ConsoleLoggerListener implements RemoteNotificationListener
{
	private ConsoleLogger l;

	ConsoleLoggerListener(ConsoleLogger l)
	{
		this.l = l;
	}

	public void handleNotification(Notification n, Object handback)
	{
		// Only changes to StdoutSeverityLevel or StdoutEnabled re-announce the level; all other
		// notifications are ignored.
		if( n instanceof AttributeChangeNotification )
		{
			AttributeChangeNotification rn;

			rn = (AttributeChangeNotification) n;
			if( "StdoutSeverityLevel".equals( rn.getAttributeName() ) ||
			  "StdoutEnabled".equals( rn.getAttributeName() ) )
			{
				// false means no control hint is appended.
				l.informUsersOfSeverityLevel(false);
			}
		}
	}
}
