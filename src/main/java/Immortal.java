/*
 * Runs a board game on a MIDP phone, moving through a title canvas, a splash canvas and a menu
 * list that starts games, sets sound, shows help or about text, or exits. Progress and the sound
 * setting persist in two record stores, each written as a single record holding a decimal number
 * encoded with writeUTF. Readers loop over every record and keep the last value parsed. Writers
 * delete every record before adding the new one. The menu sets the shared fields level, sound and
 * tip before building a GameCanvas, which copies them into a BoardGame and runs it on its own
 * thread; leaving a game compares the loop's level with the stored one to decide whether to save.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * The MIDlet owns both record stores and the fields that the nested screens share, so every screen
 * reads and writes the same level, sound and tip values.
 */
public class Immortal extends MIDlet {
    private GameCanvas gameCanvas;
    private Display display;
    private MenuList menu;
    /**
     * Holds the listener that builds and drives the sound settings form; it is reassigned each
     * time that menu entry is chosen.
     */
    public CommandListener prop;
    /**
     * 1 when sound is on and 0 when off; it is passed to each new game as musicEnabled, so a
     * change only affects games started afterwards.
     */
    public int sound = 0;
    /**
     * Level number that the next GameCanvas copies into its loop; the menu sets it just before
     * building the canvas.
     */
    public int level;
    public int lev;
    /**
     * 0 for games started by new game or continue, 1 for a random level; progress is saved only
     * while it is 0, so random levels never change the stored level.
     */
    public int tip;
    private RecordStore levelStore;
    private RecordStore soundStore;

    /**
     * Both stores are opened, and created if absent, before any screen exists, because every
     * screen reads them without checking for null.
     */
    public Immortal() throws RecordStoreException {
        levelStore = RecordStore.openRecordStore("level3", true);
        soundStore = RecordStore.openRecordStore("sound3", true);
    }           

    /**
     * Shows the title canvas; each later screen change is driven by key or command handlers on the
     * current screen.
     */
    public void startApp() {
        display = Display.getDisplay(this);
        // The title canvas loads the sound setting inside paint, so the value is read again on
        // every repaint and is ready before the menu can start a game.
        titleScreen = new Canvas(){
        	private int width;
        	private int height;
        	private Image image;
    		{
    			// Full screen is requested before the size is read, so width and height describe
    			// the full-screen area rather than the area left beside the commands.
    			this.setFullScreenMode(true);
    			width = getWidth();
    			height = getHeight();
    			try {
    	            image = Image.createImage("/zast.png");
    	        } catch (IOException e) {
    	        	System.out.println(e.getMessage());
    	        }              
    		}
    		// Any released key replaces the title with the splash canvas; there is no timer, so
    		// the title stays until a key is released.
    		public final void keyReleased(int keyCode){
                splash = new Immortal.Splash();    
                display.setCurrent(splash);              
    		}
    		
    		public final void paint(Graphics g) {
            	// The size read in the initializer can be smaller than the real one once
            	// full-screen mode takes effect, so height only ever grows here to keep the white
            	// fill covering the screen.
            	if(height < getHeight()) {
            		height = getHeight();
            	}
    	        g.setColor(0xFFFFFF);
    	        g.fillRect(0, 0, width, height);
    	        g.drawImage(image, width/2, height/2, Graphics.HCENTER|Graphics.VCENTER);
    	        // Each record holds one UTF string such as "1"; when several exist the last one
    	        // enumerated wins.
    	        RecordEnumeration re = null;
    	        try {
    	        	re = soundStore.enumerateRecords(null, null, false);
    	            int n = re.numRecords();   
    	            // An empty store means the setting was never saved, so sound defaults to on
    	            // (1); a store error leaves sound at its current value.
    	            if (n > 0) {   
    	                while (re.hasNextElement()) {   
    	                	int id = re.nextRecordId();   
    	                	byte[] data = soundStore.getRecord(id);   
    	                	ByteArrayInputStream bais = new ByteArrayInputStream(data);   
    	                	DataInputStream dis = new DataInputStream(bais);   
    	                	try {   
    	                		sound = Integer.parseInt(dis.readUTF());	
    	                  } catch (IOException ioe) {   
    	                	ioe.printStackTrace();   
    	                 }                	 
    	                }   
    	        	} else sound = 1;
    	        } catch (RecordStoreException ex) {   
    	        }
    		}
         };
        display.setCurrent(titleScreen);
    }

    public void pauseApp() { }

