/*
 * Plays level 1 through the real MIDlet: each test starts a new game from menu entry 0, moves the
 * cursor and presses FIRE as phone keys, and reads the game loop's fields directly. Because the
 * loop runs on its own thread, the tests wait on those fields instead of using fixed delays, and
 * each jump waits for the board to settle first.
 */
import java.util.ArrayList;
import java.util.List;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Playing level 1 (new game) on the 176x220 screen. */
public class GameTest extends MenuSession {
    @Test
    public void loadingBarThenBoardStonesAndInfoBar() {
        // Chooses the entry without Phone.play, which waits for loading to end, so the bar can
        // still be seen between 10 and 99 percent.
        Phone.choose(0);
        BoardGame game = Phone.get(Phone.current(), "gameLoop");
        Phone.await(() -> game.loadProgress >= 10);
        assertTrue(game.loadProgress < 100);
        assertEquals(0x648CC8, Phone.pixel(176 / 2 - 50 + 1, 220 / 2 + 5));
        Phone.await(() -> game.gameState == 0 && Phone.stones(game) == 8);
        Phone.sleep(200);
        assertEquals(0x208020, Phone.pixel(3, 9));        // cell 0,0 of the board
        assertEquals(0x000000, Phone.pixel(20, 9));       // the gap after an 18 px cell
        assertEquals(0x806040, Phone.pixel(1, 219));      // strip of stones
        assertEquals(0x909090, Phone.pixel(5, 220 - 16)); // info bar
        assertEquals(0xFFFFFF, Phone.pixel(24, 220 - 19)); // level digits
    }

    /**
     * The cursor starts at 4,4: RIGHT gives 5, six LEFTs run 4 down to 0 and then wrap to 8, and
     * RIGHT wraps 8 to 0; five DOWNs wrap row 4 past 8 to 0, and UP wraps 0 to 8.
     */
    @Test
    public void arrowKeysMoveTheCursorAndWrapAtTheEdges() {
        BoardGame game = Phone.play(0);
        Phone.step(game, Canvas.RIGHT);
        assertEquals(5, (int) Phone.get(game, "cursorX"));
        for (int i = 0; i < 6; i++) Phone.step(game, Canvas.LEFT);
        assertEquals(8, (int) Phone.get(game, "cursorX"));
        Phone.step(game, Canvas.RIGHT);
        assertEquals(0, (int) Phone.get(game, "cursorX"));
        for (int i = 0; i < 5; i++) Phone.step(game, Canvas.DOWN);
        assertEquals(0, (int) Phone.get(game, "cursorY"));
        Phone.step(game, Canvas.UP);
        assertEquals(8, (int) Phone.get(game, "cursorY"));
    }

    /**
     * FIRE on 3,3 selects it (state 4) and marks each stone it can jump (state 3) and each free
     * landing hole (tile 2); jumping to 5,3 then gives states 8, 6 and 7 and unmarks the unused
     * pair.
     */
    @Test
    public void fireSelectsMarksJumpsAndJumps() {
        BoardGame game = Phone.play(0);
        Phone.moveTo(game, 3, 3);
        Phone.fire(game);
        assertEquals(4, game.cells[3][3].state);
        assertEquals(3, game.cells[4][3].state);
        assertEquals(3, game.cells[4][4].state);
        assertEquals(2, game.cells[5][3].tile);
        assertEquals(2, game.cells[5][5].tile);
        Phone.moveTo(game, 5, 4); // an empty hole that is no landing
        Phone.fire(game);
        assertEquals(0, game.cells[5][4].state);
        assertEquals(4, game.cells[3][3].state);
        Phone.moveTo(game, 5, 3);
        Phone.fire(game);
        assertEquals(8, game.cells[5][3].state);
        assertEquals(6, game.cells[4][3].state);
        assertEquals(7, game.cells[3][3].state);
        assertEquals(1, game.cells[4][4].state);
        assertEquals(1, game.cells[5][5].tile);
        // After the board settles, the start and jumped stones are gone and the landing holds one:
        // 8 - 2 + 1 = 7.
        Phone.await(() -> Phone.settled(game));
        assertEquals(7, Phone.stones(game));
    }

    @Test
    public void landedStoneShowsItsLandingFrames() {
        BoardGame game = Phone.play(0);
        Phone.moveTo(game, 3, 3);
        Phone.fire(game);
        Phone.moveTo(game, 5, 3);
        // FIRE is pressed directly, not through Phone.fire, whose waits could let the landing
        // frames pass unseen.
        Phone.key(Canvas.FIRE);
        List<Integer> frames = new ArrayList<>();
        Phone.await(() -> game.cells[5][3].state == 8);
        while (game.cells[5][3].state == 8) {
            if (!frames.contains(game.cells[5][3].frame)) frames.add(game.cells[5][3].frame);
            Phone.sleep(5);
        }
        assertTrue(frames.toString(), frames.contains(2) && frames.contains(3));
    }

    @Test
    public void noJumpLeftRemovesEveryStoneAndRestartsTheLevel() {
        BoardGame game = Phone.play(0);
        // Jumps that end with more than one stone and no jump left.
        List<int[]> moves = Phone.solve(game, false);
        assertNotNull(moves);
        for (int[] move : moves) Phone.jump(game, move);
        // Every remaining stone must reach state 6 before the count drops to zero.
        Phone.await(() -> Phone.stones(game) == 8 - moves.size() && !Phone.settled(game) && noneIdle(game));
        Phone.await(() -> Phone.stones(game) == 0);
        // The same level then reloads with its 8 stones.
        Phone.await(() -> game.gameState == 0 && Phone.stones(game) == 8);
        assertEquals(1, game.level);
    }

    @Test
    public void oneStoneLeftWinsThenNextLevelLoads() {
        BoardGame game = Phone.play(0);
        for (int[] move : Phone.solve(game, true)) Phone.jump(game, move);
        Phone.await(() -> game.gameState == 100);
        Phone.await(() -> game.gameState == 0 && game.level == 2);
        Phone.sleep(200);
        assertEquals(12, Phone.stones(game));
    }

    @Test
    public void restartLoadsTheLevelFromItsOwnLayout() {
        BoardGame game = Phone.play(0);
        Phone.jump(game, new int[] {3, 3, 5, 3});
        Phone.command("Сначала");
        Phone.await(() -> game.gameState == 0);
        assertEquals(8, Phone.stones(game));
        assertEquals(0, game.cells[5][3].state);
        assertEquals(1, game.level);
    }

    private static boolean noneIdle(BoardGame game) {
        for (int x = 0; x < 9; x++)
            for (int y = 0; y < 9; y++)
                if (game.cells[x][y].state != 0 && game.cells[x][y].state != 6) return false;
        return true;
    }
}
