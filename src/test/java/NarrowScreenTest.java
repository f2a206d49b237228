import javax.microedition.lcdui.Image;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class NarrowScreenTest {
    @Test
    public void narrowScreenPlaysWithThirteenPixelCellsFromMain1() {
        Phone.start("--resizableDevice", "128", "160");
        Phone.toMenu();
        BoardGame game = Phone.play(0);
        assertEquals(128, game.screenWidth);
        assertEquals(91, ((Image) Phone.get(game, "tileImage")).getWidth());
        assertEquals(0x208020, Phone.pixel(2, 2));  // cell 0,0 of the board from x 1
        assertEquals(0x000000, Phone.pixel(14, 2)); // the gap after a 13 px cell
    }
}
