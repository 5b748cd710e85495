/*
 * Maps each EntryKey to a List and merges lists added under the same key. Serialization goes
 * through a proxy that carries only the backing HashMap and rebuilds the map on read.
 */
package app.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class ListMultiMap implements Serializable {
  private static final long serialVersionUID = 20160629001L;

  public HashMap valuesByKey;

  public ListMultiMap() {
    valuesByKey = new HashMap();
  }

  /**
   * The first list for a key is stored by reference and later lists are appended into it, so the
   * caller's first list is mutated. For example, adding [a] and then [b] leaves that first list as
   * [a, b].
   */
  public void add(EntryKey key, List values) {
    if (!valuesByKey.containsKey(key)) {
      valuesByKey.put(key, values);
    } else {
      ((List) valuesByKey.get(key)).addAll(values);
    }
  }

  public boolean hasKey(EntryKey key) {
    return valuesByKey.containsKey(key);
  }

  public List getValues(EntryKey key) {
    return (List) valuesByKey.get(key);
  }

  public Set getKeys() {
    return valuesByKey.keySet();
  }

  public ListMultiMap(HashMap valuesByKey) {
    this.valuesByKey = new HashMap();
    this.valuesByKey.putAll(valuesByKey);
  }

  private Object writeReplace() {
    return new SerializationProxy(valuesByKey);
  }

  public static class SerializationProxy implements Serializable {
    private static final long serialVersionUID = 20160629001L;
    public final HashMap map;

    public SerializationProxy(HashMap map) {
      this.map = map;
    }

    private Object readResolve() {
      return new ListMultiMap(map);
    }
  }
}
