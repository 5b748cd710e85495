/*
 * Picks a settings parser from the JSON's settings_version and runs it with the stored timestamp
 * provider.
 */
package app.core;

import androidx.annotation.WorkerThread;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsParserFactory {
  public final TimestampProvider config;

  @WorkerThread
  public static SettingsParser createParser(int version) {
    SettingsParser parser;
    // Version 3 gets SettingsV3Parser; version 2 and every other value, including unknown ones,
    // get DefaultSettingsParser.
    switch(version) {
      case 2: {
        parser = new DefaultSettingsParser();
        break;
      }
      case 3: {
        parser = new SettingsV3Parser();
        break;
      }
      default: {
        parser = new DefaultSettingsParser();
        break;
      }
    }

    return parser;
  }

  @WorkerThread
  public SettingsData parseSettings(JSONObject json) throws JSONException {
    // getInt throws JSONException when settings_version is missing or not a number, before any
    // parser runs.
    return SettingsParserFactory.createParser(json.getInt("settings_version")).parse(this.config, json);
  }

  public SettingsParserFactory(TimestampProvider config) {
    super();
    this.config = config;
  }
}