    /**
     * Ends the MIDlet directly for both values of unconditional; the menu's exit entry calls it
     * with true.
     */
    public void destroyApp(boolean unconditional) { 
    	notifyDestroyed();
    }   

    
    
    /**
     * A GameCanvas wraps one BoardGame run: it starts the loop thread, hands key input and screen
     * size to it through its public fields, paints by delegating to it, and saves progress when
     * the player leaves.
     */
    private final class GameCanvas extends Canvas implements CommandListener {
        private Command menuCommand;
        private Command restartCommand;
        /**
         * Public fields on this object are the only channel between the UI thread and the game
         * thread.
         */
        public BoardGame gameLoop; 
    	private int width;
    	private int height;

        /**
         * Fields are copied into the loop before its thread starts, so the loop sees the chosen
         * level, sound flag and screen size from its first step.
         */
        public GameCanvas() {
			this.setFullScreenMode(true);
			width = getWidth();
			height = getHeight();
	    	menuCommand = new Command("В меню", Command.SCREEN, 1);
	    	restartCommand = new Command("Сначала", Command.SCREEN, 2);
	    	this.addCommand(menuCommand);
	    	this.addCommand(restartCommand);
	    	this.setCommandListener(this);
	    	gameLoop = new BoardGame(this);
	    	gameLoop.level = level;
	    	gameLoop.musicEnabled = sound;
	    	gameLoop.screenWidth = width;
	    	gameLoop.screenHeight = height;
            new Thread(gameLoop).start();  
        }

    	/**
    	 * Restart only sets gameState to 1 and leaves the rest to the loop; this canvas stays
    	 * current.
    	 */
    	public final void commandAction(Command command, Displayable screen) {
    		if (command == restartCommand) {
    			gameLoop.gameState = 1;
    			}
            if (command == menuCommand) {
                // Each game gets a new screen, so this one is left for good and its loop ends.
                gameLoop.running = false;
        		menu = new MenuList();
                display.setCurrent(menu);
                // In state 100 the loop's own level is saved; in any other state the level before
                // it is saved. For example, with 4 stored, leaving level 6 in state 100 saves 6,
                // while leaving level 6 in another state saves 5.
                if (gameLoop.gameState == 100) {
                    int lev = 0;
                	RecordEnumeration re = null;
                	try {
                		// Reads the stored level the same way as the title screen reads sound;
                		// with no record lev stays 0, so any level above 0 counts as progress.
                		re = levelStore.enumerateRecords(null, null, false);
                		int n = re.numRecords();  
                		if (n > 0) {  
                			while (re.hasNextElement()) {  
                				int id = re.nextRecordId();  
                				byte[] data = levelStore.getRecord(id);  
                				ByteArrayInputStream bais = new ByteArrayInputStream(data);  
                				DataInputStream dis = new DataInputStream(bais);   
                				try {  
                					lev = Integer.parseInt(dis.readUTF());	
                				} catch (IOException ioe) {  
                					ioe.printStackTrace();  
                				}          								
                			}  
                		}  
                	} catch (RecordStoreException ex) {  
                	}
                    // The non-short-circuit & still evaluates both sides; the save needs a higher
                    // level and a game not started from the random entry.
                    if (gameLoop.level > lev & tip == 0) {
                		saveLevel(gameLoop.level);	
                    }
                } else if (gameLoop.gameState != 100) {
                    int lev = 0;
                	RecordEnumeration re = null;
                	try {
                		re = levelStore.enumerateRecords(null, null, false);
                		int n = re.numRecords();  
                		if (n > 0) {  
                			while (re.hasNextElement()) {  
                				int id = re.nextRecordId();  
                				byte[] data = levelStore.getRecord(id);  
                				ByteArrayInputStream bais = new ByteArrayInputStream(data);  
                				DataInputStream dis = new DataInputStream(bais);   
                				try {  
                					lev = Integer.parseInt(dis.readUTF());	
                				} catch (IOException ioe) {  
                					ioe.printStackTrace();  
                				}          								
                			}  
                		}  
                	} catch (RecordStoreException ex) {  
                	}
                    // Saving level-1 records only the levels before the current one; leaving level
                    // 1 saves nothing, because 0 is never greater than lev.
                    if (gameLoop.level-1 > lev & tip == 0) {
                		saveLevel(gameLoop.level-1);	
                    }                            		            	
                    } 
            	menu = new MenuList();
                display.setCurrent(menu);
            }            
        }

