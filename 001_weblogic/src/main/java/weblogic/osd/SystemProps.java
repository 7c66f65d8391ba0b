package weblogic.osd;

/**
 * The system properties a software package is started with.
 */
public class SystemProps extends Parameters {
}
