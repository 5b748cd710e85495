/*
 * Thread-safe list of type-to-factory registrations; find returns the factory of the first entry
 * whose type is the queried class or one of its supertypes, in registration order, or null if none
 * matches.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public class HandlerRegistry {
   public final List<Entry> entries = new ArrayList<>();

   public synchronized void register(Class<?> type, ServiceFactory handler) {
      this.entries.add(new Entry(type, handler));
   }

   public synchronized ServiceFactory find(Class<?> type) {
      int size = this.entries.size();

      for(int i = 0; i < size; ++i) {
         Entry entry = this.entries.get(i);
         // Order matters: an entry for Object.class registered first would answer every lookup.
         if (entry.matches(type)) {
            return entry.handler;
         }
      }

      return null;
   }

   public static final class Entry {
      public final Class<?> type;
      public final ServiceFactory handler;

      public Entry(Class<?> type, ServiceFactory handler) {
         this.type = type;
         this.handler = handler;
      }

      public boolean matches(Class<?> other) {
         return this.type.isAssignableFrom(other);
      }
   }
}