        /**
         * Directions are mapped to codes 1 up, 2 right, 3 down and 4 left. Each code is written
         * only while pendingKey is 0, so one direction waits at a time and a second press is
         * dropped until the loop clears it back to 0.
         */
        public final void keyPressed(int keyCode) {
            int gameAction = getGameAction(keyCode);
                // KEY right
                if (gameAction == this.RIGHT) {
                    if (gameLoop.pendingKey == 0)
                        gameLoop.pendingKey = 2;
                }                
                // KEY up
                if (gameAction == this.UP) {
                    if (gameLoop.pendingKey == 0)
                        gameLoop.pendingKey = 1;
                }                
                // KEY down
                if (gameAction == this.DOWN) {
                    if (gameLoop.pendingKey == 0)
                        gameLoop.pendingKey = 3;
                }                
                 // KEY left
                if (gameAction == this.LEFT) {
                    if (gameLoop.pendingKey == 0)
                        gameLoop.pendingKey = 4;
                }                
                // FIRE
                if (gameAction == this.FIRE) {
                    // fireRequested works like pendingKey: it is set to 1 only when 0.
                    if (gameLoop.fireRequested == 0)
                        gameLoop.fireRequested = 1;   
                	// On a finished level, fire also records progress: the finished level is saved
                	// when it beats the stored one, as the В меню command does in state 100.
                	if (gameLoop.gameState == 100) {
                	RecordEnumeration re = null;
                	int lev = 0;
                	try {
                		re = levelStore.enumerateRecords(null, null, false);
                		int n = re.numRecords();  
                		if (n > 0) {  
                			while (re.hasNextElement()) {  
                				int id = re.nextRecordId();  
                				byte[] data = levelStore.getRecord(id);  
                				ByteArrayInputStream bais = new ByteArrayInputStream(data);  
                				DataInputStream dis = new DataInputStream(bais);   
                				try {  
                					lev = Integer.parseInt(dis.readUTF());	
                				} catch (IOException ioe) {  
                					ioe.printStackTrace();  
                				}          								
                			}  
                		}  
                	} catch (RecordStoreException ex) {  
                	} 
                        if (gameLoop.level > lev & tip == 0) {
                    		saveLevel(gameLoop.level);	
                        }  
                	} 
                }

        }
            

        /**
         * The loop draws everything; this method only keeps the loop's height in step with the
         * canvas.
         */
        public final void paint(Graphics g) {
        	// Height only grows, and the new value is pushed to the loop so its drawing uses the
        	// full-screen size once that becomes available.
        	if(height < getHeight()) {
        		height = getHeight();
        		gameLoop.screenHeight = height;
        	}
            gameLoop.paint(g);
        }

		/**
		 * Keeps the level store at one record: every existing record is deleted first, then the
		 * new value is added as a UTF decimal string. For example, saving 7 stores the UTF bytes
		 * of "7".
		 */
		private void saveLevel(int lev) {
			try {  
				// A failure while deleting is ignored and the add still runs, which can leave more
				// than one record; readers then keep the last one enumerated.
				RecordEnumeration re = levelStore.enumerateRecords(null, null, false);  
				while (re.hasNextElement()) {  
				int id = re.nextRecordId();  
				System.out.println("Record id = " + id);  
					levelStore.deleteRecord(id);  
				}  
			} catch (RecordStoreException ex) {  
			}  
			ByteArrayOutputStream baos = new ByteArrayOutputStream();  
			DataOutputStream dos = new DataOutputStream(baos);  
			try {  
				dos.writeUTF(Integer.toString(lev));
				} catch (IOException ioe) {  
				ioe.printStackTrace();  
			}  
			try {  
				// Errors from addRecord are swallowed, so a failed save leaves the store empty and
				// continue would start again at level 1.
				int id = levelStore.addRecord(baos.toByteArray(), 0, baos.toByteArray().length); 
				System.out.println("Record id = " + id);  
				} catch (RecordStoreException ex) {  
			}			
		}      
    }
    


    /**
     * The main menu. Each time the menu is shown a new instance is created and assigned to the
     * menu field before display, and commandAction reads the selection through that field.
     */
    public final class MenuList extends List implements CommandListener {
        private Image newGameImage;
        private Image continueImage;
        private Image soundImage;
        private Image helpImage;
        private Image aboutImage;
        private Image exitImage;
        private Image randomImage;
        private String aboutText;
        private String helpText;

