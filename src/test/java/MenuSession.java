import org.junit.After;
import org.junit.BeforeClass;

/** Starts the MIDlet once for the test class on the menu, and goes back to the menu after each test. */
public abstract class MenuSession {
    @BeforeClass
    public static void startPhone() {
        Phone.start();
        Phone.toMenu();
    }

    @After
    public void backToMenu() {
        Phone.backToMenu();
    }
}
