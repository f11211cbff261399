/*
 * Reports elapsed milliseconds as the accumulated total plus, while running, the time since
 * startTime, read under the instance lock.
 */
package music.playback;

import java.util.Locale;

public final class ElapsedTimer {
   public long startTime;
   public boolean running;
   public long accumulatedMillis;

   public final long getElapsedMillis() {
      long millis;
      synchronized (this) {
         // A stopped timer adds nothing, so its value stays fixed.
         long runningMillis = running ? System.currentTimeMillis() - startTime : 0L;
         millis = accumulatedMillis + runningMillis;
      }
      return millis;
   }

   @Override
   public final String toString() {
      return String.format(Locale.getDefault(), "%d millis", getElapsedMillis());
   }
}
