/*
 * Loads a MIDI resource into a Player that is realized and prefetched up front, and each run
 * replays it from the beginning, so instances can be handed to a Thread.
 */
import java.io.IOException;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

public final class MusicPlayer implements Runnable {
   public Player player;
   
   public MusicPlayer() {
      try {
         this.player = Manager.createPlayer(this.getClass().getResourceAsStream("/a.dat"), "audio/midi");
         this.player.setLoopCount(1);
         this.player.realize();
         this.player.prefetch();
      } catch (MediaException e) {
      } catch (IOException e) {
      }

   }

   public final void run() {
      try {
         this.player.stop();
         // Rewinding after stop makes a call during playback restart the tune from zero rather
         // than resume.
         this.player.setMediaTime(0L);
         this.player.start();
      } catch (Exception e) {
      }

   }
}
