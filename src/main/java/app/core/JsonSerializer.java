/*
 * Converts key/value containers and lists into org.json values. dictToJson and mapToJson walk the
 * keys and send each value through toJsonValue, which recurses into maps and lists and passes
 * plain values through. Image attachments are turned into JSON only through the caller's
 * converter, and a null converter yields null.
 */
package app.core;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonSerializer {
  /** Turns an attachment into JSON; may return null. */
  public interface JsonObjectConverter {

    JSONObject convert(ImageAttachment imageAttachment);
  }

  /**
   * Handles KeyValueDictionary at the top level only; toJsonValue itself has no branch for that
   * type.
   */
  public static JSONObject dictToJson(KeyValueDictionary dict, JsonObjectConverter jsonObjectConverter) throws JSONException {
    JSONObject obj = new JSONObject();
    for(String key : (Set<String>) dict.keySet()) {
      obj.put(key, toJsonValue(dict.get(key), jsonObjectConverter));
    }
    return obj;
  }

  public static JSONObject mapToJson(KeyValueMap map, JsonObjectConverter jsonObjectConverter) throws JSONException {
    JSONObject obj = new JSONObject();
    for(String key : (Set<String>) map.keySet()) {
      obj.put(key, toJsonValue(map.get(key), jsonObjectConverter));
    }
    return obj;
  }

  /**
   * Checks types in order: null, then plain values, attachments, maps and lists. Any other type,
   * including Short, Byte and arrays, throws.
   */
  public static Object toJsonValue(Object object, JsonObjectConverter jsonObjectConverter) throws JSONException {
    if (object == null) {
      // JSONObject.NULL stands for a null value, so a null map value keeps its key instead of
      // removing it.
      return JSONObject.NULL;
    } else if (
        object instanceof String
            || object instanceof Boolean
            || object instanceof Double
            || object instanceof Float
            || object instanceof Integer
            || object instanceof Long) {
      return object;
    } else if (object instanceof ImageAttachment) {
      // Without a converter this returns null, and JSONObject.put with a null value removes the
      // key, so in a map the attachment's key is left out.
      return jsonObjectConverter != null
          ? jsonObjectConverter.convert((ImageAttachment) object)
          : null;
    } else if (object instanceof KeyValueMap) {
      return mapToJson((KeyValueMap) object, jsonObjectConverter);
    } else if (object instanceof List) {
      return toJsonArray((List) object, jsonObjectConverter);
    } else {
      // For example, a Character value ends up here, and its toString() text appears in the
      // message.
      throw new IllegalArgumentException(
          "Invalid object found for JSON serialization: " + object.toString());
    }
  }

  /**
   * Keeps list order, converting each element with the same rules, nested lists and maps included.
   */
  public static JSONArray toJsonArray(List list, JsonObjectConverter jsonObjectConverter) throws JSONException {
    JSONArray array = new JSONArray();
    Iterator it = list.iterator();
    while (it.hasNext()) {
      array.put(
          toJsonValue(
              it.next(), jsonObjectConverter));
    }

    return array;
  }
}
