Templates of the collections that hold the related beans of a relationship field, one rule for
each kind of relationship (see bean.j for the notation). The collection is made with its owner
and what it needs to find the related beans: their bean manager and finder, or their home, and
the persistence manager.

@start rule: setClass
package <%packageName%>;

/** The related beans of <%ejbName%>.<%cmrFieldName%>. */
public final class <%collectionSimpleClassName%> extends java.util.HashSet {
  private final Object owner;
  private final Object[] finding;

  public <%collectionSimpleClassName%>(Object owner, Object a, Object b) {
    this.owner = owner;
    this.finding = new Object[] {a, b};
  }

  public <%collectionSimpleClassName%>(Object owner, Object a, Object b, Object c) {
    this.owner = owner;
    this.finding = new Object[] {a, b, c};
  }
}
@end rule: setClass

@start rule: manyToManySet
<%setClass%>
@end rule: manyToManySet

@start rule: oneToManySet
<%setClass%>
@end rule: oneToManySet

@start rule: remoteSet
<%setClass%>
@end rule: remoteSet
