/*
 * Draws straight segments to (length, 0) and reports no offset.
 */
package app.core;

public class LinePathHelper {
   public boolean hasOffset() {
      return false;
   }

   public void addPoint(float length, float position, float fraction, PathBuilder path) {
      path.lineTo(length, 0.0F);
   }
}
