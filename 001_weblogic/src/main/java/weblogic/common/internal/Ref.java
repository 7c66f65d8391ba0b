package weblogic.common.internal;

/**
 * A reference that its RefManager keeps until it is flushed; reconstitute() gives back the object
 * it stands for.
 */
public abstract class Ref {
  protected final RefManager manager;

  protected Ref(RefManager manager) {
    this.manager = manager;
    if (manager != null) manager.add(this);
  }

  public void flush() {
    if (manager != null) manager.remove(this);
  }

  public abstract Object reconstitute();
}
