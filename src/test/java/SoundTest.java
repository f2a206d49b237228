import java.util.List;
import java.util.Vector;

import javax.sound.midi.Sequencer;

import org.junit.Test;

import static org.junit.Assert.assertFalse;

/** The jump (a.dat) and win (e.dat) sounds, heard as the MIDI sequencer behind each player playing to its end. */
public class SoundTest extends MenuSession {
    private static final List<Sequencer> played = new Vector<>();

    private static Sequencer sequencer(Object player) {
        Sequencer sequencer = Phone.get(player, "sequencer");
        sequencer.addMetaEventListener(message -> {
            if (message.getType() == 0x2F) played.add(sequencer);
        });
        return sequencer;
    }

    @Test
    public void jumpAndWinPlayTheirSoundsWhenSoundIsOn() {
        Phone.midlet.sound = 1; // as the Звук form sets it
        BoardGame game = Phone.play(0);
        Sequencer jump = sequencer(((MusicPlayer) Phone.get(game, "effectPlayer")).player);
        Sequencer win = sequencer(Phone.get(Phone.get(game, "musicPlayer"), "player"));
        List<int[]> moves = Phone.solve(game, true);
        Phone.jump(game, moves.get(0));
        Phone.await(() -> played.contains(jump));
        assertFalse(played.contains(win));
        for (int[] move : moves.subList(1, moves.size())) Phone.jump(game, move);
        Phone.await(() -> played.contains(win));
    }

    @Test
    public void noSoundWhenSoundIsOff() {
        Phone.midlet.sound = 0; // as the Звук form sets it
        BoardGame game = Phone.play(0);
        Sequencer jump = sequencer(((MusicPlayer) Phone.get(game, "effectPlayer")).player);
        Phone.jump(game, Phone.solve(game, true).get(0));
        Phone.sleep(1000);
        assertFalse(played.contains(jump));
    }
}
