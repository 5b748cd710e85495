/*
 * Enumerates three dialog kinds, each carrying a lowercase string key returned by getType.
 */
package app.core;

import org.jetbrains.annotations.NotNull;

public enum DialogType {
   DESCRIPTION("description"),
   NOT_ALLOWED("not_allowed"),
   CANCELED_SUCCESS("canceled_success");

   @NotNull
   private final String type;

   private DialogType(String type) {
      this.type = type;
   }

   @NotNull
   public final String getType() {
      return this.type;
   }
}
