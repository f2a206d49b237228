/*
 * Checks what the game screen writes to the level3 store when play leaves it. winLevelOne plays a
 * new game to its win state (100) with solver moves; the tests then leave by the В меню command or
 * FIRE and read the last record back through Phone.stored.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.rms.RecordStore;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Saving progress in "level3" from the game screen. */
public class ProgressTest extends MenuSession {
    private static BoardGame winLevelOne() {
        BoardGame game = Phone.play(0);
        for (int[] move : Phone.solve(game, true)) Phone.jump(game, move);
        Phone.await(() -> game.gameState == 100);
        return game;
    }

    @Test
    public void menuCommandSavesTheLevelBeforeTheCurrent() throws Exception {
        BoardGame game = winLevelOne();
        Phone.await(() -> game.gameState == 0 && game.level == 2);
        // Level 2 is loaded, yet nothing is saved until the game is left; then the level before
        // the current one, 2 - 1 = 1, is written.
        assertEquals(-1, Phone.stored("level3"));
        Phone.command("В меню");
        assertEquals(1, Phone.stored("level3"));
    }

    @Test
    public void menuCommandOnTheWinPanelSavesTheFinishedLevel() throws Exception {
        winLevelOne();
        Phone.command("В меню");
        assertEquals(1, Phone.stored("level3"));
    }

    @Test
    public void fireOnTheWinPanelSavesTheFinishedLevel() throws Exception {
        winLevelOne();
        Phone.key(Canvas.FIRE);
        assertEquals(1, Phone.stored("level3"));
    }

    @Test
    public void menuCommandStopsTheGameItLeaves() {
        BoardGame game = Phone.play(0);
        Phone.command("В меню");
        Phone.sleep(300); // the tick under way ends
        String frames = blinkFrames(game);
        Phone.sleep(500);
        // Blink frames that stay unchanged over half a second show that the left game's loop no
        // longer ticks.
        assertEquals(frames, blinkFrames(game));
    }

    private static String blinkFrames(BoardGame game) {
        StringBuilder frames = new StringBuilder();
        for (Counters[] row : game.cells)
            for (Counters cell : row) frames.append(cell.frame).append(' ');
        return frames.toString();
    }

    @Test
    public void storedLevelIsKeptUnlessBeatenInNormalPlay() throws Exception {
        Phone.play(0);
        Phone.store("level3", 5);
        Phone.backToMenu();
        RecordStore store = RecordStore.openRecordStore("level3", false);
        int nextId = store.getNextRecordID();
        assertEquals(6, Phone.play(1).level);
        Phone.backToMenu();
        BoardGame random = Phone.play(2);
        random.level = 50; // as if random play had gone on to level 50
        Phone.command("В меню");
        assertEquals(5, Phone.stored("level3"));
        // Random play at level 50 leaves the stored 5 as it is and adds no record, since the next
        // record ID is unchanged.
        assertEquals(nextId, store.getNextRecordID());
    }
}
