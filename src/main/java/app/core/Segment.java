package app.core;

/**
 * A segment of a buffer.
 *
 * <p>Each segment in a buffer is a circularly-linked list node that references the following and
 * preceding segments in the buffer.
 */
public final class Segment {
  /** The size of all segments in bytes. */
  static final int SIZE = 8192;

  /** Segments will be shared when doing so avoids {@code arraycopy()} of this many bytes. */
  static final int SHARE_MINIMUM = 1024;

  /**
   * Bytes in [pos, limit) are readable. When segments share this array, only the owning segment
   * may append past limit.
   */
  public final byte[] data;

  /** The next byte of application data byte to read in this segment. */
  public int pos;

  /** The first byte of available data ready to be written to. */
  public int limit;

  /** True if other segments use the same byte array. */
  public boolean shared;

  /** True if this segment owns the byte array and can append to it, extending {@code limit}. */
  public boolean owned;

  /** Next segment in a circularly-linked list. */
  public Segment next;

  /** Previous segment in a circularly-linked list. */
  public Segment prev;

  public Segment() {
    this.data = new byte[SIZE];
    this.owned = true;
    this.shared = false;
  }

  public Segment(byte[] data, int pos, int limit, boolean shared, boolean owned) {
    this.data = data;
    this.pos = pos;
    this.limit = limit;
    this.shared = shared;
    this.owned = owned;
  }

  /**
   * Removes this segment of a circularly-linked list and returns its successor.
   * Returns null if the list is now empty.
   */
  public final Segment unlink() {
    // Computed before relinking: a lone segment points at itself, so it returns null.
    Segment result = next != this ? next : null;
    prev.next = next;
    next.prev = prev;
    next = null;
    prev = null;
    return result;
  }


  /**
   * Appends {@code segment} after this segment in the circularly-linked list.
   * Returns the pushed segment.
   */

  public final Segment push(Segment segment) {
    // Order matters: the old next is linked back before this.next is overwritten.
    segment.prev = this;
    segment.next = next;
    next.prev = segment;
    next = segment;
    return segment;
  }


  /**
   * Splits this head of a circularly-linked list into two segments. The first
   * segment contains the data in {@code [pos..pos+byteCount)}. The second
   * segment contains the data in {@code [pos+byteCount..limit)}.
   *
   * <p>Returns the new head of the circularly-linked list.
   */

  public final Segment split(int byteCount) {
    // byteCount must be between 1 and the readable count; with pos 0 and limit 100, that is
    // 1..100.
    if (byteCount <= 0 || byteCount > limit - pos) throw new IllegalArgumentException();

    Segment prefix;

    // Large prefixes share the byte array; small ones are copied into a pooled segment.
    if (byteCount >= SHARE_MINIMUM) {
      prefix = this.share();
    } else {
      prefix = SegmentPool.take();
      System.arraycopy(data, pos, prefix.data, 0, byteCount);
    }

    // A shared prefix starts at this pos and a pooled copy starts at 0, so limit is measured from
    // prefix.pos.
    prefix.limit = prefix.pos + byteCount;
    pos += byteCount;
    // The prefix goes before this segment, so it becomes the new head and is read first.
    prev.push(prefix);
    return prefix;
  }

  /**
   * Moves {@code byteCount} bytes from this segment to {@code sink}.
   */
  public final void writeTo(Segment sink, int byteCount) {
    if (!sink.owned) throw new IllegalArgumentException();
    // Example: sink pos 500, limit 8000, byteCount 300 gives 8300 > 8192, so the sink shifts to
    // limit 7500, then ends at 7800. A shared sink cannot shift because others read the same
    // bytes.
    if (sink.limit + byteCount > SIZE) {
      // Not enough room at the end of sink; shift its data to the start of the array.
      if (sink.shared) throw new IllegalArgumentException();
      if (sink.limit + byteCount - sink.pos > SIZE) throw new IllegalArgumentException();
      System.arraycopy(sink.data, sink.pos, sink.data, 0, sink.limit - sink.pos);
      sink.limit -= sink.pos;
      sink.pos = 0;
    }

    System.arraycopy(data, pos, sink.data, sink.limit, byteCount);
    sink.limit += byteCount;
    pos += byteCount;
  }

  /**
   * Returns a new segment that shares the underlying byte array with this. Adjusting pos and limit
   * are safe but writes are forbidden. This also marks the current segment as shared.
   */
  public final Segment share() {
    shared = true;
    return new Segment(data, pos, limit, true, false);
  }

  /**
   * Returns a new segment that has its own private copy of the underlying byte array.
   */
  public final Segment unsharedCopy() {
    return new Segment(data.clone(), pos, limit, false, true);
  }

  /**
   * Moves this segment's data into its predecessor when it fits there, then
   * unlinks this segment and returns it to the pool.
   */
  public final void compact() {
    if (prev == this) throw new IllegalStateException();
    if (!prev.owned) return; // Cannot compact: prev isn't writable.
    int byteCount = limit - pos;
    // Space before prev.pos counts only when prev is unshared, because only then may writeTo shift
    // its data.
    int availableByteCount = SIZE - prev.limit + (prev.shared ? 0 : prev.pos);
    if (byteCount > availableByteCount) return; // Cannot compact: not enough writable space.
    writeTo(prev, byteCount);
    unlink();
    // The segment belongs to the pool after this and must not be used by the caller.
    SegmentPool.recycle(this);
  }

}
