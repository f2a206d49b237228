/*
 * Checks the hundred level layouts on a BoardGame built with a null argument and never started:
 * each test sets the level field, calls the private loadLevel or parseLayoutRow by reflection, and
 * compares the layout array with the cells it produced.
 */
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The level layouts and their parser, on a game loop that is not started. */
public class LayoutTest {
    /**
     * Rethrows the invoked method's own exception instead of the reflection wrapper, so a test can
     * expect the exception the parser throws.
     */
    private static void call(BoardGame game, String name, Class<?>[] types, Object... args) throws Throwable {
        Method method = BoardGame.class.getDeclaredMethod(name, types);
        method.setAccessible(true);
        try {
            method.invoke(game, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    private static BoardGame load(int level) throws Throwable {
        BoardGame game = new BoardGame(null);
        game.level = level;
        call(game, "loadLevel", new Class<?>[0]);
        return game;
    }

    @Test
    public void everyLevelParsesToStonesOnHoles() throws Throwable {
        // In every layout a value of 0 is off the board, any other value is a hole, and only 3
        // puts a stone on its hole.
        for (int level = 0; level < 100; level++) {
            BoardGame game = load(level);
            assertEquals(level, game.level);
            assertTrue("level " + level, Phone.stones(game) > 1);
            for (int x = 0; x < 9; x++)
                for (int y = 0; y < 9; y++) {
                    assertEquals(game.layout[x][y] == 0 ? 0 : 1, game.cells[x][y].tile);
                    assertEquals(game.layout[x][y] == 3, game.cells[x][y].state != 0);
                }
        }
    }

    @Test
    public void levelHundredPlaysLayoutZero() throws Throwable {
        // Level 100 is loaded as level 0, with layout 0's values.
        BoardGame hundred = load(100);
        BoardGame zero = load(0);
        assertEquals(0, hundred.level);
        for (int x = 0; x < 9; x++)
            for (int y = 0; y < 9; y++)
                assertEquals(zero.layout[x][y], hundred.layout[x][y]);
    }

    @Test
    public void parserReadsWholeNumbersAndRejectsShortRows() throws Throwable {
        BoardGame game = new BoardGame(null);
        Class<?>[] types = {int.class, String.class, int.class};
        // Row 2 is read into layout[column][2], with the two-digit 12 read whole; a row of only
        // two values throws.
        call(game, "parseLayoutRow", types, 2, "12; 3; 0; 0; 0; 0; 0; 0; 7; ", 8);
        assertEquals(12, game.layout[0][2]);
        assertEquals(3, game.layout[1][2]);
        assertEquals(7, game.layout[8][2]);
        try {
            call(game, "parseLayoutRow", types, 0, "1; 3; ", 8);
            fail("a row of two values");
        } catch (StringIndexOutOfBoundsException expected) {
        }
    }
}
