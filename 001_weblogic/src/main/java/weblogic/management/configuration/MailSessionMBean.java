package weblogic.management.configuration;

/**
 * A JavaMail session bound in JNDI.
 */
public interface MailSessionMBean extends DeploymentMBean {

}
