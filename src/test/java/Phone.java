import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** Acts as the phone's user on the real MIDlet in MicroEmulator's headless device (one per test JVM). */
final class Phone {
    static Immortal midlet;

    /** Starts the MIDlet and returns once its title screen is current. */
    static void start(String... deviceArgs) {
        List<String> args = new ArrayList<>();
        args.add("--appclassloader");
        args.add("system");
        for (String a : deviceArgs) args.add(a);
        args.add("Immortal");
        Headless.main(args.toArray(new String[0]));
        await(() -> current() instanceof Canvas);
        midlet = (Immortal) MIDletBridge.getCurrentMIDlet();
    }

    static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
    }

    static Displayable current() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess().getCurrent();
    }

    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            sleep(10);
        }
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Presses and releases the key of a game action (Canvas.UP, Canvas.FIRE ...) on the current canvas. */
    static void key(int gameAction) {
        int code = ((Canvas) current()).getKeyCode(gameAction);
        display().keyPressed(code);
        display().keyReleased(code);
        flush();
    }

    /** Waits until the phone's event queue has handled all that was sent before. */
    static void flush() {
        boolean[] delivered = {false};
        display().getDisplay().callSerially(() -> delivered[0] = true);
        await(() -> delivered[0]);
    }

    /** From the title screen: any key to the splash, any key again to the menu. */
    static void toMenu() {
        key(Canvas.FIRE);
        await(() -> current() instanceof Immortal.Splash);
        key(Canvas.FIRE);
        await(() -> current() instanceof Immortal.MenuList);
    }

    static void choose(int entry) {
        javax.microedition.lcdui.List menu = (javax.microedition.lcdui.List) current();
        menu.setSelectedIndex(entry, true);
        display().commandAction(javax.microedition.lcdui.List.SELECT_COMMAND, menu);
        flush();
        await(() -> current() != menu);
    }

    /** Chooses a menu entry that starts a game and returns its game loop once the board is loaded. */
    static BoardGame play(int entry) {
        choose(entry);
        BoardGame game = get(current(), "gameLoop");
        await(() -> game.loadProgress == 100 && game.gameState == 0);
        sleep(200);
        return game;
    }

    /** В меню from the game screen, if it is current, and waits for the menu. */
    static void backToMenu() {
        if (!(current() instanceof Immortal.MenuList)) command("В меню");
        await(() -> current() instanceof Immortal.MenuList);
    }

    /** Delivers a command of the current screen by its label, as the phone's soft key does. */
    static void command(String label) {
        Displayable screen = current();
        java.util.Vector<?> commands;
        try {
            java.lang.reflect.Method m = Displayable.class.getDeclaredMethod("getCommands");
            m.setAccessible(true);
            commands = (java.util.Vector<?>) m.invoke(screen);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        for (Object c : commands) {
            javax.microedition.lcdui.Command command = (javax.microedition.lcdui.Command) c;
            if (command.getLabel().equals(label)) {
                display().commandAction(command, screen);
                flush();
                return;
            }
        }
        fail("no command " + label);
    }

    /** Reads a field of the program's own object, public or not. */
    @SuppressWarnings("unchecked")
    static <T> T get(Object o, String field) {
        try {
            Field f = o.getClass().getDeclaredField(field);
            f.setAccessible(true);
            return (T) f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** The value a record store holds (the last record, read as the MIDlet reads it), or -1 when it is empty. */
    static int stored(String store) throws Exception {
        RecordStore rs = RecordStore.openRecordStore(store, true);
        int value = -1;
        for (RecordEnumeration re = rs.enumerateRecords(null, null, false); re.hasNextElement();) {
            value = Integer.parseInt(new DataInputStream(new ByteArrayInputStream(re.nextRecord())).readUTF());
        }
        return value;
    }

    /** Writes the value as the MIDlet's save methods do. */
    static void store(String store, int value) throws Exception {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        new java.io.DataOutputStream(bytes).writeUTF(Integer.toString(value));
        RecordStore rs = RecordStore.openRecordStore(store, true);
        rs.addRecord(bytes.toByteArray(), 0, bytes.size());
    }

    static int stones(BoardGame game) {
        int n = 0;
        for (int x = 0; x < 9; x++)
            for (int y = 0; y < 9; y++)
                if (game.cells[x][y].state != 0) n++;
        return n;
    }

    /** Moves the cursor with the arrow keys the short way round, one key per game tick. */
    static void moveTo(BoardGame game, int x, int y) {
        int right = (x - (Integer) get(game, "cursorX") + 9) % 9;
        for (int i = 0; i < Math.min(right, 9 - right); i++) step(game, right <= 4 ? Canvas.RIGHT : Canvas.LEFT);
        int down = (y - (Integer) get(game, "cursorY") + 9) % 9;
        for (int i = 0; i < Math.min(down, 9 - down); i++) step(game, down <= 4 ? Canvas.DOWN : Canvas.UP);
    }

    static void step(BoardGame game, int gameAction) {
        key(gameAction);
        await(() -> game.pendingKey == 0);
    }

    static void fire(BoardGame game) {
        key(Canvas.FIRE);
        await(() -> game.fireRequested == 0);
        sleep(50);
    }

    /** Waits until the board has settled, then plays one jump with the cursor and FIRE. */
    static void jump(BoardGame game, int[] move) {
        await(() -> settled(game));
        moveTo(game, move[0], move[1]);
        fire(game);
        moveTo(game, move[2], move[3]);
        fire(game);
        assertTrue("jump " + java.util.Arrays.toString(move), game.cells[move[2]][move[3]].state == 8);
    }

    static boolean settled(BoardGame game) {
        for (int x = 0; x < 9; x++)
            for (int y = 0; y < 9; y++)
                if (game.cells[x][y].state >= 6) return false;
        return true;
    }

    /**
     * Searches the jumps from the board as it stands to a position with one stone left (win) or to one
     * with more stones and no jump left (!win). Moves are {fromX, fromY, toX, toY}.
     */
    static List<int[]> solve(BoardGame game, boolean win) {
        boolean[][] hole = new boolean[9][9];
        boolean[][] stone = new boolean[9][9];
        for (int x = 0; x < 9; x++)
            for (int y = 0; y < 9; y++) {
                hole[x][y] = game.cells[x][y].tile > 0;
                stone[x][y] = game.cells[x][y].state != 0;
            }
        List<int[]> moves = new ArrayList<>();
        return search(hole, stone, moves, win) ? moves : null;
    }

    private static boolean search(boolean[][] hole, boolean[][] stone, List<int[]> moves, boolean win) {
        int left = 0;
        boolean any = false;
        for (int x = 0; x < 9; x++)
            for (int y = 0; y < 9; y++) {
                if (!stone[x][y]) continue;
                left++;
                for (int dx = -1; dx <= 1; dx++)
                    for (int dy = -1; dy <= 1; dy++) {
                        int tx = x + 2 * dx, ty = y + 2 * dy;
                        if ((dx == 0 && dy == 0) || tx < 0 || ty < 0 || tx > 8 || ty > 8) continue;
                        if (!stone[x + dx][y + dy] || !hole[tx][ty] || stone[tx][ty]) continue;
                        any = true;
                        stone[x][y] = false;
                        stone[x + dx][y + dy] = false;
                        stone[tx][ty] = true;
                        moves.add(new int[] {x, y, tx, ty});
                        if (search(hole, stone, moves, win)) return true;
                        moves.remove(moves.size() - 1);
                        stone[x][y] = true;
                        stone[x + dx][y + dy] = true;
                        stone[tx][ty] = false;
                    }
            }
        return !any && (win ? left == 1 : left > 1);
    }

    /** Draws the current screen as the phone does and returns the RGB of one pixel. */
    static int pixel(int x, int y) {
        Displayable screen = current();
        Image image = Image.createImage(screen.getWidth(), screen.getHeight());
        display().paint(image.getGraphics());
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0] & 0xFFFFFF;
    }
}
