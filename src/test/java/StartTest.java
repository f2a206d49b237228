/*
 * Follows start-up from the title canvas to the menu: it checks two title pixels and the sound
 * setting read from sound3 (first 1, then 0 after storing 0 and repainting), then presses FIRE to
 * the splash and FIRE again to the seven-entry menu.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class StartTest {
    @Test
    public void titleReadsSoundSettingThenSplashThenMenu() throws Exception {
        Phone.start();
        Canvas title = (Canvas) Phone.current();
        assertEquals(0xFFFFFF, Phone.pixel(1, 1));
        assertEquals(0xC00000, Phone.pixel(title.getWidth() / 2, title.getHeight() / 2));
        Phone.await(() -> Phone.midlet.sound == 1);
        Phone.store("sound3", 0);
        // The repaint makes the title read sound3 again, so the stored 0 reaches midlet.sound.
        title.repaint();
        Phone.await(() -> Phone.midlet.sound == 0);

        Phone.key(Canvas.FIRE);
        Phone.await(() -> Phone.current() instanceof Immortal.Splash);
        assertEquals(0x000000, Phone.pixel(1, 1));
        assertEquals(0xFFE000, Phone.pixel(title.getWidth() / 2, title.getHeight() / 2));
        Phone.key(Canvas.FIRE);
        Phone.await(() -> Phone.current() instanceof Immortal.MenuList);
        List menu = (List) Phone.current();
        assertEquals("Горец", menu.getTitle());
        assertEquals(7, menu.size());
        assertEquals("  Новая игра", menu.getString(0));
        assertEquals("  Выход", menu.getString(6));
    }
}
