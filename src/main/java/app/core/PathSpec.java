/*
 * Parses one JSON object into a named path specification with its list of path segments.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PathSpec {
  public final List pathSegments;
  public final String name;
  public final String pathType;
  public final String value;

  public PathSpec(JSONObject json) throws JSONException {
    // name is required, and getString throws JSONException if it is absent; value, path and
    // path_type are optional, with path_type defaulting to "absolute" and a missing path giving an
    // empty segment list.
    this.name = json.getString("name");
    this.value = json.optString("value");
    List segments = new ArrayList();

    JSONArray pathArray = json.optJSONArray("path");
    if(pathArray != null) {
      for(int i = 0; i < pathArray.length(); ++i) {
        ((ArrayList)segments).add(new PathSegment(pathArray.getJSONObject(i)));
      }
    }

    this.pathSegments = segments;
    this.pathType = json.optString("path_type", "absolute");
  }
}
