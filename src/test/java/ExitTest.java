/*
 * Opens the menu, selects its seventh entry and waits until the emulator reports a MIDlet other
 * than the one started.
 */
import javax.microedition.lcdui.List;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {
    @Test
    public void exitEndsTheMidlet() {
        Phone.start();
        Phone.toMenu();
        List menu = (List) Phone.current();
        menu.setSelectedIndex(6, true);
        Phone.display().commandAction(List.SELECT_COMMAND, menu);
        Phone.await(() -> MIDletBridge.getCurrentMIDlet() != Phone.midlet);
    }
}
