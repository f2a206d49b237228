/*
 * Tests the jump rules on hand-made boards: after a new game, lay stops the loop, writes tiles and
 * stones from text rows, and lets the loop run again. Each test then selects and jumps with
 * Phone's cursor keys and FIRE, or waits for the loop to remove stones that cannot jump.
 */
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The jump rules, on boards laid out by the test while the game loop holds still (state 10). */
public class RulesTest extends MenuSession {
    private BoardGame game;

    @Before
    public void newGame() {
        game = Phone.play(0);
    }

    /** Rows top to bottom, a character a cell: '.' off the board, 'o' a hole, 'x' a stone on a hole. */
    private void lay(String... rows) {
        // Sets state 10 again until it holds across a 400 ms wait, since the running loop can
        // overwrite the field during a tick.
        do {
            game.gameState = 10;
            Phone.sleep(400);
        } while (game.gameState != 10);
        for (int x = 0; x < 9; x++)
            for (int y = 0; y < 9; y++) {
                // Characters map to cells[x][y] from rows[y].charAt(x); short or missing rows
                // count as off the board, and frame and loops are reset too.
                char c = y < rows.length && x < rows[y].length() ? rows[y].charAt(x) : '.';
                game.cells[x][y].tile = c == '.' ? 0 : 1;
                game.cells[x][y].state = c == 'x' ? 1 : 0;
                game.cells[x][y].frame = 0;
                game.cells[x][y].loops = 0;
            }
        game.gameState = 0;
    }

    @Test
    public void aStoneJumpsInEachOfTheEightDirections() {
        for (int dx = -1; dx <= 1; dx++)
            for (int dy = -1; dy <= 1; dy++) {
                if (dx == 0 && dy == 0) continue;
                char[][] rows = new char[9][9];
                for (char[] row : rows) java.util.Arrays.fill(row, '.');
                rows[4][4] = 'x';
                // rows is indexed [y][x], so for dx 1 and dy -1 the neighbour is at x 5, y 3 and
                // the hole at x 6, y 2.
                rows[4 + dy][4 + dx] = 'x';
                rows[4 + 2 * dy][4 + 2 * dx] = 'o';
                String[] board = new String[9];
                for (int y = 0; y < 9; y++) board[y] = new String(rows[y]);
                lay(board);
                Phone.sleep(400);
                assertEquals("the jump is seen, so no stone is removed", 1, game.cells[4][4].state);
                assertEquals(1, game.cells[4 + dx][4 + dy].state);
                Phone.moveTo(game, 4, 4);
                Phone.fire(game);
                assertEquals(4, game.cells[4][4].state);
                assertEquals(3, game.cells[4 + dx][4 + dy].state);
                assertEquals(2, game.cells[4 + 2 * dx][4 + 2 * dy].tile);
                Phone.moveTo(game, 4 + 2 * dx, 4 + 2 * dy);
                Phone.fire(game);
                assertEquals(8, game.cells[4 + 2 * dx][4 + 2 * dy].state);
                assertEquals(6, game.cells[4 + dx][4 + dy].state);
                assertEquals(7, game.cells[4][4].state);
            }
    }

    @Test
    public void atTheEdgesOnlyJumpsOntoFreeHolesOfTheBoardAreMarked() {
        // From 0,0 only the jump over 1,0 to the hole at 2,0 is free: the jump over 0,1 lands on
        // the stone at 0,2, and the jump over 1,1 lands on 2,2, off the board; 8,8 mirrors this.
        lay("xxo......",
            "xx.......",
            "x........",
            ".........",
            ".........",
            ".........",
            "........x",
            ".......xx",
            "......oxx");
        for (int corner = 0; corner <= 8; corner += 8) {
            int in = corner == 0 ? 1 : -1;
            Phone.moveTo(game, corner, corner);
            Phone.fire(game);
            assertEquals(4, game.cells[corner][corner].state);
            assertEquals(3, game.cells[corner + in][corner].state);
            assertEquals(2, game.cells[corner + 2 * in][corner].tile);
            assertEquals("landing on a stone", 1, game.cells[corner][corner + in].state);
            assertEquals("landing off the board", 1, game.cells[corner + in][corner + in].state);
        }
    }

    @Test
    public void stonesWithNoJumpAreAllRemoved() {
        // No stone here has a stone beside it with a free hole straight beyond, because the holes
        // at 2,1 and 6,7 are out of line, so the loop moves stones to state 6.
        lay("xx.......",
            "x.o......",
            ".........",
            ".........",
            ".........",
            ".........",
            ".........",
            "......o..",
            ".......xx");
        Phone.await(() -> game.cells[0][0].state == 6 && game.cells[0][1].state == 6 && game.cells[8][8].state == 6);
    }
}
