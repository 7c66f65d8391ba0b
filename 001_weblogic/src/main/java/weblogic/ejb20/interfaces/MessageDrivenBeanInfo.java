package weblogic.ejb20.interfaces;

/**
 * What the container knows of one deployed message-driven bean.
 */
public interface MessageDrivenBeanInfo extends BeanInfo {
   MethodInfo getOnMessageMethodInfo();
}