        /**
         * Images are loaded before any item is appended; if one fails to load, the later ones stay
         * null and those items are appended without an icon.
         */
        public MenuList() {
            super("Горец",  List.IMPLICIT);
    		aboutText = "Copyright © 2006 Example Studio.  All rights reserved.";
    		aboutText += "\n«Горец» - логическая игра.\n";
            aboutText += " Прошедшие сквозь пространство и время бессмертные сталкиваются в последней битве на поле боя. Теперь, когда впервые нарушены незыблемые правила, время подводит жестокий итог: в схватке бессмертных должен остаться только один! \n";
    		aboutText += "Если вы хоть когда-нибудь играли в шашки, то разобраться с правилами будет очень легко. Смысл игры в том чтобы съесть все смайлики таким образом, чтобы в конце остался только один. Сто уровней послужат отличным убивателем времени для любителей поразмять свои мозги. \n";
    		aboutText += "Остальные наши игры можно найти на сайте mobile.example-studio.example\n";
    		helpText = "Движение курсора:\n«Влево» - кнопка ВЛЕВО или «4»\n«Вправо» - кнопка ВПРАВО или «6»\n«Вверх» - кнопка ВВЕРХ или «2»\n«Вниз» - кнопка ВНИЗ или «8»\n«Выделить или шагнуть» - кнопка FIRE или «5»\n";
            try {
                newGameImage = Image.createImage("/beg.png");
                continueImage = Image.createImage("/next.png");
                randomImage = Image.createImage("/ran.png");
                soundImage = Image.createImage("/prop.png");
                helpImage = Image.createImage("/faq.png");
                aboutImage = Image.createImage("/about.png");
                exitImage = Image.createImage("/exit.png");
            } catch (IOException e) {
            	System.out.println(e.getMessage());
            }
            // In an IMPLICIT list, choosing an item fires SELECT_COMMAND to this listener, and the
            // switch below acts on the chosen index.
            this.setCommandListener(this);
            this.append("  Новая игра", newGameImage);
            this.append("  Продолжить игру", continueImage);
            this.append("  Случайный уровень", randomImage);
            this.append("  Звук", soundImage);
            this.append("  Помощь", helpImage);
            this.append("  Об игре", aboutImage);
            this.append("  Выход", exitImage);
        }

