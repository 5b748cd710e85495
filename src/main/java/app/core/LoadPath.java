/*
 * Tries a fixed, non-empty list of decode steps in order and returns the first non-null result.
 * When none succeeds it throws a GlideException that carries every failure it collected. load
 * borrows a list from the shared pool to hold those failures and always returns it afterwards, so
 * runDecoders must not let that list escape.
 */
package app.core;

import com.bumptech.glide.load.engine.GlideException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.hu3;

public class LoadPath {

  public final Class dataClass;
  public final ListPool listPool;
  public final List decodePaths;
  public final String errorMessage;

  public LoadPath(
      Class dataClass,
      Class resourceClass,
      Class transcodeClass,
      List decodePaths,
      ListPool listPool) {
    this.dataClass = dataClass;
    this.listPool = listPool;
    // An empty list of decode paths is rejected here, so runDecoders always makes at least one
    // attempt.
    this.decodePaths = (List) Preconditions3.checkNotEmpty(decodePaths);
    errorMessage =
        "Failed LoadPath{"
            + dataClass.getSimpleName()
            + "->"
            + resourceClass.getSimpleName()
            + "->"
            + transcodeClass.getSimpleName()
            + "}";
  }

  public hu3 load(
          Rewinder rewinder,
          RequestParams options,
          int width,
          int height,
          DecodeStep.Callback decodeCallback)
      throws GlideException {
    // The pooled list is released in finally even when decoding throws, so the pool never loses a
    // list.
    List throwables = (List) Preconditions3.checkNotNull(listPool.acquire());
    try {
      return runDecoders(rewinder, options, width, height, decodeCallback, throwables);
    } finally {
      listPool.release(throwables);
    }
  }

  public final hu3 runDecoders(
      final Rewinder rewinder,
      final RequestParams options,
      final int width,
      final int height,
      final DecodeStep.Callback decodeCallback,
      final List exceptions)
      throws GlideException {
    hu3 result = null;
    // Example: for paths A, B and C where A throws, B returns null and C succeeds, the list ends
    // with one exception and C's result is returned.
    for (int i = 0, size = decodePaths.size(); i < size; i++) {
      DecodeStep path = (DecodeStep) decodePaths.get(i);
      try {
        result = path.decode(rewinder, width, height, options, decodeCallback);
      } catch (GlideException e) {
        exceptions.add(e);
      }
      if (result != null) {
        break;
      }
    }

    if (result == null) {
      // The failures are copied because the pooled list is released and reused once load's finally
      // block runs.
      throw new GlideException(errorMessage, new ArrayList(exceptions));
    }

    return result;
  }

  @Override
  public String toString() {
    return "LoadPath{" + "decodePaths=" + Arrays.toString(decodePaths.toArray()) + '}';
  }
}
