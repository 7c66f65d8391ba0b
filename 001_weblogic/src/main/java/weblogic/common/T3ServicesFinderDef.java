package weblogic.common;

/**
 * Gives access to a server's services.
 */
public interface T3ServicesFinderDef {
  T3ServicesDef getT3Services();
}