        public final void commandAction(Command command, Displayable screen) {
            if (command == SELECT_COMMAND) {
                // Index order matches the append order in the constructor, so adding or reordering
                // items means changing both places.
                int currentIndex = menu.getSelectedIndex();
                switch (currentIndex) {
                    case 0:
                        tip = 0;
                        try {  
                        	// Closing, deleting and reopening the store drops all saved progress,
                        	// so a new game always counts from level 1.
                        	levelStore.closeRecordStore();  
							RecordStore.deleteRecordStore("level3");
                			levelStore = RecordStore.openRecordStore("level3", true);
                			} catch (RecordStoreException ex) {  
                        }  
                        level = 1;
                        gameCanvas = new GameCanvas();
                        display.setCurrent(gameCanvas);
                        break;
                    case 1:
                        tip = 0;
                    	// Continue starts one past the stored level: with 12 stored it opens level
                    	// 13, and with an empty store lev stays 0 so it opens level 1.
                    	RecordEnumeration re = null;
                    	int lev = 0;
                    	try {
                    		re = levelStore.enumerateRecords(null, null, false);
                    		int n = re.numRecords();  
                    		if (n > 0) {  
                    			while (re.hasNextElement()) {  
                    				int id = re.nextRecordId();  
                    				byte[] data = levelStore.getRecord(id);  
                    				ByteArrayInputStream bais = new ByteArrayInputStream(data);  
                    				DataInputStream dis = new DataInputStream(bais);   
                    				try {  
                    					lev = Integer.parseInt(dis.readUTF());	
                    				} catch (IOException ioe) {  
                    					ioe.printStackTrace();  
                    				}          								
                    			}  
                    		}  
                    	} catch (RecordStoreException ex) {  
                    	} 
                        level = lev +1;
                        gameCanvas = new GameCanvas();
                        display.setCurrent(gameCanvas);
                        break; 
                    case 2:
                        Random random = new Random();
                        tip = 1;
                        // Masking with Integer.MAX_VALUE clears the sign bit so the remainder is
                        // never negative, and the range is 1 to 100. For example, nextInt -5 masks
                        // to 2147483643, whose remainder by 100 is 43, giving level 44.
                        level = (random.nextInt() & Integer.MAX_VALUE)%100+1;
                        gameCanvas = new GameCanvas();
                        display.setCurrent(gameCanvas);
                        break;                       
                    case 3:
                        // The anonymous listener's instance initializer builds and shows the
                        // settings form as soon as it is created, and the same object then handles
                        // that form's Ok command.
                        prop = new CommandListener(){
                        	private Command okCommand;
                        	private String[] soundOptions = {"Sound ON", "Sound OFF"};
                        	public ChoiceGroup soundChoice;
    						// Same one-record scheme as saveLevel, applied to the sound store.
    						private void saveSound(int ss) {
    							try {  
    								RecordEnumeration re = soundStore.enumerateRecords(null, null, false);  
    								while (re.hasNextElement()) {  
    								int id = re.nextRecordId();  
    								System.out.println("Record id = " + id);  
    									soundStore.deleteRecord(id);  
    								}  
    							} catch (RecordStoreException ex) {  
    							}  
    							ByteArrayOutputStream baos = new ByteArrayOutputStream();  
    							DataOutputStream dos = new DataOutputStream(baos);  
    							try {  
    								dos.writeUTF(Integer.toString(ss));
    								} catch (IOException ioe) {  
    								ioe.printStackTrace();  
    							}  
    							try {  
    								int id = soundStore.addRecord(baos.toByteArray(), 0, baos.toByteArray().length); 
    								System.out.println("Record id = " + id);  
    								} catch (RecordStoreException ex) {  
    							}			
    						}    	                        	
                        	public final void commandAction(Command c, Displayable d) {
                                if (c == okCommand) {
                                    // Index 0 is the first option, so choosing it sets sound to 1
                                    // and the other sets it to 0; the value is saved and a fresh
                                    // menu is shown.
                                    String selProp = soundOptions[ soundChoice.getSelectedIndex() ];
                                    if(selProp.equals("Sound ON")) sound = 1;
                                    else sound = 0;
                                    saveSound(sound);
                                    menu = new MenuList();
                                    display.setCurrent(menu);
                                }
                            }
                           	
                        	{
                            	Form properties = new Form("Properties");
                            	  soundChoice = new ChoiceGroup("Properties", Choice.EXCLUSIVE, soundOptions, null);
                            	properties.append(soundChoice);
                            	okCommand = new Command("Ok", Command.SCREEN, 1);
                            	properties.addCommand(okCommand);
                                properties.setCommandListener(this);
                                display.setCurrent(properties);
                        	}
                    };
                    
                        break;
                    case 4:
                    	// Alerts with FOREVER timeout stay until dismissed, after which the
                    	// display returns to this menu.
                    	Alert helpAlert = new Alert("Help");
                        helpAlert.setTimeout(Alert.FOREVER);
                        helpAlert.setString(helpText);
                        display.setCurrent(helpAlert);
                        break;
                    case 5:
                        Alert aboutAlert = new Alert("About Game");
                        aboutAlert.setTimeout(Alert.FOREVER);
                        aboutAlert.setString(aboutText);
                        display.setCurrent(aboutAlert);
                        break;
                    case 6:
                        // Calls destroyApp directly, which in turn calls notifyDestroyed.
                        destroyApp(true);
                        break;    
                }
            }
        }    
    };
    
    
    /**
     * Created in startApp and kept in this field, so the anonymous title canvas can be referred
     * to.
     */
    private Canvas titleScreen;   
      
             
    private Immortal.Splash splash;
	/**
	 * The splash canvas, shown after the title screen, paints the logo on black and opens a new
	 * menu on any key release.
	 */
	public final class Splash extends Canvas {
        private Image logo;
    	private int width;
    	private int height;
        {
			// Runs when the splash is constructed: full screen is set before reading the size, and
			// the logo is loaded once.
			this.setFullScreenMode(true);
			width = getWidth();
			height = getHeight();
			try {
	            logo = Image.createImage("/logo.png");
	        } catch (IOException e) {
	        	System.out.println(e.getMessage());
	        }              
		}

		public final void keyReleased(int keyCode){
        	menu = new MenuList();
    	    display.setCurrent(menu);
    	}
    	
		/**
		 * As on the title screen, height only grows, so a later full-screen resize still gets a
		 * fully covered background with the logo centred.
		 */
		public final void paint(Graphics g) {
        	if(height < getHeight()) {
        		height = getHeight();
        	}
	        g.setColor(0x000000);
	        g.fillRect(0, 0, width, height);
	        g.drawImage(logo, width/2, height/2, Graphics.HCENTER|Graphics.VCENTER);
    	}
    
    	}
}
