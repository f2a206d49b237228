/*
 * Prepares a single MIDI clip once at construction; run restarts it, so repeated triggers replay
 * the whole clip.
 */
import java.io.IOException;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

public final class SoundPlayer implements Runnable {
   private Player player;

   public SoundPlayer() {
      try {
         this.player = Manager.createPlayer(this.getClass().getResourceAsStream("/e.dat"), "audio/midi");
         this.player.setLoopCount(1);
         this.player.realize();
         // Prefetching acquires resources now so that later start calls begin with less delay.
         this.player.prefetch();
      } catch (MediaException e) {
      } catch (IOException e) {
      }

   }

   public final void run() {
      try {
         this.player.stop();
         this.player.setMediaTime(0L);
         this.player.start();
      } catch (Exception e) {
      }

   }
}
