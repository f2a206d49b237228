/*
 * Drives each menu entry and checks what it leaves behind: the game it starts, the value written
 * to the level3 or sound3 record store, or the alert it shows. Entries are picked by index: 0 new
 * game, 1 continue, 2 random, 3 sound form, 4 and 5 alerts.
 */
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Form;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The menu's entries. */
public class MenuTest extends MenuSession {
    @Test
    public void newGameWipesProgressAndStartsLevelOne() throws Exception {
        // A saved level 7 must be wiped, so after the new game the store reads as empty, -1.
        Phone.store("level3", 7);
        BoardGame game = Phone.play(0);
        assertEquals(-1, Phone.stored("level3"));
        assertEquals(1, game.level);
        assertEquals(8, Phone.stones(game));
    }

    @Test
    public void continueStartsAfterTheSavedLevel() throws Exception {
        Phone.play(0);
        Phone.backToMenu();
        // With level3 empty after a new game, continue starts at level 1; with 7 stored it starts
        // one past it, at 8.
        assertEquals(1, Phone.play(1).level);
        Phone.backToMenu();
        Phone.store("level3", 7);
        assertEquals(8, Phone.play(1).level);
    }

    @Test
    public void randomLevelStartsOneOfTheHundredLevels() {
        BoardGame game = Phone.play(2);
        assertEquals(1, Phone.midlet.tip);
        assertTrue(Phone.midlet.level >= 1 && Phone.midlet.level <= 100);
        // The random level runs from 1 to 100, and 100 plays layout 0 through the modulo.
        assertEquals(Phone.midlet.level % 100, game.level);
        assertTrue(Phone.stones(game) > 1);
    }

    @Test
    public void soundFormSavesTheChoiceForGamesStartedAfterwards() throws Exception {
        // Option 1, Sound OFF, stores 0 and the next game has music off; option 0 stores 1.
        chooseSound(1);
        assertEquals(0, Phone.stored("sound3"));
        assertEquals(0, Phone.play(0).musicEnabled);
        Phone.backToMenu();
        chooseSound(0);
        assertEquals(1, Phone.stored("sound3"));
        assertEquals(1, Phone.play(0).musicEnabled);
    }

    private static void chooseSound(int option) {
        Phone.choose(3);
        Form form = (Form) Phone.current();
        assertEquals("Properties", form.getTitle());
        ChoiceGroup choice = (ChoiceGroup) form.get(0);
        assertEquals("Sound ON", choice.getString(0));
        assertEquals("Sound OFF", choice.getString(1));
        choice.setSelectedIndex(option, true);
        Phone.command("Ok");
        Phone.await(() -> Phone.current() instanceof Immortal.MenuList);
    }

    @Test
    public void helpStaysUntilDismissed() {
        showAlert(4, "Движение курсора:\n«Влево» - кнопка ВЛЕВО или «4»");
    }

    @Test
    public void aboutStaysUntilDismissed() {
        showAlert(5, "«Горец» - логическая игра.");
    }

    private static void showAlert(int entry, String text) {
        Phone.choose(entry);
        Alert alert = (Alert) Phone.current();
        assertTrue(alert.getString(), alert.getString().contains(text));
        // The alert has no timeout, so it must still be current after 500 ms and only DISMISS
        // returns to the menu.
        assertEquals(Alert.FOREVER, alert.getTimeout());
        Phone.sleep(500);
        assertSame(alert, Phone.current());
        Phone.display().commandAction(Alert.DISMISS_COMMAND, alert);
        Phone.await(() -> Phone.current() instanceof Immortal.MenuList);
    }
}
