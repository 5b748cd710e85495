/*
 * Presents an ImmutableList as a java.util.List with random access, reading size, elements and the
 * underlying list from the delegate. Iterators are built over this wrapper, so they go through get
 * and size.
 */
package app.core;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class ReadOnlyList extends AbstractList implements RandomAccess, ImmutableList {

  public final ImmutableList delegate;

  public ReadOnlyList(ImmutableList delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Iterator iterator() {
    return new ReadOnlyIterator(this);
  }

  @Override
  public final ListIterator listIterator(int index) {
    return new ReadOnlyListIterator(this, index);
  }

  @Override
  public final Object get(int i) {
    // Casts the delegate to IndexedList, so a delegate that doesn't implement it throws
    // ClassCastException here.
    return ((IndexedList) delegate).get(i);
  }

  @Override
  public final int size() {
    return delegate.size();
  }

  @Override
  public final ImmutableList asImmutable() {
    return this;
  }

  @Override
  public final List getUnderlyingList() {
    return delegate.getUnderlyingList();
  }

  /**
   * Always throws; removeAt below instead forwards to the delegate.
   */
  @Override
  public final void put(ByteBlock value) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final Object removeAt(int index) {
    return delegate.removeAt(index);
  }

}
