package unnamed;

import com.google.common.collect.UnmodifiableIterator;
import java.util.ListIterator;

/**
 * An iterator over an immutable list which does not support {@link #set} and {@link #add}.
 */
public abstract class ImmutableListIterator<E> extends UnmodifiableIterator<E>
    implements ListIterator<E> {

  /** Constructor for use by subclasses. */
  protected ImmutableListIterator() {}

  /** Always throws {@link UnsupportedOperationException}. */
  @Deprecated
  @Override
  public final void set(E e) {
    // Both mutators are final, so subclasses cannot enable them. Navigation methods are left to
    // subclasses.
    throw new UnsupportedOperationException();
  }

  /** Always throws {@link UnsupportedOperationException}. */
  @Deprecated
  @Override
  public final void add(E e) {
    throw new UnsupportedOperationException();
  }
}
