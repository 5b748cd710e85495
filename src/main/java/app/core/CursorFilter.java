/*
 * Filter that hands querying, cursor storage and string conversion to a callbacks object.
 * performFiltering asks the callbacks for a cursor for the constraint and wraps it with its row
 * count. A null cursor becomes an empty result with count zero. publishResults then passes a new
 * cursor back to the callbacks to replace the one they hold.
 */
package app.core;

import android.database.Cursor;
import android.widget.Filter;

public class CursorFilter extends Filter {
   public CursorFilterCallbacks callbacks;

   public CursorFilter(CursorFilterCallbacks callbacks) {
      this.callbacks = callbacks;
   }

   @Override
   public CharSequence convertResultToString(Object resultValue) {
      return this.callbacks.convertToString((Cursor)resultValue);
   }

   @Override
   public Filter.FilterResults performFiltering(CharSequence constraint) {
      Cursor cursor = this.callbacks.runQuery(constraint);
      FilterResults results = new FilterResults();
      if (cursor != null) {
         results.count = cursor.getCount();
         results.values = cursor;
      } else {
         results.count = 0;
         results.values = null;
      }

      return results;
   }

   @Override
   public void publishResults(CharSequence constraint, FilterResults results) {
      Cursor oldCursor = this.callbacks.getCursor();
      // A null result keeps the current cursor, and the identity check avoids replacing a cursor
      // with itself.
      if (results.values != null && results.values != oldCursor) {
         this.callbacks.changeCursor((Cursor)results.values);
      }

   }



   public interface CursorFilterCallbacks {
      void changeCursor(Cursor cursor);

      Cursor getCursor();

      CharSequence convertToString(Cursor cursor);

      Cursor runQuery(CharSequence constraint);
   }
}
