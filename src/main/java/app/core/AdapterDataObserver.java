/*
 * Receives notice of changes to list positions: range changes with a payload, range inserts and
 * removals, and single moves.
 */
package app.core;

public interface AdapterDataObserver {
  void onItemRangeChanged(int positionStart, int itemCount, Object payload);

  void onItemRangeInserted(int positionStart, int itemCount);

  void onItemRangeRemoved(int positionStart, int itemCount);

  void onItemRangeMoved(int fromPosition, int toPosition);
}
