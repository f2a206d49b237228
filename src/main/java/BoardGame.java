/*
 * Runs a jump puzzle on a 9 by 9 grid of cells: a stone leaps over an adjacent stone in any of
 * eight directions into a free hole, and the stone it jumped over is removed. run is the game
 * thread. Each tick it loads one image while loading lasts; after that it applies the pending
 * cursor key or fire press, steps every cell's animation counters and calls checkGameState.
 * checkGameState clears the board when no jump is left and reacts to an empty board or to a single
 * remaining stone. A fire press goes either to placeStone, which selects a stone and marks its
 * jumps, or to fireAt, which carries out a marked jump. All of this state lives in the shared
 * cells grid, and paint reads it after each tick to draw the loading screen, the board with its
 * level bar, or the win panel.
 */
import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class BoardGame implements Runnable {
  
  /**
   * run calls repaint and then serviceRepaints on it at the end of every tick, so the drawing for
   * a tick is finished before that tick's sleep begins.
   */
  public Canvas canvas;
  
  /**
   * Run on a new Thread by fireAt after every jump while musicEnabled is 1. This class uses it
   * only as a Runnable, so each jump starts a fresh thread.
   */
  private MusicPlayer effectPlayer;
  /**
   * Run on a new Thread by checkGameState when a win begins and musicEnabled is 1.
   */
  private SoundPlayer musicPlayer;
  
  /**
   * Sprite sheet behind every board drawing. Row 0 holds the tiles and idle stones, row 1 the
   * removal frames, row 2 the highlighted, departing and landing frames, and row 3 the jump marks,
   * followed by the taller selected and no-jump strips. run loads one of two files by cellSize,
   * and every offset in paint is either a multiple of cellSize or a constant chosen by cellSize.
   */
  private Image tileImage;
  /**
   * Digit strip read by drawDigit and drawSmallDigit: glyphs 8 pixels wide, ordered 1 to 9, then 0
   * and a dash, with the small set 8 rows lower.
   */
  private Image digitImage;
  /**
   * Only its top-left 32 by 32 pixels are used, repeated along the strip at the bottom of the
   * board screen.
   */
  private Image stoneImage;
  /**
   * Win animation: cells of 50 by 37 pixels, five to a row, chosen in paint from animFrame.
   */
  private Image animImage;
  /**
   * Win panel, 124 by 88 pixels, drawn centred on the screen in state 100.
   */
  private Image endImage;
  /**
   * Level bar under the board. It has a 43-pixel left end; from sheet column 43 comes a section
   * that paint repeats 50 pixels at a time and also uses, 62 pixels wide, as the right end.
   */
  private Image infoImage;
  
  /**
   * Tested once per tick at the top of the loop in run. Setting it to false from another thread
   * ends run after the current tick's sleep and loadStage bump.
   */
  public boolean running;
  /**
   * Milliseconds slept at the end of each tick. Every animation length in this class is a count of
   * ticks, each lasting this long plus the tick's own work.
   */
  private int frameDelay;
  /**
   * Tick counter starting at 0 and capped at 20 in run. Values 1 to 10 select the loading step,
   * paint shows the loading screen while it is 10 or less, and the game step runs only above 10.
   */
  private int loadStage;
  
  /**
   * Must be set before the thread starts, because run reads it once for cellSize and boardX. paint
   * reads both sizes on every call.
   */
  public int screenWidth;
  public int screenHeight;
  /**
   * Direction waiting for the next tick: 1 moves the cursor up a row, 3 down, 2 right a column and
   * 4 left. run resets it to 0 only after acting on one of these values, so any other value stays
   * as it is.
   */
  public int pendingKey;
  /**
   * Set to 1 to press fire at the cursor. run acts on it after any cursor move in the same tick
   * and then resets it to 0, whether or not the press changed anything.
   */
  public int fireRequested;
  
  /**
   * Game phase. 1 loads the level on the next tick and then switches to 0; 0 is play; 100 is the
   * win sequence. Once loading is over, paint draws nothing in 1 and 10, and draws the board for
   * every other value except 100.
   */
  public int gameState;
  
  /**
   * Level to load and show. run adds one after each win without a bound, and loadLevel takes 100
   * back to 0 before choosing a layout, so after loadLevel it lies in 0 to 99.
   */
  public int level;
  
  /**
   * Percent loaded, from 0 to 100. paint also uses it as the filled width in pixels of its
   * 100-pixel bar, so the number and the bar always agree.
   */
  public int loadProgress;
  
  /**
   * When 1, fireAt and checkGameState start the sound players; any other value keeps them silent.
   */
  public int musicEnabled;
  
  /**
   * cursorX is the first cells index, the screen column in paint, and cursorY the second, the
   * screen row. Both stay within 0..8.
   */
  private int cursorX;
  private int cursorY;
  /**
   * Win-sequence counter. checkGameState sets it to -3, run adds one per tick in state 100 and
   * ends the sequence once it passes 25, and paint turns its value into a frame of animImage.
   */
  private int animFrame;
  
  /**
   * Scratch flag shared by checkGameState and placeStone. Each sets it to 0 before scanning, so no
   * value carries over between calls.
   */
  private int moveFound;
  /**
   * Cell side in pixels, 18 or 13. Cells are laid out at a pitch of cellSize + 1, leaving a
   * 1-pixel gap after each one.
   */
  private int cellSize;
  /**
   * Left edge of the board, centred on the width: (screenWidth - (cellSize + 1) * 9) / 2, which is
   * (176 - 171) / 2 = 2 on a 176-pixel screen.
   */
  private int boardX;
  
  /**
   * paint draws the first index as the screen column and the second as the screen row. state is
   * the stone state: 0 empty, 1 idle, 2 under the cursor, 3 can be jumped, 4 selected, 5 selected
   * with no jump, 6 being removed, 7 just left, 8 just landed. frame is its frame counter and
   * loops counts animation loops. tile is 0 off the board, 1 a hole, 2 a landing hole of the
   * selection.
   */
  public Counters[][] cells;
  /**
   * Numbers read from a level's row strings, indexed layout[column][row]. Only loadLevel reads it:
   * 0 becomes an off-board cell, any positive value a hole, and 3 a hole holding a stone.
   */
  public int[][] layout;
  
  /**
   * Only allocates the grids; screen sizes, images, cellSize and the first level come later in
   * run. One Counters is made for each of the 81 cells because run, paint and the helpers read
   * every cell's fields without a null check.
   */
  public BoardGame(Canvas c) {
    // A new int array starts filled with 0, and loadLevel rewrites all of it before each use.
    this.layout = new int[9][9];
    this.canvas = c;
    
    cells = new Counters[9][9];
    
    cells[0][0] = new Counters();
    cells[0][1] = new Counters();
    cells[0][2] = new Counters();
    cells[0][3] = new Counters();
    cells[0][4] = new Counters();
    cells[0][5] = new Counters();
    cells[0][6] = new Counters();
    cells[0][7] = new Counters();
    cells[0][8] = new Counters();
    
    cells[1][0] = new Counters();
    cells[1][1] = new Counters();
    cells[1][2] = new Counters();
    cells[1][3] = new Counters();
    cells[1][4] = new Counters();
    cells[1][5] = new Counters();
    cells[1][6] = new Counters();
    cells[1][7] = new Counters();
    cells[1][8] = new Counters();
    
    cells[2][0] = new Counters();
    cells[2][1] = new Counters();
    cells[2][2] = new Counters();
    cells[2][3] = new Counters();
    cells[2][4] = new Counters();
    cells[2][5] = new Counters();
    cells[2][6] = new Counters();
    cells[2][7] = new Counters();
    cells[2][8] = new Counters();
    
    cells[3][0] = new Counters();
    cells[3][1] = new Counters();
    cells[3][2] = new Counters();
    cells[3][3] = new Counters();
    cells[3][4] = new Counters();
    cells[3][5] = new Counters();
    cells[3][6] = new Counters();
    cells[3][7] = new Counters();
    cells[3][8] = new Counters();
    
    cells[4][0] = new Counters();
    cells[4][1] = new Counters();
    cells[4][2] = new Counters();
    cells[4][3] = new Counters();
    cells[4][4] = new Counters();
    cells[4][5] = new Counters();
    cells[4][6] = new Counters();
    cells[4][7] = new Counters();
    cells[4][8] = new Counters();
    
    cells[5][0] = new Counters();
    cells[5][1] = new Counters();
    cells[5][2] = new Counters();
    cells[5][3] = new Counters();
    cells[5][4] = new Counters();
    cells[5][5] = new Counters();
    cells[5][6] = new Counters();
    cells[5][7] = new Counters();
    cells[5][8] = new Counters();
    
    cells[6][0] = new Counters();
    cells[6][1] = new Counters();
    cells[6][2] = new Counters();
    cells[6][3] = new Counters();
    cells[6][4] = new Counters();
    cells[6][5] = new Counters();
    cells[6][6] = new Counters();
    cells[6][7] = new Counters();
    cells[6][8] = new Counters();
    
    cells[7][0] = new Counters();
    cells[7][1] = new Counters();
    cells[7][2] = new Counters();
    cells[7][3] = new Counters();
    cells[7][4] = new Counters();
    cells[7][5] = new Counters();
    cells[7][6] = new Counters();
    cells[7][7] = new Counters();
    cells[7][8] = new Counters();
    
    cells[8][0] = new Counters();
    cells[8][1] = new Counters();
    cells[8][2] = new Counters();
    cells[8][3] = new Counters();
    cells[8][4] = new Counters();
    cells[8][5] = new Counters();
    cells[8][6] = new Counters();
    cells[8][7] = new Counters();
    cells[8][8] = new Counters();
  }
  /**
   * Thread body. Setup runs once, then each pass of the loop is one tick: a loading step or a game
   * step, then the win countdown, a synchronous repaint, the sleep and the loadStage bump.
   */
  public final void run() {
    
    // Both players exist before the loop starts, so neither checkGameState nor fireAt can reach
    // one that is still null.
    musicPlayer = new SoundPlayer();
    effectPlayer = new MusicPlayer();
    
    // The size depends on the width alone. Nine cells at a pitch of 19 take 171 pixels and fit a
    // 176-pixel screen; narrower screens get a pitch of 14, which takes 126 pixels.
    if (screenWidth >= 176) {
      cellSize = 18;
    } else {
      cellSize = 13;
    }
    
    this.gameState = 1;
    
    this.running = true;
    this.frameDelay = 150; // тайминг цикла
    
    this.gameState = 1;
    
    // The cursor starts on the centre cell. loadLevel does not move it, so each later level begins
    // where the previous one left the cursor.
    this.cursorX = 4;
    this.cursorY = 4;
    this.animFrame = 0;
    
    // Shared by the animation pass to give a landed stone its idle phase; the helper methods each
    // make their own.
    Random r = new Random();
    
    // paint recomputes this same expression at the end of every row, so any change to the board's
    // horizontal placement must be made in both places.
    this.boardX = (this.screenWidth - ((this.cellSize + 1) * 9)) / 2;
    
    while (this.running) {
      try {
        // Loads one image per tick, so the loading screen can repaint between loads. Stages 3, 7
        // and 9 load nothing and only add a tick, and stage 10 only sets the bar to full.
        if (this.loadStage == 1) {
          if (this.cellSize == 18) {
            this.tileImage = Image.createImage("/main.png");
          } else {
            this.tileImage = Image.createImage("/main1.png");
          } 
          this.loadProgress = 10;
        }
        if (this.loadStage == 2) {
          this.digitImage = Image.createImage("/cifr.png");
          this.loadProgress = 20;
        }
        if (this.loadStage == 4) {
          this.stoneImage = Image.createImage("/kamen.png");
          this.loadProgress = 40;
        } 
        if (this.loadStage == 5) {
          this.animImage = Image.createImage("/budo.png");
          this.loadProgress = 50;
        }
        if (this.loadStage == 6) {
          this.endImage = Image.createImage("/end.png");
          this.loadProgress = 70;
        }
        if (this.loadStage == 8) {
          this.infoImage = Image.createImage("/i.png");
          this.loadProgress = 80;
        } 
        if (this.loadStage == 10)
          this.loadProgress = 100; 
      } catch (IOException e) {
        // A failed load prints the message and leaves that image field as it was. loadStage still
        // advances, so loading goes on to the next stage.
        System.out.println(e.getMessage());
      } 
      // loadStage is 0 on the first tick and 11 on the twelfth, so the game step first runs on the
      // twelfth tick. loadStage never decreases, so the game step keeps running from then on.
      if (this.loadStage > 10) {
        // The level is loaded and play starts in the same tick, so the fresh board gets its first
        // input and animation step before it is painted.
        if (this.gameState == 1) {
          loadLevel();
          this.gameState = 0;
        } 
        if (this.gameState == 0) {
          
          // Each branch resets pendingKey before the next test, so at most one move happens per
          // tick. Moves wrap, so up from row 0 lands on row 8, and refreshCells then moves the
          // stone highlight to the new cell.
          if (this.pendingKey == 1) {
            this.cursorY--;
            this.pendingKey = 0;
            if (this.cursorY < 0)
              this.cursorY = 8;  
            refreshCells();
          } 
          if (this.pendingKey == 3) {
            this.cursorY++;
            this.pendingKey = 0;
            if (this.cursorY > 8)
              this.cursorY = 0;  
            refreshCells();
          } 
          if (this.pendingKey == 2) {
            this.cursorX++;
            this.pendingKey = 0;
            if (this.cursorX > 8)
              this.cursorX = 0;  
            refreshCells();
          } 
          if (this.pendingKey == 4) {
            this.cursorX--;
            this.pendingKey = 0;
            if (this.cursorX < 0)
              this.cursorX = 8;  
            refreshCells();
          } 
          if (this.fireRequested == 1) {
            // Pressing on a stone (any state but empty, 6 or 7) selects it and marks its jumps.
            // Pressing on an empty cell acts only on a landing hole (tile 2).
            if ((this.cells[this.cursorX][this.cursorY].state != 0) & (this.cells[this.cursorX][this.cursorY].state != 6) & (this.cells[this.cursorX][this.cursorY].state != 7)) {
              placeStone(this.cursorX, this.cursorY);
            } else if ((this.cells[this.cursorX][this.cursorY].state == 0) & (this.cells[this.cursorX][this.cursorY].tile == 2)) {
              fireAt(this.cursorX, this.cursorY);
            } 
            // Reset no matter what the press did, so one press acts only once. When a move and a
            // press arrive in the same tick, the move is applied first.
            this.fireRequested = 0;
          } 
          // Animation pass, after input in the same tick. Each state advances its frame counter, and
          // some states count wraps in loops and then fall back to state 1 or to empty.
          for (int y = 0; y <= 8; y++) {
            // Every transition below leads either to 0 or to a state tested earlier in this chain,
            // so no cell takes two steps in one pass. A new transition into a later state would
            // let that cell advance twice in the same tick.
            for (int x = 0; x <= 8; x++) {
              // State 1, idle: frame cycles 0..40, and paint shows the blink frame at 20, 38 and
              // 40. The random start keeps stones from blinking together.
              if (this.cells[y][x].state == 1) {
                this.cells[y][x].frame++;
                if (this.cells[y][x].frame > 40)
                  this.cells[y][x].frame = 0;  
              } 
              // State 2, cursor on a stone: frames 0, 1, 2, then 1, 2 repeating. Each wrap bumps
              // loops, and the sixth wrap drops the cell to state 1. From frame -1 and loops 0
              // that takes 13 ticks.
              if (this.cells[y][x].state == 2) {
                this.cells[y][x].frame++;
                if (this.cells[y][x].frame > 2) {
                  this.cells[y][x].frame =  1;
                  this.cells[y][x].loops++;
                  if (this.cells[y][x].loops > 5)
                    this.cells[y][x].state = 1; 
                } 
              } 
              // State 3, can be jumped: frames 0 to 5 once. After that it holds frame 5 and dips
              // to frame 4 once every 7 ticks, counted in loops.
              if (this.cells[y][x].state == 3) {
                this.cells[y][x].frame++;
                if (this.cells[y][x].frame > 5) {
                  this.cells[y][x].frame = 5;
                  this.cells[y][x].loops++;
                  if (this.cells[y][x].loops > 5) {
                    this.cells[y][x].loops = 0;
                    this.cells[y][x].frame = 4;
                  } 
                } 
              } 
              // State 4, selected with jumps: frames 0 to 6 loop for as long as the selection
              // lasts. Only placeStone on a reselect, fireAt on a jump, the no-move sweep in
              // checkGameState or loadLevel takes a cell out of it.
              if (this.cells[y][x].state == 4) {
                this.cells[y][x].frame++;
                if (this.cells[y][x].frame > 6)
                  this.cells[y][x].frame = 0; 
              }
              // State 5, selected with no jump: frames 0 to 2. Each wrap bumps loops, and the
              // fourth wrap returns the stone to state 1. From frame -1 and loops 0 that takes 12
              // ticks.
              if (this.cells[y][x].state == 5) {
                this.cells[y][x].frame++;
                if (this.cells[y][x].frame > 2) {
                  this.cells[y][x].frame = 0;
                  this.cells[y][x].loops++;
                  if (this.cells[y][x].loops > 3) {
                    this.cells[y][x].state = 1;
                  }
                } 
              } 
              // State 6, being removed: the cell empties on the tick frame reaches 7, seven ticks
              // after the state was set.
              if (this.cells[y][x].state == 6) {
                this.cells[y][x].frame++;
                if (this.cells[y][x].frame > 6)
                  this.cells[y][x].state = 0; 
              } 
              // State 7, the square a stone jumped from: paint shows frame 0 and then frame 1, and
              // on the third tick the frame reaches 2 and the cell empties.
              if (this.cells[y][x].state == 7) {
                this.cells[y][x].frame++;
                if (this.cells[y][x].frame > 1)
                  this.cells[y][x].state = 0; 
              } 
              // State 8, a stone that just landed: paint draws nothing over the hole at frames 0
              // and 1 and draws the landing frames at 2 and 3. On the tick the frame reaches 4,
              // the stone turns idle.
              if (this.cells[y][x].state == 8) {
                this.cells[y][x].frame++;
                if (this.cells[y][x].frame > 3) {
                  this.cells[y][x].state = 1;
                  // Back to idle with a random blink phase, as everywhere else in the file.
                  this.cells[y][x].frame = (r.nextInt() & Integer.MAX_VALUE) % 40 + 1;
                }
              } 
            } 
          } 
          // Runs after the animation pass, so the cells it counts have already taken this tick's
          // step. It is reached only in state 0, so a win is detected once and the board stays
          // frozen while state 100 lasts.
          checkGameState();
        } 
      } 
      // checkGameState sets animFrame to -3 earlier in the same tick, and this block bumps it to
      // -2 before the first paint, which is why paint handles -2. The 29th bump reaches 26; that
      // advances level and sets state 1, and the following tick loads the new level.
      if (this.gameState == 100) {
        this.animFrame++;
        if (this.animFrame > 25) {
          this.level++;
          this.gameState = 1;
        } 
      } 
      // serviceRepaints returns only after the pending paint has run, so paint sees the cells
      // exactly as this tick left them, and the sleep starts after drawing.
      this.canvas.repaint();
      this.canvas.serviceRepaints();
      try {
        
        // An interrupt only cuts this sleep short; the loop goes on with the next tick.
        Thread.sleep(this.frameDelay);
      } catch (InterruptedException intrEx) {}


      // Capping at 20 keeps the counter from growing without end, and every value above 10 means
      // the same to the code.
      if (this.loadStage < 20) this.loadStage++;
    } 
  }
  
  /**
   * Shows the loading screen while loadStage is 10 or less, the win panel in state 100, nothing in
   * states 1 and 10, and the board otherwise. Every drawImage anchors at TOP|LEFT. setClip
   * cuts one frame from a sprite sheet, and the sheet is drawn shifted left and up by that frame's
   * offset.
   */
  public final void paint(Graphics g) {
    
    // Loading screen, shown up to and including the tick where loadStage is 10 and the bar reads
    // 100. At stage 5 loadProgress is 50, so half of the 100-pixel outline is filled.
    if (this.loadStage <= 10) {
      g.setColor(0, 0, 0);
      g.fillRect(0, 0, this.screenWidth, this.screenHeight);
      g.setColor(0, 255, 255);
      g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL));
      g.drawString("Loading", this.screenWidth / 2, this.screenHeight / 2 - 5, Graphics.HCENTER|Graphics.BOTTOM);
      g.setColor(100, 140, 200);
      g.drawRect(this.screenWidth / 2 - 50, this.screenHeight / 2, 100, 10);
      g.fillRect(this.screenWidth / 2 - 50, this.screenHeight / 2, this.loadProgress, 10);
      g.setColor(0, 255, 255);
      g.drawString(this.loadProgress + " %", this.screenWidth / 2, this.screenHeight / 2 + 15, Graphics.HCENTER|Graphics.TOP);
      return;
    } 
    // Board view for state 0 and for any other value except 1, 10 and 100. In states 1 and 10
    // nothing at all is drawn for that tick.
    if ((this.gameState != 1) & (this.gameState != 10) & (this.gameState != 100)) {
      g.setColor(0, 0, 0);
      g.fillRect(0, 0, this.screenWidth, this.screenHeight);
      int x;
      int y;
      // Every draw in paint sets its own clip first, because the previous clip is still in place.
      // Here y takes screenHeight - 32 and screenHeight, and the second of these rows lies below
      // the screen. On a 176-pixel width, x runs 0, 32, ..., 160, giving six copies.
      for (x = 0; x <= this.screenWidth; x += 32) {
        for (y = this.screenHeight - 32; y <= this.screenHeight; y += 32) {
          g.setClip(x, y, 32, 32);
          g.drawImage(this.stoneImage, x, y, Graphics.TOP|Graphics.LEFT);
        } 
      } 
      x = this.boardX;
      // Centres the board in the height above the 32-pixel strip: 176 by 220 gives (220 - 32 -
      // 171) / 2 = 8. When fewer than 32 pixels are left beside the board, as with 200 - 171 = 29,
      // the board is pinned at y = 2.
      y = (this.screenHeight - 32 - ((this.cellSize + 1) * 9)) / 2;
      if (this.screenHeight - ((this.cellSize + 1) * 9) < 32)
        y = 2; 
      // cy is the screen row and cx the column, and x and y advance by the pitch cellSize + 1. For
      // each cell the tile is drawn first, then the cursor frame, then at most one stone sprite
      // for the cell's state.
      for (int cy = 0; cy <= 8; cy++) {
        for (int cx = 0; cx <= 8; cx++) {
          // Tile n comes from column n of sheet row 0: 0 is off the board, 1 a hole, 2 a landing
          // hole. With 18-pixel cells, tile 2 shifts the sheet 36 pixels left.
          if (this.cells[cx][cy].tile == 0) {
            g.setClip(x, y, this.cellSize, this.cellSize);
            g.drawImage(this.tileImage, x, y, Graphics.TOP|Graphics.LEFT);
          } 
          if (this.cells[cx][cy].tile > 0) {
            g.setClip(x, y, this.cellSize, this.cellSize);
            g.drawImage(this.tileImage, x - this.cellSize * this.cells[cx][cy].tile, y, Graphics.TOP|Graphics.LEFT);
          }
          // The cursor frame is 1 pixel larger on each side, so its outer ring falls in the gaps
          // between cells, where tiles are never drawn. Its picture comes from a fixed spot in the
          // sheet, and that spot differs between the two sheet sizes.
          if ((cx == this.cursorX) & (cy == this.cursorY)) {
            g.setClip(x - 1, y - 1, this.cellSize + 2, this.cellSize + 2);
            if (this.cellSize == 18) {
              g.drawImage(this.tileImage, x - 1 - 106, y - 1 - 97, Graphics.TOP|Graphics.LEFT);
            } else {
              g.drawImage(this.tileImage, x - 1 - 76, y - 1 - 69, Graphics.TOP|Graphics.LEFT);
            } 
          }
          // Idle stone: column 5 of sheet row 0, or column 6 on the blink frames. With 18-pixel
          // cells, the sheet shifts 90 or 108 pixels left.
          if (this.cells[cx][cy].state == 1) {
            int index;
            if ((this.cells[cx][cy].frame == 20) | (this.cells[cx][cy].frame == 38) | (this.cells[cx][cy].frame == 40)) {
              index = this.cellSize * 6;
            } else {
              index = this.cellSize * 5;
            } 
            g.setClip(x, y, this.cellSize, this.cellSize);
            g.drawImage(this.tileImage, x - index, y, Graphics.TOP|Graphics.LEFT);
          } 
          // Stone under the cursor: columns 0 to 2 of sheet row 2, chosen directly by frame.
          if (this.cells[cx][cy].state == 2) {
            g.setClip(x, y, this.cellSize, this.cellSize);
            g.drawImage(this.tileImage, x - this.cells[cx][cy].frame * this.cellSize, y - this.cellSize * 2, Graphics.TOP|Graphics.LEFT);
          } 
          // State 3 frame 0 is wider (30 px or 22 px) and centred, reaching (30 - 18) / 2 = 6 px
          // past each side. Later frames follow it on the sheet; frame 3 at 18 px starts at 30 +
          // 18 * 2 = 66.
          if (this.cells[cx][cy].state == 3) {
            int index;
            int width;
            if (this.cellSize == 18) {
              if (this.cells[cx][cy].frame == 0) {
                index = 0;
                width = 30;
              } else {
                index = 30 + this.cellSize * (this.cells[cx][cy].frame - 1);
                width = this.cellSize;
              } 
            } else if (this.cells[cx][cy].frame == 0) {
              index = 0;
              width = 22;
            } else {
              index = 22 + this.cellSize * (this.cells[cx][cy].frame - 1);
              width = this.cellSize;
            } 
            g.setClip(x - (width - this.cellSize) / 2, y, width, this.cellSize);
            g.drawImage(this.tileImage, x - (width - this.cellSize) / 2 - index, y - this.cellSize * 3, Graphics.TOP|Graphics.LEFT);
          } 
          // Selected stone: a taller sprite, 24 pixels for 18-pixel cells, reaching 6 pixels above
          // its cell. The sheet is shifted up by 4 * cellSize plus that overhang, so the clip
          // shows sheet rows 72 to 95. With 13-pixel cells the sprite is 17 tall and uses rows 52
          // to 68.
          if (this.cells[cx][cy].state == 4) {
            int height;
            if (this.cellSize == 18) {
              height = 24;
            } else {
              height = 17;
            } 
            g.setClip(x, y - (height - this.cellSize), this.cellSize, height);
            g.drawImage(this.tileImage, x - this.cells[cx][cy].frame * this.cellSize, y - (height - this.cellSize) - this.cellSize * 4, Graphics.TOP|Graphics.LEFT);
          } 
          // No-jump stone: 23 by 21 at 18-pixel cells, reaching 5 pixels left of the cell and 3
          // below it. Its strip starts at sheet row 96, right after the selected strip's 72 + 24,
          // and 69 = 52 + 17 on the small sheet. Frames are spaced by the sprite width, so frame 2
          // starts at column 46.
          if (this.cells[cx][cy].state == 5) {
            int index;
            int height;
            int width;
            if (this.cellSize == 18) {
              index = 96;
              height = 21;
              width = 23;
            } else {
              index = 69;
              height = 15;
              width = 17;
            } 
            g.setClip(x - (width - this.cellSize), y, width, height);
            g.drawImage(this.tileImage, x - (width - this.cellSize) - this.cells[cx][cy].frame * width, y - index, Graphics.TOP|Graphics.LEFT);
          } 
          // Removal: the column given by frame in sheet row 1. Frames 0 to 6 are shown; the pass
          // that brings frame to 7 also empties the cell, so frame 7 is never drawn.
          if (this.cells[cx][cy].state == 6) {
            g.setClip(x, y, this.cellSize, this.cellSize);
            g.drawImage(this.tileImage, x - this.cells[cx][cy].frame * this.cellSize, y - this.cellSize, Graphics.TOP|Graphics.LEFT);
          } 
          // Departure: columns 2 and 3 of sheet row 2, for frames 0 and 1.
          if (this.cells[cx][cy].state == 7) {
            g.setClip(x, y, this.cellSize, this.cellSize);
            g.drawImage(this.tileImage, x - this.cellSize * 2 - this.cells[cx][cy].frame * this.cellSize, y - this.cellSize * 2, Graphics.TOP|Graphics.LEFT);
          } 
          // Landing: columns 4 and 5 of sheet row 2, for frames 2 and 3. The jump therefore plays
          // across one sheet row: the old square shows columns 2 and 3 while the new square is
          // still blank, then the new square shows 4 and 5.
          if ((this.cells[cx][cy].state == 8) & (this.cells[cx][cy].frame > 1)) {
            g.setClip(x, y, this.cellSize, this.cellSize);
            g.drawImage(this.tileImage, x - this.cellSize * 4 - (this.cells[cx][cy].frame - 2) * this.cellSize, y - this.cellSize * 2, Graphics.TOP|Graphics.LEFT);
          } 
          x += this.cellSize + 1;
        } 
        y += this.cellSize + 1;
        // Same expression as boardX, taking x back to the left edge for the next row.
        x = (this.screenWidth - ((this.cellSize + 1) * 9)) / 2;
      } 
      // The level bar needs at least 24 pixels of height beyond the board. Here x is reused as the
      // bar's centre line, 16 pixels above the bottom, and the bar is 26 pixels tall from x - 13.
      // y is reused as a horizontal position.
      if (this.screenHeight - ((this.cellSize + 1) * 9) >= 24) {
        x = this.screenHeight - 16;
        // Middle section: 50 pixels taken from sheet column 43, repeated while it starts at or
        // before screenWidth - 65. At width 176 it is drawn at 12 and 62, since 112 passes 111,
        // covering 12 to 111. The ends drawn next cover 3 to 45 and 111 to 172, on top of the
        // middle.
        for (y = 12; y <= this.screenWidth - 3 - 62; y += 50) {
          g.setClip(y, x - 13, 50, 26);
          g.drawImage(this.infoImage, y - 43, x - 13, Graphics.TOP|Graphics.LEFT);
        } 
        g.setClip(3, x - 13, 43, 26);
        g.drawImage(this.infoImage, 3, x - 13, Graphics.TOP|Graphics.LEFT);
        g.setClip(this.screenWidth - 3 - 62, x - 13, 62, 26);
        g.drawImage(this.infoImage, this.screenWidth - 3 - 62 - 43, x - 13, Graphics.TOP|Graphics.LEFT);
        // Current level as two digits at x 23 and 31, 4 pixels above the centre line. level is 0
        // to 99 here, so 7 shows as 07 and no number needs more than two digits.
        String digits = Integer.toString(this.level);
        while (digits.length() < 2)
          digits = "0" + digits; 
        int index = 23;
        for (int i = 0; i <= digits.length() - 1; i++) {
          drawDigit(g, digits.substring(i, i + 1), index, x - 4);
          index += 8;
        } 
        // Upcoming levels in small digits, every 19 pixels from x 47 while the start stays below
        // screenWidth - 27, wrapping after 99. At width 176 and level 5 that gives 06 to 11 at x
        // 47 to 142, since 161 is not below 149. At level 98 the row starts 99, 00, 01.
        int nextLevel = this.level + 1;
        if (nextLevel > 99)
          nextLevel -= 100; 
        int px = 47;
        while (px < this.screenWidth - 27) {
          digits = Integer.toString(nextLevel);
          while (digits.length() < 2)
            digits = "0" + digits; 
          int idx = px;
          for (int i = 0; i <= digits.length() - 1; i++) {
            drawSmallDigit(g, digits.substring(i, i + 1), idx, x - 3);
            idx += 8;
          } 
          px += 19;
          nextLevel++;
          if (nextLevel > 99)
            nextLevel -= 100; 
        } 
      } 
    } else if (this.gameState == 100) {
      // Win panel centred on the screen; the board is not drawn in this state.
      g.setClip(this.screenWidth / 2 - 62, this.screenHeight / 2 - 44, 124, 88);
      g.drawImage(this.endImage, this.screenWidth / 2 - 62, this.screenHeight / 2 - 44, Graphics.TOP|Graphics.LEFT);
      // Picks a 50 by 37 cell of animImage, five to a sheet row. animFrame -2 to 0 show (0, 0), 1
      // to 4 step along row 0, 5 starts row 1, 6 to 8 hold (50, 37), rows 2 and 3 follow, and 20
      // to 25 rest on (150, 111). For example, animFrame 13 gives (50, 74), column 1 of row 2.
      int index = 0;
      int index1 = 0;
      if (this.animFrame == -2) {
        index = 0;
        index1 = 0;
      } 
      if (this.animFrame == -1) {
        index = 0;
        index1 = 0;
      } 
      if (this.animFrame == 0) {
        index = 0;
        index1 = 0;
      } 
      if (this.animFrame == 1) {
        index = 50;
        index1 = 0;
      } 
      if (this.animFrame == 2) {
        index = 100;
        index1 = 0;
      } 
      if (this.animFrame == 3) {
        index = 150;
        index1 = 0;
      } 
      if (this.animFrame == 4) {
        index = 200;
        index1 = 0;
      }
      if (this.animFrame == 5) {
        index = 0;
        index1 = 37;
      } 
      if (this.animFrame == 6) {
        index = 50;
        index1 = 37;
      } 
      if (this.animFrame == 7) {
        index = 50;
        index1 = 37;
      } 
      if (this.animFrame == 8) {
        index = 50;
        index1 = 37;
      } 
      if (this.animFrame == 9) {
        index = 100;
        index1 = 37;
      } 
      if (this.animFrame == 10) {
        index = 150;
        index1 = 37;
      } 
      if (this.animFrame == 11) {
        index = 200;
        index1 = 37;
      } 
      if (this.animFrame == 12) {
        index = 0;
        index1 = 74;
      } 
      if (this.animFrame == 13) {
        index = 50;
        index1 = 74;
      } 
      if (this.animFrame == 14) {
        index = 100;
        index1 = 74;
      } 
      if (this.animFrame == 15) {
        index = 150;
        index1 = 74;
      }
      if (this.animFrame == 16) {
        index = 200;
        index1 = 74;
      } 
      if (this.animFrame == 17) {
        index = 0;
        index1 = 111;
      } 
      if (this.animFrame == 18) {
        index = 50;
        index1 = 111;
      } 
      if (this.animFrame == 19) {
        index = 100;
        index1 = 111;
      } 
      if (this.animFrame >= 20) {
        index = 150;
        index1 = 111;
      } 
      // The frame sits 36 pixels right of and 11 pixels below the panel's corner; index and index1
      // shift the sheet so the clip shows the chosen cell.
      g.setClip(this.screenWidth / 2 - 62 + 36, this.screenHeight / 2 - 44 + 11, 50, 37);
      g.drawImage(this.animImage, this.screenWidth / 2 - 62 + 36 - index, this.screenHeight / 2 - 44 + 11 - index1, Graphics.TOP|Graphics.LEFT);
    } 
  }
  
  /**
   * Runs after every cursor move. It promotes an idle stone under the cursor to state 2 and sends
   * any other state 2 cell back to idle. Selected stones (4), their jump marks (3) and landing
   * holes (tile 2) are not touched, so the cursor can travel from the selected stone to a landing
   * hole and fire there.
   */
  private void refreshCells() {
    // Used only for fresh blink phases of stones that lose the highlight.
    Random r = new Random();
    // Only an idle stone is promoted. A jump-mark, selected, no-jump, landing or departing cell
    // keeps its own state when the cursor reaches it.
    if (this.cells[this.cursorX][this.cursorY].state == 1) {
      this.cells[this.cursorX][this.cursorY].state = 2;
      this.cells[this.cursorX][this.cursorY].frame = -1;
      this.cells[this.cursorX][this.cursorY].loops = 0;
    } 
    for (int y = 0; y <= 8; y++) {
      for (int x = 0; x <= 8; x++) {
        // Here y is the first index and x the second, so the test spares exactly
        // cells[cursorX][cursorY]; every other state 2 cell goes back to idle.
        if ((this.cells[y][x].state == 2) & ((y != this.cursorX) | (x != this.cursorY))) {
          this.cells[y][x].state = 1;
          // Masking clears the sign bit, so % 40 + 1 gives 1..40. For example nextInt -5 gives
          // 2147483643; % 40 is 3, so frame is 4. Masking also covers Integer.MIN_VALUE, where
          // Math.abs stays negative.
          this.cells[y][x].frame = (r.nextInt() & Integer.MAX_VALUE) % 40 + 1;
        } 
      }
    } 
  }
  
  /**
   * Called once per play tick, after the animation pass. It counts occupied cells in c and sets
   * moveFound when any live stone can jump. It then acts on the result: with no move left, every
   * stone is sent to removal; an empty board replays the level; a single stone starts the win
   * sequence.
   */
  private void checkGameState() {
    this.moveFound = 0;
    // c counts every cell whose state is not 0, including stones being removed, departing or
    // landing. Right after the final jump the board holds the lander plus the removed and departed
    // cells, so c is 3. The win fires only once the other two have emptied and c falls to 1.
    int c = 0;
    for (int y = 0; y <= 8; y++) {
      for (int x = 0; x <= 8; x++) {
        if (this.cells[y][x].state != 0)
          c++; 
        // A removal in progress counts as a pending move. Without this, the no-jump sweep below
        // would run again on the next tick and reset every state 6 cell to frame -1, so the
        // removal animation could not finish and the board would never empty.
        if (this.cells[y][x].state == 6)
          this.moveFound = 1; 
        // Checks live stones only (not 0, 6 or 7), and only until the first move is found; the
        // count above continues regardless. Each of the eight tests below needs the adjacent cell
        // to hold a live stone and the cell beyond to be a free hole. Each bounds test is joined
        // with && because the terms after it index two cells away; the inner terms use &, which
        // evaluates them all, and they are reached only once the bounds hold.
        if ((this.cells[y][x].state != 0) & (this.cells[y][x].state != 6) & (this.cells[y][x].state != 7) & (this.moveFound == 0)) {
          // A landing cell may have tile 1 or 2. Both are holes; 2 only marks it as a target of
          // the current selection, and such a target is still free.
          if ((y - 2 >= 0) && ((this.cells[y - 1][x].state != 0) & (this.cells[y - 1][x].state != 6) & (this.cells[y - 1][x].state != 7) & ((this.cells[y - 2][x].tile == 1) | (this.cells[y - 2][x].tile == 2)) & (this.cells[y - 2][x].state == 0)))
            this.moveFound = 1;  
          if ((x - 2 >= 0) && ((this.cells[y][x - 1].state != 0) & (this.cells[y][x - 1].state != 6) & (this.cells[y][x - 1].state != 7) & ((this.cells[y][x - 2].tile == 1) | (this.cells[y][x - 2].tile == 2)) & (this.cells[y][x - 2].state == 0)))
            this.moveFound = 1;  
          if ((y + 2 <= 8) && ((this.cells[y + 1][x].state != 0) & (this.cells[y + 1][x].state != 6) & (this.cells[y + 1][x].state != 7) & ((this.cells[y + 2][x].tile == 1) | (this.cells[y + 2][x].tile == 2)) & (this.cells[y + 2][x].state == 0)))
            this.moveFound = 1;  
          if ((x + 2 <= 8) && ((this.cells[y][x + 1].state != 0) & (this.cells[y][x + 1].state != 6) & (this.cells[y][x + 1].state != 7) & ((this.cells[y][x + 2].tile == 1) | (this.cells[y][x + 2].tile == 2)) & (this.cells[y][x + 2].state == 0)))
            this.moveFound = 1;  
          if (((y - 2 >= 0) & (x - 2 >= 0)) && ((this.cells[y - 1][x - 1].state != 0) & (this.cells[y - 1][x - 1].state != 6) & (this.cells[y - 1][x - 1].state != 7) & ((this.cells[y - 2][x - 2].tile == 1) | (this.cells[y - 2][x - 2].tile == 2)) & (this.cells[y - 2][x - 2].state == 0)))
            this.moveFound = 1;  
          if (((y + 2 <= 8) & (x - 2 >= 0)) && ((this.cells[y + 1][x - 1].state != 0) & (this.cells[y + 1][x - 1].state != 6) & (this.cells[y + 1][x - 1].state != 7) & ((this.cells[y + 2][x - 2].tile == 1) | (this.cells[y + 2][x - 2].tile == 2)) & (this.cells[y + 2][x - 2].state == 0)))
            this.moveFound = 1;  
          if (((y + 2 <= 8) & (x + 2 <= 8)) && ((this.cells[y + 1][x + 1].state != 0) & (this.cells[y + 1][x + 1].state != 6) & (this.cells[y + 1][x + 1].state != 7) & ((this.cells[y + 2][x + 2].tile == 1) | (this.cells[y + 2][x + 2].tile == 2)) & (this.cells[y + 2][x + 2].state == 0)))
            this.moveFound = 1;  
          if (((y - 2 >= 0) & (x + 2 <= 8)) && ((this.cells[y - 1][x + 1].state != 0) & (this.cells[y - 1][x + 1].state != 6) & (this.cells[y - 1][x + 1].state != 7) & ((this.cells[y - 2][x + 2].tile == 1) | (this.cells[y - 2][x + 2].tile == 2)) & (this.cells[y - 2][x + 2].state == 0)))
            this.moveFound = 1; 
        }
      } 
    } 
    // No jump is left, so every occupied cell, the selected stone and its marks included, starts
    // removal from frame -1. The state 6 check above then keeps moveFound at 1 until they are
    // gone. All of them share frame -1, so they empty on the same tick and c drops straight to 0.
    if (this.moveFound == 0)
      for (int y = 0; y <= 8; y++) {
        for (int x = 0; x <= 8; x++) {
          if (this.cells[y][x].state != 0) {
            this.cells[y][x].state = 6;
            this.cells[y][x].frame = -1;
          } 
        } 
      }  
    // An empty board sets state 1 without touching level, so the next tick reloads the same
    // layout.
    if (c == 0)
      this.gameState = 1; 
    // Exactly one occupied cell is a win. In state 100 run no longer calls this method, so the
    // sound thread here starts once per win.
    if (c == 1) {
      this.gameState = 100;
      this.animFrame = -3;
      if (this.musicEnabled == 1)
        (new Thread(this.musicPlayer)).start(); 
    } 
  }
  
  /**
   * Selects the stone at cells[x][y] and marks each jump from it: the neighbour goes to state 3
   * and the hole beyond to tile 2. The stone becomes state 4 if any jump exists, otherwise state
   * 5, which plays once and returns to state 1. It is the only place that sets state 4, and it
   * clears the old one first, so at most one stone is selected.
   */
  private void placeStone(int x, int y) {
    // Used only for fresh blink phases of cleared marks and selections.
    Random r = new Random();
    // The previous selection is cleared before the scan. The scans below accept only tile 1, so a
    // landing hole still at 2 from the last selection would be missed, and stale state 3 and 4
    // stones would keep their highlight.
    for (int cy = 0; cy <= 8; cy++) {
      for (int cx = 0; cx <= 8; cx++) {
        if (this.cells[cx][cy].state == 3) {
          this.cells[cx][cy].state = 1;
          this.cells[cx][cy].frame = (r.nextInt() & Integer.MAX_VALUE) % 40 + 1;
        } 
        if (this.cells[cx][cy].tile == 2)
          this.cells[cx][cy].tile = 1; 
        if (this.cells[cx][cy].state == 4) {
          this.cells[cx][cy].state = 1;
          this.cells[cx][cy].frame = (r.nextInt() & Integer.MAX_VALUE) % 40 + 1;
        } 
      } 
    } 
    this.moveFound = 0;
    // run calls this only for an occupied cell, so the test holds there. For an empty cell, the
    // old selection is still cleared and no new one is made.
    if (this.cells[x][y].state != 0) {
      // Orthogonal jumps come first, then diagonals. Each direction is tested on its own, so one
      // stone can mark up to eight jumps. Each jump needs a live neighbour (not 0, 6 or 7) and a
      // free hole with tile 1 two cells away.
      if (x - 2 >= 0) {
        if ((this.cells[x - 1][y].state != 0) & (this.cells[x - 1][y].state != 6) & (this.cells[x - 1][y].state != 7) & (this.cells[x - 2][y].tile == 1) & (this.cells[x - 2][y].state == 0)) {
          this.cells[x - 1][y].state = 3;
          // frame -1 because the animation pass in run follows input in the same tick and bumps it
          // to 0 before the first paint, so each new animation is shown from frame 0.
          this.cells[x - 1][y].frame = -1;
          this.cells[x - 2][y].tile = 2;
          this.moveFound = 1;
        } 
      } 
      if (y - 2 >= 0) {
        if ((this.cells[x][y - 1].state != 0) & (this.cells[x][y - 1].state != 6) & (this.cells[x][y - 1].state != 7) & (this.cells[x][y - 2].tile == 1) & (this.cells[x][y - 2].state == 0)) {
          this.cells[x][y - 1].state = 3;
          this.cells[x][y - 1].frame = -1;
          this.cells[x][y - 2].tile = 2;
          this.moveFound = 1;
        } 
      } 
      if (x + 2 <= 8) {
        if ((this.cells[x + 1][y].state != 0) & (this.cells[x + 1][y].state != 6) & (this.cells[x + 1][y].state != 7) & (this.cells[x + 2][y].tile == 1) & (this.cells[x + 2][y].state == 0)) {
          this.cells[x + 1][y].state = 3;
          this.cells[x + 1][y].frame = -1;
          this.cells[x + 2][y].tile = 2;
          this.moveFound = 1;
        } 
      } 
      if (y + 2 <= 8) {
        if ((this.cells[x][y + 1].state != 0) & (this.cells[x][y + 1].state != 6) & (this.cells[x][y + 1].state != 7) & (this.cells[x][y + 2].tile == 1) & (this.cells[x][y + 2].state == 0)) {
          this.cells[x][y + 1].state = 3;
          this.cells[x][y + 1].frame = -1;
          this.cells[x][y + 2].tile = 2;
          this.moveFound = 1;
        } 
      } 
      // The two diagonal bounds are joined with & and the rest with &&, so no cell two steps away
      // is read before both coordinates are known to lie in 0..8.
      if (((x - 2 >= 0) & (y - 2 >= 0)) && ((this.cells[x - 1][y - 1].state != 0) & (this.cells[x - 1][y - 1].state != 6) & (this.cells[x - 1][y - 1].state != 7) & (this.cells[x - 2][y - 2].tile == 1) & (this.cells[x - 2][y - 2].state == 0))) {
        this.cells[x - 1][y - 1].state = 3;
        this.cells[x - 1][y - 1].frame = -1;
        this.cells[x - 2][y - 2].tile = 2;
        this.moveFound = 1;
      } 
      if (((x + 2 <= 8) & (y - 2 >= 0)) && ((this.cells[x + 1][y - 1].state != 0) & (this.cells[x + 1][y - 1].state != 6) & (this.cells[x + 1][y - 1].state != 7) & (this.cells[x + 2][y - 2].tile == 1) & (this.cells[x + 2][y - 2].state == 0))) {
        this.cells[x + 1][y - 1].state = 3;
        this.cells[x + 1][y - 1].frame = -1;
        this.cells[x + 2][y - 2].tile = 2;
        this.moveFound = 1;
      } 
      if (((x + 2 <= 8) & (y + 2 <= 8)) && ((this.cells[x + 1][y + 1].state != 0) & (this.cells[x + 1][y + 1].state != 6) & (this.cells[x + 1][y + 1].state != 7) & (this.cells[x + 2][y + 2].tile == 1) & (this.cells[x + 2][y + 2].state == 0))) {
        this.cells[x + 1][y + 1].state = 3;
        this.cells[x + 1][y + 1].frame = -1;
        this.cells[x + 2][y + 2].tile = 2;
        this.moveFound = 1;
      } 
      if (((x - 2 >= 0) & (y + 2 <= 8)) && ((this.cells[x - 1][y + 1].state != 0) & (this.cells[x - 1][y + 1].state != 6) & (this.cells[x - 1][y + 1].state != 7) & (this.cells[x - 2][y + 2].tile == 1) & (this.cells[x - 2][y + 2].state == 0))) {
        this.cells[x - 1][y + 1].state = 3;
        this.cells[x - 1][y + 1].frame = -1;
        this.cells[x - 2][y + 2].tile = 2;
        this.moveFound = 1;
      } 
      // For example, a stone at (4, 4) with a stone at (5, 4) and a free hole at (6, 4) becomes
      // state 4, (5, 4) becomes state 3 and (6, 4) gets tile 2. With no such pair in any
      // direction, the stone plays state 5 instead.
      if (this.moveFound == 1) {
        this.cells[x][y].state = 4;
        this.cells[x][y].frame = -1;
      } else {
        this.cells[x][y].state = 5; this.cells[x][y].frame = -1;
        this.cells[x][y].loops = 0;
      } 
    } 
  }
  
  /**
   * Carries out the jump onto (x, y), which run has checked is an empty landing hole with tile 2.
   * The landing cell turns state 8, the selected stone two cells away turns state 7, and the stone
   * between them turns state 6. Then every landing mark and jump mark is cleared.
   */
  private void fireAt(int x, int y) {
    Random r = new Random();
    this.cells[x][y].state = 8;
    this.cells[x][y].frame = -1;
    if (this.musicEnabled == 1)
      (new Thread(this.effectPlayer)).start(); 
    for (int cy = 0; cy <= 8; cy++) {
      for (int cx = 0; cx <= 8; cx++) {
        // Finds the selected stone and matches it against the eight positions two cells from (x,
        // y); the cell halfway between is the one jumped over. For example, a landing at (4, 4)
        // with the selection at (2, 4) matches x - 2 == cx and removes (3, 4).
        if (this.cells[cx][cy].state == 4)
          if ((x - 2 == cx) & (y == cy)) {
            this.cells[x - 1][y].state = 6;
            this.cells[x - 1][y].frame = -1;
            this.cells[cx][cy].state = 7;
            this.cells[cx][cy].frame = -1;
          } else if ((x + 2 == cx) & (y == cy)) {
            this.cells[x + 1][y].state = 6;
            this.cells[x + 1][y].frame = -1;
            this.cells[cx][cy].state = 7;
            this.cells[cx][cy].frame = -1;
          } else if ((x == cx) & (y - 2 == cy)) {
            this.cells[x][y - 1].state = 6;
            this.cells[x][y - 1].frame = -1;
            this.cells[cx][cy].state = 7;
            this.cells[cx][cy].frame = -1;
          } else if ((x == cx) & (y + 2 == cy)) {
            this.cells[x][y + 1].state = 6;
            this.cells[x][y + 1].frame = -1;
            this.cells[cx][cy].state = 7;
            this.cells[cx][cy].frame = -1;
          } else if ((x - 2 == cx) & (y - 2 == cy)) {
            this.cells[x - 1][y - 1].state = 6;
            this.cells[x - 1][y - 1].frame = -1;
            this.cells[cx][cy].state = 7;
            this.cells[cx][cy].frame = -1;
          } else if ((x + 2 == cx) & (y - 2 == cy)) {
            this.cells[x + 1][y - 1].state = 6;
            this.cells[x + 1][y - 1].frame = -1;
            this.cells[cx][cy].state = 7;
            this.cells[cx][cy].frame = -1;
          } else if ((x + 2 == cx) & (y + 2 == cy)) {
            this.cells[x + 1][y + 1].state = 6;
            this.cells[x + 1][y + 1].frame = -1;
            this.cells[cx][cy].state = 7;
            this.cells[cx][cy].frame = -1;
          } else if ((x - 2 == cx) & (y + 2 == cy)) {
            this.cells[x - 1][y + 1].state = 6;
            this.cells[x - 1][y + 1].frame = -1;
            this.cells[cx][cy].state = 7;
            this.cells[cx][cy].frame = -1;
          }  
        // Clears every landing mark, including the one at (x, y) that was just jumped to.
        if (this.cells[cx][cy].tile == 2)
          this.cells[cx][cy].tile = 1; 
        // The jumped stone is not reset here. If the scan reaches it before the selection, it goes
        // from 3 to 1 and is then set to 6; if the scan reaches it after, it is already 6.
        if (this.cells[cx][cy].state == 3) {
          this.cells[cx][cy].state = 1;
          this.cells[cx][cy].frame = (r.nextInt() & Integer.MAX_VALUE) % 40 + 1;
        } 
      } 
    } 
  }
  
  /**
   * Builds the board for the current level. It picks nine row strings for the level, parses them
   * into layout, then sets each cell's tile and state from layout. Every cell's tile and state is
   * rewritten, so the previous board's marks and animations are dropped.
   */
  private void loadLevel() {
    Random r = new Random();
    String layer0 = "";
    String layer1 = "";
    String layer2 = "";
    String layer3 = "";
    String layer4 = "";
    String layer5 = "";
    String layer6 = "";
    String layer7 = "";
    String layer8 = "";
    // Only one subtraction is done, so level must be 0 to 199 on entry. Outside that range no
    // branch below matches, the strings stay empty, and the first parse throws
    // StringIndexOutOfBoundsException.
    if (this.level >= 100)
      this.level -= 100; 
    // Each level fills layer0 (the top screen row) through layer8 with nine entries read left to
    // right: 0 is off the board, 1 an empty hole, 3 a hole with a stone. Level 1's layer2, "0; 0;
    // 0; 1; 3; 1; ...", gives holes at columns 3 and 5 and a stone at column 4.
    if (this.level == 1) {
      layer0 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
      layer1 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
      layer2 = "0; 0; 0; 1; 3; 1; 0; 0; 0; ";
      layer3 = "0; 0; 0; 3; 3; 1; 0; 0; 0; ";
      layer4 = "0; 0; 0; 1; 3; 1; 0; 0; 0; ";
      layer5 = "0; 0; 0; 3; 3; 1; 0; 0; 0; ";
      layer6 = "0; 0; 0; 3; 3; 1; 0; 0; 0; ";
      layer7 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
      layer8 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
    } 
    if (this.level == 2) {
      layer0 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
      layer1 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
      layer2 = "0; 0; 0; 3; 1; 1; 0; 0; 0; ";
      layer3 = "0; 0; 3; 3; 3; 3; 1; 0; 0; ";
      layer4 = "0; 0; 1; 1; 3; 1; 3; 0; 0; ";
      layer5 = "0; 0; 1; 3; 1; 3; 3; 0; 0; ";
      layer6 = "0; 0; 0; 3; 1; 3; 0; 0; 0; ";
      layer7 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
      layer8 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
    } 
    if (this.level == 3) {
      layer0 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
      layer1 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
      layer2 = "0; 0; 1; 3; 1; 3; 3; 0; 0; ";
      layer3 = "0; 0; 1; 3; 3; 3; 3; 0; 0; ";
      layer4 = "0; 0; 1; 3; 3; 3; 3; 0; 0; ";
      layer5 = "0; 0; 1; 3; 1; 3; 3; 0; 0; ";
      layer6 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
      layer7 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
      layer8 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
    } 
    if (this.level == 4) {
      layer0 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
      layer1 = "0; 0; 0; 0; 3; 0; 0; 0; 0; ";
      layer2 = "0; 0; 0; 1; 3; 1; 0; 0; 0; ";
      layer3 = "0; 0; 0; 3; 3; 1; 0; 0; 0; ";
      layer4 = "0; 0; 0; 3; 3; 3; 0; 0; 0; ";
      layer5 = "0; 0; 0; 3; 3; 1; 0; 0; 0; ";
      layer6 = "0; 0; 0; 0; 3; 0; 0; 0; 0; ";
      layer7 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
      layer8 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
    } 
    if (this.level == 5) {
      layer0 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
      layer1 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
      layer2 = "0; 1; 3; 3; 1; 3; 1; 0; 0; ";
      layer3 = "0; 3; 0; 3; 3; 0; 3; 0; 0; ";
      layer4 = "0; 3; 0; 3; 3; 0; 3; 0; 0; ";
      layer5 = "0; 1; 3; 1; 3; 3; 1; 0; 0; ";
      layer6 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
      layer7 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
      layer8 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
    } 
    if (this.level == 6) {
      layer0 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
      layer1 = "0; 0; 0; 0; 1; 0; 0; 0; 0; ";
      layer2 = "0; 0; 0; 3; 3; 3; 0; 0; 0; ";
      layer3 = "0; 0; 1; 1; 3; 1; 3; 0; 0; ";
      layer4 = "0; 0; 1; 3; 3; 3; 1; 0; 0; ";
      layer5 = "0; 0; 0; 3; 3; 1; 0; 0; 0; ";
      layer6 = "0; 0; 0; 0; 1; 0; 0; 0; 0; ";
      layer7 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
      layer8 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
    } 
    if (this.level == 7) {
      layer0 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
      layer1 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
      layer2 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
      layer3 = "0; 1; 3; 3; 1; 1; 3; 1; 0; ";
      layer4 = "0; 1; 3; 3; 3; 3; 3; 3; 0; ";
      layer5 = "0; 1; 3; 3; 1; 3; 1; 1; 0; ";
      layer6 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
      layer7 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
      layer8 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
    } 
    if (this.level == 8) {
      layer0 = "0; 0; 0; 0; 0; 0; 1; 0; 0; ";
      layer1 = "0; 0; 0; 0; 0; 3; 3; 0; 0; ";
      layer2 = "0; 0; 0; 0; 3; 3; 1; 0; 0; ";
      layer3 = "0; 0; 0; 1; 3; 3; 1; 0; 0; ";
      layer4 = "0; 0; 3; 1; 3; 3; 1; 0; 0; ";
      layer5 = "0; 0; 0; 1; 3; 3; 3; 0; 0; ";
      layer6 = "0; 0; 0; 0; 3; 1; 1; 0; 0; ";
      layer7 = "0; 0; 0; 0; 0; 3; 1; 0; 0; ";
      layer8 = "0; 0; 0; 0; 0; 0; 1; 0; 0; ";
    } 
    if (this.level == 9) {
      layer0 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
      layer1 = "0; 0; 0; 0; 3; 0; 0; 0; 0; ";
      layer2 = "0; 1; 0; 1; 3; 1; 0; 1; 0; ";
      layer3 = "0; 3; 3; 3; 3; 1; 1; 1; 0; ";
      layer4 = "0; 1; 3; 1; 3; 3; 3; 3; 0; ";
      layer5 = "0; 1; 3; 1; 3; 3; 3; 3; 0; ";
      layer6 = "0; 3; 0; 3; 3; 1; 0; 1; 0; ";
      layer7 = "0; 0; 0; 0; 3; 0; 0; 0; 0; ";
      layer8 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
    } 
    if (this.level == 10) {
      layer0 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
      layer1 = "0; 0; 1; 0; 0; 0; 3; 0; 0; ";
      layer2 = "0; 0; 1; 3; 1; 3; 3; 0; 0; ";
      layer3 = "0; 0; 0; 3; 3; 3; 0; 0; 0; ";
      layer4 = "0; 0; 0; 3; 3; 3; 0; 0; 0; ";
      layer5 = "0; 0; 3; 3; 1; 3; 1; 0; 0; ";
      layer6 = "0; 0; 1; 0; 0; 0; 3; 0; 0; ";
      layer7 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
      layer8 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
    } 
    if (this.level == 11) {
      layer0 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
      layer1 = "0; 0; 3; 1; 3; 3; 1; 0; 0; ";
      layer2 = "0; 1; 1; 3; 3; 3; 3; 3; 0; ";
      layer3 = "0; 1; 3; 3; 1; 1; 1; 3; 0; ";
      layer4 = "0; 1; 3; 0; 3; 0; 3; 1; 0; ";
      layer5 = "0; 1; 3; 3; 3; 1; 3; 3; 0; ";
      layer6 = "0; 0; 1; 3; 1; 3; 3; 0; 0; ";
      layer7 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
      layer8 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
    } 
    if (this.level == 12) {
      layer0 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
      layer1 = "0; 0; 0; 0; 3; 1; 0; 0; 0; ";
      layer2 = "0; 0; 0; 3; 1; 3; 3; 0; 0; ";
      layer3 = "0; 0; 1; 3; 3; 3; 3; 0; 0; ";
      layer4 = "0; 0; 1; 3; 1; 3; 1; 0; 0; ";
      layer5 = "0; 3; 1; 3; 1; 3; 3; 3; 0; ";
      layer6 = "3; 3; 3; 1; 1; 3; 3; 3; 3; ";
      layer7 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
      layer8 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
    } 
    if (this.level == 13) {
      layer0 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
      layer1 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
      layer2 = "1; 1; 0; 1; 1; 1; 0; 3; 1; ";
      layer3 = "3; 3; 3; 3; 1; 3; 3; 3; 3; ";
      layer4 = "3; 3; 1; 3; 3; 1; 3; 1; 1; ";
      layer5 = "1; 3; 3; 3; 3; 3; 3; 3; 1; ";
      layer6 = "1; 1; 0; 3; 1; 3; 0; 1; 3; ";
      layer7 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
      layer8 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
    } 
    if (this.level == 14) {
      layer0 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
      layer1 = "0; 0; 0; 0; 1; 0; 0; 0; 0; ";
      layer2 = "0; 0; 1; 0; 1; 0; 1; 0; 0; ";
      layer3 = "0; 0; 1; 3; 3; 3; 3; 0; 0; ";
      layer4 = "0; 0; 1; 3; 3; 3; 1; 0; 0; ";
      layer5 = "0; 0; 1; 3; 1; 3; 3; 0; 0; ";
      layer6 = "0; 0; 1; 0; 3; 0; 3; 0; 0; ";
      layer7 = "0; 0; 0; 0; 1; 0; 0; 0; 0; ";
      layer8 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
    } 
    if (this.level == 15) {
      layer0 = "0; 0; 0; 0; 3; 0; 0; 0; 0; ";
      layer1 = "0; 0; 0; 0; 3; 0; 0; 0; 0; ";
      layer2 = "0; 0; 0; 1; 1; 3; 0; 0; 0; ";
      layer3 = "0; 0; 0; 3; 1; 3; 0; 0; 0; ";
      layer4 = "1; 3; 3; 1; 3; 1; 3; 3; 1; ";
      layer5 = "0; 0; 0; 3; 3; 3; 0; 0; 0; ";
      layer6 = "0; 0; 0; 1; 3; 1; 0; 0; 0; ";
      layer7 = "0; 0; 0; 0; 1; 0; 0; 0; 0; ";
      layer8 = "0; 0; 0; 0; 1; 0; 0; 0; 0; ";
    } 
    if (this.level == 16) {
      layer0 = "0; 0; 0; 1; 0; 3; 0; 0; 0; ";
      layer1 = "0; 0; 0; 0; 3; 0; 0; 0; 0; ";
      layer2 = "0; 0; 3; 1; 3; 3; 1; 0; 0; ";
      layer3 = "0; 0; 0; 3; 3; 3; 0; 0; 0; ";
      layer4 = "0; 1; 3; 1; 3; 3; 3; 3; 0; ";
      layer5 = "0; 0; 0; 3; 3; 3; 0; 0; 0; ";
      layer6 = "0; 0; 3; 1; 3; 1; 3; 0; 0; ";
      layer7 = "0; 0; 0; 0; 3; 0; 0; 0; 0; ";
      layer8 = "0; 0; 0; 3; 0; 1; 0; 0; 0; ";
    } 
    if (this.level == 17) {
      layer0 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
      layer1 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
      layer2 = "0; 1; 3; 1; 3; 3; 3; 3; 0; ";
      layer3 = "0; 0; 0; 3; 3; 3; 0; 0; 0; ";
      layer4 = "1; 1; 1; 1; 1; 1; 1; 1; 1; ";
      layer5 = "0; 0; 0; 3; 3; 3; 0; 0; 0; ";
      layer6 = "0; 1; 3; 3; 3; 1; 3; 3; 0; ";
      layer7 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
      layer8 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
    } 
    if (this.level == 18) {
      layer0 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
      layer1 = "0; 0; 0; 1; 1; 1; 0; 0; 0; ";
      layer2 = "0; 0; 1; 1; 1; 3; 1; 0; 0; ";
      layer3 = "0; 1; 1; 1; 3; 1; 1; 1; 0; ";
      layer4 = "3; 1; 3; 3; 0; 3; 3; 1; 3; ";
      layer5 = "0; 1; 3; 0; 3; 0; 3; 1; 0; ";
      layer6 = "0; 0; 1; 1; 0; 1; 1; 0; 0; ";
      layer7 = "0; 0; 0; 1; 3; 1; 0; 0; 0; ";
      layer8 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
    } 
    if (this.level == 19) {
      layer0 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
      layer1 = "0; 0; 0; 0; 1; 0; 0; 0; 0; ";
      layer2 = "0; 0; 0; 3; 1; 3; 0; 0; 0; ";
      layer3 = "0; 0; 1; 1; 3; 3; 1; 0; 0; ";
      layer4 = "3; 3; 1; 3; 3; 1; 1; 3; 1; ";
      layer5 = "0; 0; 1; 3; 3; 3; 3; 0; 0; ";
      layer6 = "0; 0; 0; 3; 3; 1; 0; 0; 0; ";
      layer7 = "0; 0; 0; 0; 3; 0; 0; 0; 0; ";
      layer8 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
    } 
    if (this.level == 20) {
      layer0 = "0; 0; 0; 3; 1; 3; 0; 0; 0; ";
      layer1 = "0; 0; 0; 0; 3; 0; 0; 0; 0; ";
      layer2 = "0; 0; 1; 1; 1; 3; 3; 0; 0; ";
      layer3 = "0; 0; 3; 1; 3; 3; 3; 0; 0; ";
      layer4 = "1; 1; 3; 3; 3; 3; 1; 3; 1; ";
      layer5 = "0; 0; 3; 3; 3; 3; 3; 0; 0; ";
      layer6 = "0; 0; 1; 3; 3; 1; 1; 0; 0; ";
      layer7 = "0; 0; 0; 0; 3; 0; 0; 0; 0; ";
      layer8 = "0; 0; 0; 1; 3; 3; 0; 0; 0; ";
    } 
    if (this.level == 21) {
      layer0 = "0; 0; 3; 0; 0; 0; 0; 0; 0; ";
      layer1 = "0; 3; 3; 3; 0; 0; 0; 0; 0; ";
      layer2 = "1; 3; 1; 3; 3; 3; 3; 3; 1; ";
      layer3 = "1; 0; 3; 3; 3; 3; 3; 3; 3; ";
      layer4 = "1; 0; 3; 3; 3; 1; 3; 1; 3; ";
      layer5 = "3; 3; 1; 3; 0; 0; 3; 0; 3; ";
      layer6 = "0; 1; 3; 3; 0; 0; 3; 0; 1; ";
      layer7 = "0; 0; 1; 0; 0; 0; 0; 0; 0; ";
      layer8 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
    } 
    if (this.level == 22) {
      layer0 = "0; 0; 0; 0; 0; 0; 0; 3; 0; ";
      layer1 = "0; 0; 0; 0; 3; 3; 1; 0; 1; ";
      layer2 = "0; 0; 3; 3; 0; 3; 3; 3; 3; ";
      layer3 = "1; 3; 3; 3; 3; 3; 3; 3; 1; ";
      layer4 = "1; 3; 3; 1; 3; 3; 3; 3; 3; ";
      layer5 = "0; 0; 3; 3; 0; 3; 3; 3; 1; ";
      layer6 = "0; 0; 0; 0; 1; 3; 1; 0; 3; ";
      layer7 = "0; 0; 0; 0; 0; 0; 0; 1; 0; ";
      layer8 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
    } 
    if (this.level == 23) {
      layer0 = "0; 0; 0; 3; 0; 3; 0; 0; 0; ";
      layer1 = "0; 0; 0; 0; 3; 0; 0; 0; 0; ";
      layer2 = "0; 3; 3; 3; 0; 1; 1; 1; 0; ";
      layer3 = "0; 0; 3; 3; 3; 3; 3; 0; 0; ";
      layer4 = "3; 3; 1; 3; 1; 3; 3; 3; 1; ";
      layer5 = "0; 0; 3; 3; 3; 3; 3; 0; 0; ";
      layer6 = "0; 1; 3; 1; 0; 1; 1; 1; 0; ";
      layer7 = "0; 0; 0; 0; 3; 0; 0; 0; 0; ";
      layer8 = "0; 0; 0; 1; 0; 1; 0; 0; 0; ";
    } 
    if (this.level == 24) {
      layer0 = "0; 0; 0; 1; 3; 3; 0; 0; 0; ";
      layer1 = "0; 3; 0; 0; 3; 0; 0; 3; 0; ";
      layer2 = "3; 3; 1; 3; 3; 1; 3; 3; 3; ";
      layer3 = "0; 0; 0; 3; 3; 3; 0; 0; 0; ";
      layer4 = "0; 0; 1; 1; 1; 3; 3; 0; 0; ";
      layer5 = "0; 0; 0; 3; 3; 3; 0; 0; 0; ";
      layer6 = "1; 3; 3; 3; 3; 3; 3; 3; 1; ";
      layer7 = "0; 1; 0; 0; 3; 0; 0; 1; 0; ";
      layer8 = "0; 0; 0; 3; 3; 1; 0; 0; 0; ";
    } 
    if (this.level == 25) {
      layer0 = "0; 0; 0; 0; 3; 0; 0; 0; 0; ";
      layer1 = "0; 0; 0; 0; 3; 0; 0; 0; 0; ";
      layer2 = "0; 0; 3; 0; 1; 0; 3; 0; 0; ";
      layer3 = "0; 0; 3; 3; 3; 3; 1; 0; 0; ";
      layer4 = "1; 3; 3; 1; 1; 3; 3; 3; 1; ";
      layer5 = "0; 0; 3; 3; 3; 3; 3; 0; 0; ";
      layer6 = "0; 0; 1; 0; 1; 0; 1; 0; 0; ";
      layer7 = "0; 0; 0; 0; 3; 0; 0; 0; 0; ";
      layer8 = "0; 0; 0; 0; 3; 0; 0; 0; 0; ";
    } 
    if (this.level == 26) {
      layer0 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
      layer1 = "0; 0; 0; 0; 3; 0; 0; 0; 0; ";
      layer2 = "0; 0; 0; 3; 3; 3; 0; 0; 0; ";
      layer3 = "1; 3; 3; 1; 3; 3; 1; 3; 1; ";
      layer4 = "0; 0; 3; 3; 3; 3; 3; 0; 0; ";
      layer5 = "1; 3; 3; 1; 3; 1; 1; 1; 1; ";
      layer6 = "0; 0; 0; 3; 3; 3; 0; 0; 0; ";
      layer7 = "0; 0; 0; 0; 1; 0; 0; 0; 0; ";
      layer8 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
    } 
    if (this.level == 27) {
      layer0 = "0; 0; 3; 0; 0; 0; 3; 0; 0; ";
      layer1 = "1; 1; 0; 3; 1; 3; 0; 1; 1; ";
      layer2 = "0; 0; 1; 0; 3; 0; 1; 0; 0; ";
      layer3 = "0; 0; 3; 0; 1; 0; 3; 0; 0; ";
      layer4 = "1; 3; 1; 3; 3; 3; 3; 3; 3; ";
      layer5 = "0; 0; 3; 0; 3; 0; 3; 0; 0; ";
      layer6 = "0; 0; 3; 0; 3; 0; 1; 0; 0; ";
      layer7 = "1; 1; 0; 3; 3; 3; 0; 1; 1; ";
      layer8 = "0; 0; 3; 0; 0; 0; 3; 0; 0; ";
    } 
    if (this.level == 28) {
      layer0 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
      layer1 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
      layer2 = "0; 0; 3; 1; 3; 3; 3; 0; 0; ";
      layer3 = "1; 0; 0; 3; 0; 3; 0; 0; 1; ";
      layer4 = "1; 3; 3; 1; 3; 3; 3; 3; 3; ";
      layer5 = "1; 0; 0; 3; 0; 3; 0; 0; 3; ";
      layer6 = "0; 0; 3; 3; 1; 3; 1; 0; 0; ";
      layer7 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
      layer8 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
    } 
    if (this.level == 29) {
      layer0 = "0; 0; 0; 1; 3; 1; 0; 0; 0; ";
      layer1 = "0; 0; 0; 0; 3; 0; 0; 0; 0; ";
      layer2 = "0; 0; 0; 3; 3; 1; 0; 0; 0; ";
      layer3 = "1; 0; 3; 3; 3; 3; 3; 0; 1; ";
      layer4 = "0; 3; 1; 3; 3; 3; 3; 3; 0; ";
      layer5 = "0; 0; 3; 3; 3; 3; 1; 0; 3; ";
      layer6 = "0; 0; 0; 1; 3; 3; 0; 0; 0; ";
      layer7 = "0; 0; 0; 0; 3; 0; 0; 0; 0; ";
      layer8 = "0; 0; 0; 1; 1; 1; 0; 0; 0; ";
    } 
    if (this.level == 30) {
      layer0 = "0; 0; 0; 0; 3; 0; 0; 0; 0; ";
      layer1 = "0; 0; 1; 0; 1; 0; 1; 0; 0; ";
      layer2 = "0; 0; 3; 3; 3; 3; 3; 0; 0; ";
      layer3 = "0; 0; 3; 0; 3; 0; 3; 0; 0; ";
      layer4 = "0; 3; 1; 3; 3; 3; 3; 3; 0; ";
      layer5 = "0; 0; 3; 0; 1; 0; 1; 0; 0; ";
      layer6 = "0; 0; 1; 3; 3; 3; 3; 0; 0; ";
      layer7 = "0; 0; 3; 0; 3; 0; 3; 0; 0; ";
      layer8 = "0; 0; 0; 0; 1; 0; 0; 0; 0; ";
    } 
    if (this.level == 31) {
      layer0 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
      layer1 = "0; 0; 0; 1; 3; 1; 0; 0; 0; ";
      layer2 = "0; 3; 3; 3; 1; 3; 1; 1; 0; ";
      layer3 = "1; 0; 3; 3; 3; 3; 3; 0; 1; ";
      layer4 = "0; 3; 1; 3; 1; 3; 3; 3; 0; ";
      layer5 = "1; 0; 3; 3; 1; 3; 3; 0; 1; ";
      layer6 = "0; 1; 3; 1; 3; 1; 3; 3; 0; ";
      layer7 = "0; 0; 0; 1; 3; 1; 0; 0; 0; ";
      layer8 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
    } 
    if (this.level == 32) {
      layer0 = "0; 0; 1; 0; 3; 0; 1; 0; 0; ";
      layer1 = "3; 3; 0; 0; 3; 0; 0; 1; 1; ";
      layer2 = "0; 3; 3; 1; 1; 1; 3; 3; 0; ";
      layer3 = "0; 0; 1; 3; 3; 3; 1; 0; 0; ";
      layer4 = "0; 0; 3; 3; 3; 3; 3; 0; 0; ";
      layer5 = "0; 0; 3; 3; 3; 3; 3; 0; 0; ";
      layer6 = "0; 3; 3; 3; 1; 3; 3; 3; 0; ";
      layer7 = "3; 1; 0; 0; 1; 0; 0; 3; 3; ";
      layer8 = "0; 0; 1; 0; 1; 0; 1; 0; 0; ";
    } 
    if (this.level == 33) {
      layer0 = "0; 0; 1; 0; 0; 0; 1; 0; 0; ";
      layer1 = "0; 3; 0; 0; 1; 0; 0; 3; 0; ";
      layer2 = "0; 0; 1; 0; 3; 0; 3; 0; 0; ";
      layer3 = "3; 0; 3; 3; 1; 3; 1; 0; 3; ";
      layer4 = "0; 3; 3; 3; 3; 3; 3; 3; 0; ";
      layer5 = "1; 0; 1; 1; 1; 1; 1; 0; 1; ";
      layer6 = "0; 0; 3; 0; 3; 0; 3; 0; 0; ";
      layer7 = "0; 3; 0; 0; 1; 0; 0; 3; 0; ";
      layer8 = "0; 0; 1; 0; 0; 0; 1; 0; 0; ";
    } 
    if (this.level == 34) {
      layer0 = "0; 0; 1; 0; 3; 0; 1; 0; 0; ";
      layer1 = "0; 0; 0; 1; 0; 3; 0; 0; 0; ";
      layer2 = "0; 0; 3; 3; 1; 3; 1; 0; 0; ";
      layer3 = "1; 0; 3; 3; 3; 3; 3; 0; 1; ";
      layer4 = "1; 3; 3; 3; 1; 3; 3; 3; 3; ";
      layer5 = "1; 0; 3; 3; 1; 3; 3; 0; 3; ";
      layer6 = "0; 0; 1; 3; 1; 3; 1; 0; 0; ";
      layer7 = "0; 0; 0; 3; 0; 3; 0; 0; 0; ";
      layer8 = "0; 0; 1; 0; 1; 0; 1; 0; 0; ";
    } 
    if (this.level == 35) {
      layer0 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
      layer1 = "1; 1; 3; 3; 0; 1; 1; 0; 0; ";
      layer2 = "3; 3; 3; 3; 3; 3; 0; 1; 1; ";
      layer3 = "1; 3; 3; 0; 3; 1; 0; 3; 1; ";
      layer4 = "0; 0; 1; 0; 0; 0; 3; 3; 3; ";
      layer5 = "0; 0; 0; 3; 0; 1; 3; 1; 0; ";
      layer6 = "0; 0; 0; 0; 3; 3; 3; 3; 0; ";
      layer7 = "0; 0; 0; 0; 1; 3; 3; 3; 0; ";
      layer8 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
    } 
    if (this.level == 36) {
      layer0 = "1; 1; 1; 1; 0; 0; 0; 0; 0; ";
      layer1 = "1; 3; 3; 1; 0; 0; 0; 0; 3; ";
      layer2 = "0; 3; 1; 0; 0; 0; 0; 3; 3; ";
      layer3 = "3; 3; 1; 3; 0; 0; 3; 3; 1; ";
      layer4 = "1; 3; 3; 3; 1; 3; 1; 3; 1; ";
      layer5 = "3; 3; 3; 3; 0; 0; 3; 3; 3; ";
      layer6 = "0; 1; 3; 0; 0; 0; 0; 1; 3; ";
      layer7 = "1; 3; 3; 1; 0; 0; 0; 0; 3; ";
      layer8 = "3; 1; 1; 3; 0; 0; 0; 0; 0; ";
    } 
    if (this.level == 37) {
      layer0 = "0; 1; 0; 0; 0; 0; 0; 3; 0; ";
      layer1 = "0; 3; 1; 0; 0; 0; 3; 1; 0; ";
      layer2 = "0; 3; 1; 3; 1; 1; 3; 1; 0; ";
      layer3 = "0; 3; 1; 0; 3; 0; 3; 3; 0; ";
      layer4 = "1; 3; 1; 0; 3; 0; 3; 3; 1; ";
      layer5 = "1; 3; 3; 3; 3; 3; 1; 3; 3; ";
      layer6 = "0; 3; 1; 1; 0; 3; 3; 1; 0; ";
      layer7 = "0; 0; 3; 3; 3; 1; 3; 0; 0; ";
      layer8 = "0; 0; 0; 1; 3; 3; 0; 0; 0; ";
    } 
    if (this.level == 38) {
      layer0 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
      layer1 = "0; 1; 0; 1; 0; 3; 0; 0; 0; ";
      layer2 = "0; 0; 1; 0; 3; 0; 3; 1; 0; ";
      layer3 = "0; 3; 3; 3; 0; 3; 1; 3; 0; ";
      layer4 = "3; 0; 3; 0; 3; 0; 3; 3; 1; ";
      layer5 = "3; 0; 1; 0; 1; 3; 0; 0; 3; ";
      layer6 = "0; 3; 3; 3; 0; 0; 1; 3; 3; ";
      layer7 = "0; 0; 1; 0; 1; 1; 0; 0; 0; ";
      layer8 = "0; 0; 0; 3; 0; 0; 0; 0; 0; ";
    } 
    if (this.level == 39) {
      layer0 = "1; 0; 0; 0; 0; 0; 0; 0; 3; ";
      layer1 = "0; 3; 0; 0; 0; 0; 0; 3; 0; ";
      layer2 = "0; 0; 3; 0; 3; 0; 1; 0; 0; ";
      layer3 = "1; 3; 3; 3; 3; 3; 3; 3; 3; ";
      layer4 = "0; 3; 3; 3; 3; 3; 1; 3; 0; ";
      layer5 = "3; 3; 1; 3; 1; 3; 3; 3; 1; ";
      layer6 = "0; 0; 3; 0; 3; 0; 3; 0; 0; ";
      layer7 = "0; 3; 0; 0; 0; 0; 0; 3; 0; ";
      layer8 = "1; 0; 0; 0; 0; 0; 0; 0; 1; ";
    } 
    if (this.level == 40) {
      layer0 = "0; 0; 0; 1; 3; 3; 0; 0; 0; ";
      layer1 = "0; 0; 3; 0; 1; 0; 1; 0; 0; ";
      layer2 = "0; 3; 3; 0; 3; 0; 3; 3; 0; ";
      layer3 = "1; 0; 3; 0; 3; 0; 3; 0; 3; ";
      layer4 = "3; 0; 3; 3; 3; 3; 3; 0; 3; ";
      layer5 = "0; 3; 1; 0; 3; 0; 3; 3; 0; ";
      layer6 = "0; 0; 3; 0; 1; 0; 1; 0; 0; ";
      layer7 = "0; 0; 3; 0; 3; 0; 3; 0; 0; ";
      layer8 = "0; 0; 0; 1; 3; 1; 0; 0; 0; ";
    } 
    if (this.level == 41) {
      layer0 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
      layer1 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
      layer2 = "0; 3; 1; 3; 3; 3; 3; 1; 0; ";
      layer3 = "1; 0; 0; 3; 3; 3; 0; 0; 1; ";
      layer4 = "3; 3; 1; 3; 1; 3; 3; 1; 3; ";
      layer5 = "1; 0; 0; 3; 3; 3; 0; 1; 0; ";
      layer6 = "0; 3; 1; 3; 1; 3; 3; 1; 0; ";
      layer7 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
      layer8 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
    } 
    if (this.level == 42) {
      layer0 = "0; 0; 3; 0; 0; 0; 1; 0; 0; ";
      layer1 = "0; 0; 3; 0; 1; 0; 3; 0; 0; ";
      layer2 = "0; 0; 3; 3; 3; 3; 3; 0; 0; ";
      layer3 = "1; 0; 3; 3; 1; 3; 1; 0; 3; ";
      layer4 = "0; 3; 1; 3; 3; 3; 3; 3; 0; ";
      layer5 = "3; 0; 1; 3; 1; 3; 3; 0; 1; ";
      layer6 = "0; 0; 3; 3; 3; 3; 3; 0; 0; ";
      layer7 = "0; 0; 3; 0; 3; 0; 1; 0; 0; ";
      layer8 = "0; 0; 1; 0; 0; 0; 3; 0; 0; ";
    } 
    if (this.level == 43) {
      layer0 = "0; 0; 0; 1; 1; 1; 0; 0; 0; ";
      layer1 = "0; 0; 0; 0; 3; 0; 0; 0; 0; ";
      layer2 = "0; 3; 0; 3; 3; 1; 0; 3; 0; ";
      layer3 = "0; 0; 3; 3; 3; 3; 3; 0; 0; ";
      layer4 = "0; 0; 3; 1; 3; 3; 1; 0; 0; ";
      layer5 = "0; 0; 3; 3; 3; 3; 3; 0; 0; ";
      layer6 = "0; 3; 0; 3; 3; 3; 0; 1; 0; ";
      layer7 = "0; 0; 0; 0; 3; 0; 0; 0; 0; ";
      layer8 = "0; 0; 0; 1; 3; 3; 0; 0; 0; ";
    } 
    if (this.level == 44) {
      layer0 = "0; 0; 0; 0; 1; 0; 0; 0; 0; ";
      layer1 = "0; 1; 1; 0; 1; 0; 0; 1; 0; ";
      layer2 = "0; 3; 3; 3; 1; 3; 3; 3; 0; ";
      layer3 = "0; 0; 3; 1; 0; 3; 3; 0; 0; ";
      layer4 = "0; 3; 1; 0; 0; 0; 3; 3; 0; ";
      layer5 = "0; 0; 3; 3; 0; 1; 3; 0; 0; ";
      layer6 = "0; 1; 3; 3; 1; 3; 1; 1; 0; ";
      layer7 = "0; 3; 0; 0; 3; 0; 3; 1; 0; ";
      layer8 = "0; 0; 0; 0; 3; 0; 0; 0; 0; ";
    } 
    if (this.level == 45) {
      layer0 = "0; 0; 1; 0; 0; 0; 1; 0; 0; ";
      layer1 = "0; 1; 3; 0; 0; 0; 3; 3; 0; ";
      layer2 = "1; 0; 1; 3; 3; 3; 1; 0; 1; ";
      layer3 = "0; 0; 3; 3; 3; 1; 3; 0; 0; ";
      layer4 = "0; 3; 3; 3; 0; 3; 1; 1; 0; ";
      layer5 = "0; 0; 3; 1; 1; 3; 1; 0; 0; ";
      layer6 = "3; 0; 1; 3; 3; 3; 3; 0; 1; ";
      layer7 = "0; 3; 3; 0; 0; 0; 3; 1; 0; ";
      layer8 = "0; 0; 1; 0; 0; 0; 1; 0; 0; ";
    } 
    if (this.level == 46) {
      layer0 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
      layer1 = "0; 0; 3; 1; 1; 3; 3; 0; 0; ";
      layer2 = "0; 3; 1; 3; 3; 3; 1; 1; 0; ";
      layer3 = "3; 0; 3; 0; 3; 0; 3; 0; 3; ";
      layer4 = "1; 3; 3; 3; 3; 1; 3; 3; 1; ";
      layer5 = "3; 0; 3; 0; 3; 0; 3; 0; 3; ";
      layer6 = "0; 3; 1; 3; 1; 3; 3; 1; 0; ";
      layer7 = "0; 0; 1; 3; 1; 1; 1; 0; 0; ";
      layer8 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
    } 
    if (this.level == 47) {
      layer0 = "1; 3; 3; 0; 0; 0; 0; 3; 1; ";
      layer1 = "3; 3; 1; 0; 0; 0; 0; 3; 3; ";
      layer2 = "1; 3; 1; 3; 3; 1; 3; 3; 3; ";
      layer3 = "1; 3; 3; 3; 1; 3; 1; 3; 3; ";
      layer4 = "1; 1; 1; 0; 3; 3; 0; 3; 1; ";
      layer5 = "0; 0; 0; 0; 3; 1; 0; 0; 0; ";
      layer6 = "0; 0; 0; 3; 3; 3; 3; 0; 0; ";
      layer7 = "0; 0; 0; 1; 3; 3; 1; 0; 0; ";
      layer8 = "0; 0; 0; 3; 1; 1; 1; 0; 0; ";
    } 
    if (this.level == 48) {
      layer0 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
      layer1 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
      layer2 = "3; 3; 3; 0; 0; 0; 0; 3; 1; ";
      layer3 = "1; 3; 3; 3; 0; 0; 3; 3; 1; ";
      layer4 = "1; 3; 1; 1; 1; 3; 3; 3; 1; ";
      layer5 = "3; 3; 1; 3; 3; 3; 3; 3; 1; ";
      layer6 = "1; 3; 3; 3; 0; 0; 3; 3; 1; ";
      layer7 = "1; 3; 3; 0; 0; 0; 0; 1; 3; ";
      layer8 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
    } 
    if (this.level == 49) {
      layer0 = "0; 0; 0; 3; 0; 3; 0; 0; 0; ";
      layer1 = "0; 3; 3; 0; 1; 0; 3; 3; 0; ";
      layer2 = "0; 1; 1; 0; 0; 0; 3; 1; 0; ";
      layer3 = "1; 3; 0; 1; 3; 1; 0; 1; 1; ";
      layer4 = "3; 1; 0; 3; 3; 3; 0; 1; 3; ";
      layer5 = "1; 3; 0; 3; 0; 1; 0; 3; 1; ";
      layer6 = "0; 3; 1; 0; 3; 0; 3; 1; 0; ";
      layer7 = "0; 1; 0; 3; 0; 3; 0; 3; 0; ";
      layer8 = "0; 0; 0; 0; 3; 0; 0; 0; 0; ";
    } 
    if (this.level == 50) {
      layer0 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
      layer1 = "0; 3; 3; 1; 3; 1; 3; 1; 0; ";
      layer2 = "0; 3; 3; 3; 1; 3; 3; 3; 0; ";
      layer3 = "0; 1; 3; 0; 0; 0; 1; 1; 0; ";
      layer4 = "0; 3; 3; 0; 0; 0; 3; 3; 0; ";
      layer5 = "0; 3; 1; 0; 0; 0; 3; 3; 0; ";
      layer6 = "0; 1; 3; 3; 3; 3; 3; 3; 0; ";
      layer7 = "0; 1; 3; 3; 3; 1; 3; 1; 0; ";
      layer8 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
    } 
    if (this.level == 51) {
      layer0 = "0; 3; 1; 0; 0; 0; 3; 1; 0; ";
      layer1 = "1; 1; 3; 1; 0; 3; 3; 3; 1; ";
      layer2 = "3; 3; 3; 1; 0; 3; 1; 3; 3; ";
      layer3 = "1; 1; 3; 1; 0; 3; 3; 3; 1; ";
      layer4 = "0; 3; 3; 0; 0; 0; 3; 1; 0; ";
      layer5 = "0; 3; 3; 0; 0; 0; 1; 1; 0; ";
      layer6 = "0; 1; 3; 0; 0; 0; 3; 1; 0; ";
      layer7 = "0; 3; 1; 3; 3; 3; 3; 1; 0; ";
      layer8 = "0; 0; 1; 3; 3; 1; 1; 0; 0; ";
    } 
    if (this.level == 52) {
      layer0 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
      layer1 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
      layer2 = "0; 1; 3; 1; 3; 3; 1; 1; 0; ";
      layer3 = "3; 0; 3; 3; 3; 3; 3; 0; 3; ";
      layer4 = "0; 3; 1; 3; 3; 3; 1; 3; 0; ";
      layer5 = "1; 0; 3; 3; 3; 3; 3; 0; 1; ";
      layer6 = "0; 1; 3; 3; 3; 3; 3; 3; 0; ";
      layer7 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
      layer8 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
    } 
    if (this.level == 53) {
      layer0 = "0; 1; 3; 0; 0; 3; 1; 0; 0; ";
      layer1 = "0; 3; 3; 0; 0; 3; 3; 0; 0; ";
      layer2 = "0; 1; 1; 0; 0; 1; 1; 0; 0; ";
      layer3 = "1; 3; 0; 3; 1; 0; 3; 1; 0; ";
      layer4 = "3; 3; 3; 3; 3; 3; 3; 3; 0; ";
      layer5 = "1; 1; 0; 3; 1; 0; 3; 3; 0; ";
      layer6 = "0; 0; 1; 3; 0; 1; 3; 0; 0; ";
      layer7 = "0; 0; 3; 1; 0; 1; 3; 0; 0; ";
      layer8 = "0; 0; 1; 1; 0; 3; 3; 0; 0; ";
    } 
    if (this.level == 54) {
      layer0 = "0; 0; 0; 1; 3; 1; 0; 0; 0; ";
      layer1 = "0; 3; 1; 0; 3; 0; 1; 1; 0; ";
      layer2 = "0; 0; 3; 3; 1; 3; 3; 0; 0; ";
      layer3 = "0; 0; 3; 3; 3; 3; 3; 0; 0; ";
      layer4 = "0; 1; 3; 1; 3; 3; 1; 3; 0; ";
      layer5 = "0; 0; 3; 3; 3; 3; 3; 0; 0; ";
      layer6 = "0; 0; 3; 1; 3; 3; 3; 0; 0; ";
      layer7 = "0; 3; 3; 0; 3; 0; 1; 1; 0; ";
      layer8 = "0; 0; 0; 3; 3; 1; 0; 0; 0; ";
    } 
    if (this.level == 55) {
      layer0 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
      layer1 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
      layer2 = "0; 0; 3; 3; 1; 3; 1; 0; 0; ";
      layer3 = "1; 3; 0; 0; 3; 0; 0; 3; 1; ";
      layer4 = "3; 3; 1; 3; 3; 1; 3; 3; 1; ";
      layer5 = "1; 3; 0; 0; 3; 0; 0; 3; 1; ";
      layer6 = "0; 0; 1; 3; 1; 3; 3; 0; 0; ";
      layer7 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
      layer8 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
    } 
    if (this.level == 56) {
      layer0 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
      layer1 = "0; 0; 0; 0; 1; 0; 0; 0; 0; ";
      layer2 = "0; 1; 3; 3; 0; 3; 3; 1; 0; ";
      layer3 = "0; 3; 3; 3; 0; 3; 3; 3; 0; ";
      layer4 = "0; 1; 3; 3; 1; 1; 3; 1; 0; ";
      layer5 = "0; 3; 3; 3; 0; 3; 3; 3; 0; ";
      layer6 = "0; 1; 3; 3; 0; 1; 3; 3; 0; ";
      layer7 = "0; 0; 0; 0; 3; 0; 0; 0; 0; ";
      layer8 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
    } 
    if (this.level == 57) {
      layer0 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
      layer1 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
      layer2 = "0; 0; 0; 3; 3; 3; 0; 0; 0; ";
      layer3 = "0; 0; 3; 1; 0; 3; 3; 0; 0; ";
      layer4 = "0; 1; 3; 3; 3; 3; 3; 3; 0; ";
      layer5 = "0; 3; 0; 3; 3; 1; 0; 1; 0; ";
      layer6 = "0; 0; 3; 1; 0; 3; 3; 0; 0; ";
      layer7 = "0; 0; 0; 3; 3; 3; 0; 0; 0; ";
      layer8 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
    } 
    if (this.level == 58) {
      layer0 = "0; 0; 0; 3; 0; 3; 0; 0; 0; ";
      layer1 = "0; 0; 0; 0; 3; 0; 0; 0; 0; ";
      layer2 = "1; 0; 0; 3; 3; 1; 0; 0; 1; ";
      layer3 = "3; 0; 1; 3; 3; 3; 3; 0; 3; ";
      layer4 = "0; 3; 0; 3; 3; 1; 0; 3; 0; ";
      layer5 = "3; 0; 3; 3; 3; 3; 3; 0; 3; ";
      layer6 = "1; 0; 0; 3; 3; 3; 0; 0; 1; ";
      layer7 = "0; 0; 0; 0; 3; 0; 0; 0; 0; ";
      layer8 = "0; 0; 0; 1; 0; 3; 0; 0; 0; ";
    } 
    if (this.level == 59) {
      layer0 = "0; 3; 0; 0; 0; 0; 0; 1; 0; ";
      layer1 = "0; 3; 3; 0; 0; 0; 1; 3; 0; ";
      layer2 = "3; 3; 1; 0; 0; 0; 3; 3; 1; ";
      layer3 = "0; 0; 3; 3; 0; 1; 3; 0; 0; ";
      layer4 = "3; 3; 3; 3; 3; 3; 3; 3; 3; ";
      layer5 = "0; 0; 3; 1; 0; 3; 3; 0; 0; ";
      layer6 = "3; 1; 3; 0; 0; 0; 1; 3; 1; ";
      layer7 = "0; 1; 1; 0; 0; 0; 3; 3; 0; ";
      layer8 = "0; 3; 0; 0; 0; 0; 0; 3; 0; ";
    } 
    if (this.level == 60) {
      layer0 = "0; 0; 0; 0; 3; 0; 0; 0; 0; ";
      layer1 = "1; 1; 0; 3; 0; 3; 0; 3; 1; ";
      layer2 = "0; 3; 3; 1; 3; 3; 3; 1; 0; ";
      layer3 = "0; 0; 0; 3; 3; 1; 0; 0; 0; ";
      layer4 = "0; 0; 0; 1; 3; 1; 3; 0; 0; ";
      layer5 = "0; 0; 0; 3; 3; 1; 3; 0; 0; ";
      layer6 = "0; 3; 3; 1; 3; 3; 3; 3; 0; ";
      layer7 = "1; 3; 0; 3; 0; 1; 3; 1; 1; ";
      layer8 = "0; 0; 0; 0; 3; 0; 0; 0; 0; ";
    } 
    if (this.level == 61) {
      layer0 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
      layer1 = "0; 0; 0; 1; 0; 1; 0; 0; 0; ";
      layer2 = "0; 0; 3; 3; 1; 3; 3; 0; 0; ";
      layer3 = "0; 1; 3; 0; 3; 0; 3; 3; 0; ";
      layer4 = "3; 3; 3; 1; 3; 3; 1; 3; 3; ";
      layer5 = "0; 1; 3; 0; 3; 0; 3; 3; 0; ";
      layer6 = "0; 0; 3; 3; 1; 3; 1; 0; 0; ";
      layer7 = "0; 0; 0; 3; 0; 3; 0; 0; 0; ";
      layer8 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
    } 
    if (this.level == 62) {
      layer0 = "0; 0; 3; 3; 1; 3; 1; 0; 0; ";
      layer1 = "0; 1; 0; 0; 3; 0; 0; 1; 0; ";
      layer2 = "0; 0; 1; 3; 1; 3; 3; 0; 0; ";
      layer3 = "0; 0; 3; 0; 3; 0; 3; 0; 0; ";
      layer4 = "3; 3; 3; 3; 1; 3; 3; 3; 1; ";
      layer5 = "0; 0; 3; 0; 3; 0; 3; 0; 0; ";
      layer6 = "0; 0; 1; 3; 1; 3; 1; 0; 0; ";
      layer7 = "0; 1; 0; 0; 3; 0; 0; 1; 0; ";
      layer8 = "0; 0; 1; 3; 1; 3; 3; 0; 0; ";
    } 
    if (this.level == 63) {
      layer0 = "0; 0; 0; 0; 1; 0; 0; 0; 0; ";
      layer1 = "0; 3; 0; 0; 3; 1; 0; 1; 0; ";
      layer2 = "1; 0; 3; 3; 1; 3; 3; 0; 1; ";
      layer3 = "3; 0; 1; 3; 3; 3; 1; 0; 1; ";
      layer4 = "0; 3; 3; 3; 1; 3; 3; 3; 0; ";
      layer5 = "1; 0; 1; 3; 3; 3; 1; 0; 3; ";
      layer6 = "1; 0; 3; 3; 3; 3; 3; 0; 1; ";
      layer7 = "0; 3; 0; 3; 3; 0; 0; 1; 0; ";
      layer8 = "0; 0; 0; 0; 1; 0; 0; 0; 0; ";
    } 
    if (this.level == 64) {
      layer0 = "0; 0; 3; 0; 1; 0; 3; 0; 0; ";
      layer1 = "0; 1; 0; 3; 3; 3; 0; 1; 0; ";
      layer2 = "0; 1; 1; 3; 1; 1; 3; 3; 0; ";
      layer3 = "1; 0; 3; 1; 3; 1; 3; 0; 1; ";
      layer4 = "1; 3; 3; 1; 1; 1; 3; 3; 1; ";
      layer5 = "3; 0; 3; 1; 3; 1; 3; 0; 1; ";
      layer6 = "0; 1; 1; 1; 3; 3; 3; 3; 0; ";
      layer7 = "0; 1; 0; 3; 3; 3; 0; 3; 0; ";
      layer8 = "0; 0; 1; 0; 1; 0; 1; 0; 0; ";
    } 
    if (this.level == 65) {
      layer0 = "0; 0; 0; 0; 0; 0; 3; 1; 1; ";
      layer1 = "0; 0; 1; 1; 1; 3; 3; 3; 3; ";
      layer2 = "1; 1; 3; 0; 1; 0; 3; 3; 3; ";
      layer3 = "0; 3; 1; 3; 1; 3; 1; 3; 0; ";
      layer4 = "1; 1; 1; 3; 1; 1; 1; 1; 3; ";
      layer5 = "0; 3; 1; 3; 3; 3; 3; 3; 0; ";
      layer6 = "1; 1; 3; 0; 1; 0; 1; 3; 1; ";
      layer7 = "3; 3; 3; 3; 1; 1; 1; 0; 0; ";
      layer8 = "3; 3; 3; 0; 0; 0; 0; 0; 0; ";
    } 
    if (this.level == 66) {
      layer0 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
      layer1 = "0; 3; 0; 0; 1; 0; 0; 1; 0; ";
      layer2 = "3; 3; 3; 1; 3; 3; 1; 3; 3; ";
      layer3 = "0; 0; 3; 1; 3; 3; 3; 0; 0; ";
      layer4 = "0; 3; 0; 3; 1; 3; 0; 1; 0; ";
      layer5 = "0; 0; 1; 3; 3; 3; 3; 0; 0; ";
      layer6 = "1; 1; 3; 3; 3; 1; 3; 1; 3; ";
      layer7 = "0; 1; 0; 0; 3; 0; 0; 3; 0; ";
      layer8 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
    } 
    if (this.level == 67) {
      layer0 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
      layer1 = "0; 3; 0; 0; 0; 0; 1; 3; 0; ";
      layer2 = "3; 3; 3; 1; 3; 3; 3; 3; 1; ";
      layer3 = "3; 1; 0; 3; 1; 3; 3; 0; 3; ";
      layer4 = "3; 1; 3; 0; 3; 0; 0; 0; 3; ";
      layer5 = "1; 3; 0; 3; 3; 3; 1; 0; 3; ";
      layer6 = "1; 1; 3; 3; 3; 3; 3; 3; 1; ";
      layer7 = "0; 1; 0; 0; 0; 0; 1; 3; 0; ";
      layer8 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
    } 
    if (this.level == 68) {
      layer0 = "1; 0; 0; 0; 1; 0; 0; 0; 1; ";
      layer1 = "3; 1; 0; 1; 0; 1; 0; 1; 3; ";
      layer2 = "1; 3; 1; 1; 1; 1; 1; 3; 3; ";
      layer3 = "3; 0; 3; 0; 3; 0; 3; 0; 1; ";
      layer4 = "3; 3; 1; 3; 3; 3; 1; 1; 1; ";
      layer5 = "1; 0; 3; 0; 3; 0; 3; 0; 1; ";
      layer6 = "3; 3; 1; 3; 3; 3; 3; 3; 1; ";
      layer7 = "3; 3; 0; 3; 0; 3; 0; 1; 3; ";
      layer8 = "3; 0; 0; 0; 1; 0; 0; 0; 1; ";
    } 
    if (this.level == 69) {
      layer0 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
      layer1 = "0; 3; 0; 0; 3; 0; 0; 3; 0; ";
      layer2 = "3; 0; 3; 3; 3; 1; 3; 0; 1; ";
      layer3 = "3; 1; 1; 1; 3; 1; 3; 3; 3; ";
      layer4 = "1; 1; 3; 3; 3; 3; 3; 3; 1; ";
      layer5 = "3; 3; 1; 3; 3; 1; 1; 1; 1; ";
      layer6 = "1; 0; 3; 3; 1; 3; 3; 0; 1; ";
      layer7 = "0; 3; 0; 0; 3; 0; 0; 3; 0; ";
      layer8 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
    } 
    if (this.level == 70) {
      layer0 = "0; 0; 0; 0; 0; 0; 0; 1; 3; ";
      layer1 = "0; 3; 3; 1; 0; 0; 0; 3; 1; ";
      layer2 = "0; 3; 3; 0; 3; 0; 1; 0; 3; ";
      layer3 = "1; 1; 3; 3; 1; 3; 1; 1; 1; ";
      layer4 = "3; 0; 1; 1; 3; 0; 3; 0; 3; ";
      layer5 = "3; 3; 3; 1; 3; 3; 1; 3; 3; ";
      layer6 = "0; 3; 3; 0; 3; 0; 1; 0; 1; ";
      layer7 = "0; 3; 1; 3; 0; 0; 0; 3; 3; ";
      layer8 = "0; 0; 0; 0; 0; 0; 0; 1; 3; ";
    } 
    if (this.level == 71) {
      layer0 = "0; 1; 0; 0; 0; 0; 0; 3; 0; ";
      layer1 = "3; 3; 3; 0; 0; 0; 1; 3; 1; ";
      layer2 = "3; 3; 3; 3; 1; 3; 3; 3; 3; ";
      layer3 = "0; 3; 0; 0; 1; 0; 0; 1; 0; ";
      layer4 = "0; 0; 1; 0; 1; 0; 0; 3; 0; ";
      layer5 = "0; 0; 1; 3; 3; 1; 0; 3; 0; ";
      layer6 = "0; 1; 1; 3; 3; 3; 1; 3; 0; ";
      layer7 = "1; 3; 3; 0; 1; 0; 3; 3; 1; ";
      layer8 = "3; 3; 1; 0; 0; 0; 3; 3; 1; ";
    } 
    if (this.level == 72) {
      layer0 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
      layer1 = "3; 0; 0; 0; 1; 3; 0; 0; 1; ";
      layer2 = "1; 3; 0; 1; 0; 0; 3; 3; 1; ";
      layer3 = "1; 3; 1; 3; 3; 3; 0; 3; 3; ";
      layer4 = "1; 3; 1; 3; 3; 3; 0; 1; 3; ";
      layer5 = "3; 3; 0; 3; 0; 0; 3; 3; 1; ";
      layer6 = "3; 0; 0; 0; 3; 3; 0; 0; 1; ";
      layer7 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
      layer8 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
    } 
    if (this.level == 73) {
      layer0 = "0; 0; 1; 0; 0; 0; 3; 0; 0; ";
      layer1 = "0; 3; 1; 0; 0; 0; 3; 3; 0; ";
      layer2 = "0; 0; 3; 0; 3; 0; 3; 0; 0; ";
      layer3 = "1; 0; 3; 1; 3; 3; 1; 0; 3; ";
      layer4 = "3; 3; 3; 3; 3; 3; 1; 3; 3; ";
      layer5 = "1; 0; 3; 3; 1; 3; 3; 0; 1; ";
      layer6 = "0; 0; 1; 0; 3; 0; 1; 0; 0; ";
      layer7 = "0; 3; 3; 0; 0; 0; 3; 3; 0; ";
      layer8 = "0; 0; 3; 0; 0; 0; 3; 0; 0; ";
    } 
    if (this.level == 74) {
      layer0 = "0; 1; 0; 0; 3; 0; 0; 3; 0; ";
      layer1 = "0; 0; 1; 3; 1; 3; 3; 0; 0; ";
      layer2 = "0; 0; 3; 3; 1; 1; 1; 0; 0; ";
      layer3 = "0; 0; 3; 3; 0; 3; 3; 0; 0; ";
      layer4 = "0; 0; 1; 0; 0; 0; 3; 0; 0; ";
      layer5 = "0; 0; 3; 3; 0; 1; 1; 0; 0; ";
      layer6 = "0; 0; 1; 3; 3; 3; 3; 0; 0; ";
      layer7 = "0; 0; 3; 3; 3; 3; 1; 0; 0; ";
      layer8 = "0; 3; 0; 0; 1; 0; 0; 3; 0; ";
    } 
    if (this.level == 75) {
      layer0 = "0; 0; 0; 0; 1; 0; 0; 0; 0; ";
      layer1 = "0; 0; 0; 3; 1; 3; 0; 0; 0; ";
      layer2 = "0; 0; 1; 1; 3; 3; 3; 0; 0; ";
      layer3 = "1; 3; 0; 3; 1; 1; 0; 3; 1; ";
      layer4 = "0; 3; 3; 1; 3; 3; 1; 3; 0; ";
      layer5 = "1; 1; 0; 1; 1; 3; 0; 1; 1; ";
      layer6 = "0; 0; 3; 3; 3; 3; 3; 0; 0; ";
      layer7 = "0; 0; 0; 3; 3; 1; 0; 0; 0; ";
      layer8 = "0; 0; 0; 0; 3; 0; 0; 0; 0; ";
    } 
    if (this.level == 76) {
      layer0 = "0; 0; 0; 0; 1; 0; 0; 1; 3; ";
      layer1 = "0; 0; 0; 0; 3; 0; 0; 3; 3; ";
      layer2 = "0; 3; 1; 3; 3; 1; 3; 3; 1; ";
      layer3 = "3; 0; 3; 3; 1; 3; 3; 0; 3; ";
      layer4 = "1; 3; 1; 1; 3; 3; 3; 1; 0; ";
      layer5 = "1; 0; 3; 3; 3; 3; 3; 0; 1; ";
      layer6 = "0; 3; 1; 3; 3; 1; 1; 3; 1; ";
      layer7 = "0; 0; 0; 0; 1; 0; 0; 3; 3; ";
      layer8 = "0; 0; 0; 0; 1; 0; 0; 1; 1; ";
    } 
    if (this.level == 77) {
      layer0 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
      layer1 = "1; 1; 3; 3; 1; 1; 1; 1; 1; ";
      layer2 = "1; 3; 1; 0; 1; 3; 3; 3; 3; ";
      layer3 = "0; 0; 1; 3; 3; 0; 3; 0; 1; ";
      layer4 = "0; 1; 0; 3; 0; 3; 3; 3; 0; ";
      layer5 = "0; 1; 0; 3; 3; 3; 0; 3; 1; ";
      layer6 = "0; 0; 1; 3; 3; 1; 1; 0; 1; ";
      layer7 = "3; 3; 3; 0; 3; 0; 3; 3; 1; ";
      layer8 = "3; 1; 3; 3; 1; 0; 0; 3; 1; ";
    } 
    if (this.level == 78) {
      layer0 = "0; 0; 0; 1; 0; 1; 0; 0; 0; ";
      layer1 = "0; 0; 0; 0; 3; 0; 0; 0; 0; ";
      layer2 = "0; 0; 1; 3; 1; 3; 3; 0; 0; ";
      layer3 = "0; 1; 3; 3; 3; 3; 3; 3; 0; ";
      layer4 = "1; 3; 3; 3; 1; 3; 1; 3; 3; ";
      layer5 = "0; 3; 3; 3; 3; 3; 3; 3; 0; ";
      layer6 = "0; 0; 3; 3; 3; 3; 1; 0; 0; ";
      layer7 = "0; 0; 0; 0; 3; 0; 0; 0; 0; ";
      layer8 = "0; 0; 0; 1; 0; 1; 0; 0; 0; ";
    } 
    if (this.level == 79) {
      layer0 = "0; 0; 0; 1; 1; 1; 0; 3; 3; ";
      layer1 = "0; 0; 0; 0; 3; 0; 0; 3; 3; ";
      layer2 = "0; 0; 3; 3; 1; 3; 3; 3; 1; ";
      layer3 = "1; 3; 3; 3; 3; 3; 1; 1; 1; ";
      layer4 = "1; 3; 1; 3; 3; 0; 3; 0; 0; ";
      layer5 = "1; 3; 3; 3; 3; 3; 3; 1; 1; ";
      layer6 = "0; 0; 1; 1; 1; 3; 3; 0; 0; ";
      layer7 = "0; 0; 0; 0; 3; 0; 0; 3; 1; ";
      layer8 = "0; 0; 0; 1; 1; 1; 0; 1; 3; ";
    } 
    if (this.level == 80) {
      layer0 = "1; 1; 0; 1; 1; 1; 1; 1; 0; ";
      layer1 = "3; 1; 3; 3; 3; 0; 3; 3; 1; ";
      layer2 = "1; 1; 0; 3; 1; 3; 1; 3; 1; ";
      layer3 = "0; 0; 0; 3; 3; 0; 0; 0; 3; ";
      layer4 = "1; 3; 0; 0; 3; 0; 3; 1; 3; ";
      layer5 = "1; 3; 3; 3; 3; 3; 3; 3; 0; ";
      layer6 = "1; 1; 0; 1; 1; 0; 1; 3; 0; ";
      layer7 = "0; 3; 0; 3; 3; 0; 0; 1; 0; ";
      layer8 = "0; 1; 3; 1; 3; 3; 1; 1; 1; ";
    } 
    if (this.level == 81) {
      layer0 = "0; 0; 0; 1; 1; 0; 0; 0; 3; ";
      layer1 = "0; 0; 3; 3; 0; 3; 0; 3; 1; ";
      layer2 = "3; 3; 1; 3; 1; 3; 1; 3; 1; ";
      layer3 = "1; 3; 0; 0; 3; 3; 1; 0; 0; ";
      layer4 = "1; 1; 1; 3; 1; 3; 1; 3; 0; ";
      layer5 = "1; 3; 0; 0; 1; 3; 1; 0; 0; ";
      layer6 = "3; 3; 3; 3; 3; 1; 1; 3; 1; ";
      layer7 = "0; 0; 3; 3; 0; 3; 0; 3; 3; ";
      layer8 = "0; 0; 0; 1; 3; 0; 0; 0; 1; ";
    } 
    if (this.level == 82) {
      layer0 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
      layer1 = "0; 0; 1; 0; 1; 0; 3; 0; 0; ";
      layer2 = "0; 1; 0; 3; 0; 3; 0; 1; 0; ";
      layer3 = "0; 3; 0; 3; 3; 1; 0; 3; 0; ";
      layer4 = "0; 1; 3; 3; 0; 3; 1; 3; 0; ";
      layer5 = "0; 3; 0; 3; 0; 3; 0; 1; 0; ";
      layer6 = "0; 3; 3; 3; 1; 3; 3; 3; 0; ";
      layer7 = "0; 1; 0; 3; 0; 3; 0; 1; 0; ";
      layer8 = "0; 0; 3; 0; 3; 0; 1; 0; 0; ";
    } 
    if (this.level == 83) {
      layer0 = "0; 0; 3; 1; 0; 0; 1; 0; 0; ";
      layer1 = "0; 3; 0; 1; 1; 3; 0; 3; 0; ";
      layer2 = "0; 3; 3; 0; 3; 0; 3; 1; 0; ";
      layer3 = "0; 1; 0; 3; 3; 3; 0; 1; 0; ";
      layer4 = "1; 1; 3; 3; 3; 3; 3; 3; 1; ";
      layer5 = "3; 3; 1; 0; 0; 0; 3; 3; 1; ";
      layer6 = "1; 0; 1; 0; 3; 0; 1; 0; 1; ";
      layer7 = "3; 1; 3; 3; 3; 3; 1; 3; 3; ";
      layer8 = "0; 1; 3; 1; 0; 1; 1; 1; 0; ";
    } 
    if (this.level == 84) {
      layer0 = "0; 0; 0; 0; 0; 0; 1; 1; 0; ";
      layer1 = "0; 0; 0; 0; 0; 0; 3; 3; 1; ";
      layer2 = "0; 0; 0; 0; 0; 1; 3; 3; 1; ";
      layer3 = "0; 3; 3; 0; 0; 3; 3; 1; 1; ";
      layer4 = "3; 1; 3; 3; 3; 3; 0; 3; 1; ";
      layer5 = "3; 3; 3; 0; 3; 3; 0; 3; 3; ";
      layer6 = "0; 3; 3; 0; 0; 1; 3; 1; 3; ";
      layer7 = "0; 0; 0; 0; 0; 3; 3; 3; 3; ";
      layer8 = "0; 0; 0; 0; 0; 0; 1; 3; 0; ";
    } 
    if (this.level == 85) {
      layer0 = "0; 1; 1; 0; 0; 0; 3; 1; 0; ";
      layer1 = "0; 1; 3; 3; 3; 3; 3; 1; 0; ";
      layer2 = "0; 3; 0; 0; 3; 0; 0; 1; 0; ";
      layer3 = "1; 1; 0; 1; 1; 1; 0; 3; 1; ";
      layer4 = "3; 3; 3; 3; 3; 3; 3; 3; 3; ";
      layer5 = "1; 1; 0; 3; 1; 3; 0; 1; 3; ";
      layer6 = "0; 3; 0; 1; 3; 1; 0; 1; 0; ";
      layer7 = "0; 1; 3; 3; 3; 3; 1; 1; 0; ";
      layer8 = "0; 1; 1; 0; 0; 0; 3; 1; 0; ";
    } 
    if (this.level == 86) {
      layer0 = "0; 0; 1; 0; 0; 3; 0; 0; 0; ";
      layer1 = "1; 0; 0; 3; 3; 1; 0; 0; 0; ";
      layer2 = "1; 3; 0; 3; 3; 1; 3; 0; 0; ";
      layer3 = "0; 3; 3; 1; 1; 0; 3; 3; 0; ";
      layer4 = "1; 0; 0; 3; 0; 3; 0; 1; 1; ";
      layer5 = "0; 1; 3; 3; 3; 0; 3; 3; 0; ";
      layer6 = "1; 1; 0; 3; 3; 3; 3; 0; 0; ";
      layer7 = "3; 0; 0; 3; 3; 1; 0; 0; 0; ";
      layer8 = "0; 0; 1; 0; 0; 3; 0; 0; 0; ";
    } 
    if (this.level == 87) {
      layer0 = "0; 0; 0; 0; 1; 0; 0; 0; 0; ";
      layer1 = "0; 0; 0; 0; 3; 0; 0; 3; 1; ";
      layer2 = "0; 0; 3; 3; 3; 1; 3; 0; 1; ";
      layer3 = "0; 1; 3; 3; 3; 3; 0; 3; 1; ";
      layer4 = "3; 3; 3; 3; 0; 3; 1; 0; 3; ";
      layer5 = "0; 3; 3; 3; 3; 3; 0; 3; 3; ";
      layer6 = "0; 0; 1; 3; 3; 3; 3; 0; 3; ";
      layer7 = "0; 0; 0; 0; 3; 0; 0; 1; 1; ";
      layer8 = "0; 0; 0; 0; 1; 0; 0; 0; 0; ";
    } 
    if (this.level == 88) {
      layer0 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
      layer1 = "0; 0; 0; 0; 0; 0; 0; 0; 0; ";
      layer2 = "1; 0; 0; 0; 0; 1; 0; 0; 3; ";
      layer3 = "1; 0; 0; 0; 0; 3; 0; 0; 3; ";
      layer4 = "3; 0; 1; 0; 3; 3; 0; 0; 3; ";
      layer5 = "3; 3; 3; 0; 1; 3; 3; 0; 1; ";
      layer6 = "1; 3; 1; 3; 3; 3; 1; 0; 1; ";
      layer7 = "3; 3; 3; 3; 3; 3; 1; 3; 3; ";
      layer8 = "1; 3; 1; 3; 3; 1; 3; 1; 1; ";
    } 
    if (this.level == 89) {
      layer0 = "0; 0; 3; 1; 3; 1; 3; 3; 3; ";
      layer1 = "0; 0; 1; 1; 1; 3; 3; 3; 3; ";
      layer2 = "0; 1; 0; 0; 0; 0; 0; 0; 3; ";
      layer3 = "1; 0; 1; 3; 1; 0; 0; 0; 3; ";
      layer4 = "3; 0; 3; 0; 0; 3; 3; 3; 1; ";
      layer5 = "1; 1; 3; 0; 0; 3; 3; 1; 3; ";
      layer6 = "3; 3; 1; 3; 3; 1; 0; 0; 3; ";
      layer7 = "0; 0; 1; 3; 1; 3; 0; 0; 3; ";
      layer8 = "0; 0; 1; 0; 0; 3; 1; 1; 1; ";
    } 
    if (this.level == 90) {
      layer0 = "3; 1; 0; 0; 1; 0; 0; 1; 1; ";
      layer1 = "0; 3; 0; 3; 0; 3; 0; 3; 0; ";
      layer2 = "0; 3; 3; 1; 0; 3; 3; 1; 0; ";
      layer3 = "0; 0; 3; 3; 0; 3; 3; 0; 0; ";
      layer4 = "0; 0; 1; 0; 3; 0; 3; 0; 0; ";
      layer5 = "0; 0; 3; 3; 3; 3; 1; 0; 0; ";
      layer6 = "0; 3; 1; 3; 3; 1; 3; 1; 0; ";
      layer7 = "0; 3; 0; 3; 0; 3; 0; 3; 0; ";
      layer8 = "1; 1; 0; 0; 3; 0; 0; 1; 3; ";
    } 
    if (this.level == 91) {
      layer0 = "1; 3; 3; 3; 3; 3; 1; 3; 3; ";
      layer1 = "3; 3; 1; 3; 3; 3; 3; 3; 1; ";
      layer2 = "0; 0; 1; 3; 1; 1; 1; 0; 0; ";
      layer3 = "0; 0; 0; 1; 3; 3; 0; 0; 0; ";
      layer4 = "0; 0; 0; 0; 1; 0; 0; 0; 0; ";
      layer5 = "0; 0; 0; 0; 3; 0; 0; 0; 0; ";
      layer6 = "0; 0; 3; 3; 1; 3; 1; 0; 0; ";
      layer7 = "0; 0; 3; 3; 3; 3; 3; 0; 0; ";
      layer8 = "0; 3; 1; 3; 1; 3; 3; 1; 0; ";
    } 
    if (this.level == 92) {
      layer0 = "0; 0; 0; 0; 0; 0; 0; 1; 3; ";
      layer1 = "0; 0; 0; 1; 3; 3; 1; 3; 0; ";
      layer2 = "0; 3; 3; 0; 3; 0; 1; 3; 0; ";
      layer3 = "0; 3; 3; 3; 3; 3; 3; 0; 0; ";
      layer4 = "0; 3; 3; 3; 0; 3; 0; 1; 0; ";
      layer5 = "0; 1; 3; 3; 3; 3; 1; 0; 0; ";
      layer6 = "0; 1; 3; 0; 3; 0; 3; 1; 0; ";
      layer7 = "0; 0; 0; 3; 3; 1; 3; 3; 0; ";
      layer8 = "0; 0; 0; 0; 0; 0; 0; 1; 3; ";
    } 
    if (this.level == 93) {
      layer0 = "0; 0; 0; 0; 0; 0; 3; 0; 0; ";
      layer1 = "0; 0; 0; 0; 0; 0; 1; 0; 0; ";
      layer2 = "3; 0; 1; 3; 1; 3; 3; 0; 3; ";
      layer3 = "3; 0; 3; 3; 0; 3; 3; 0; 1; ";
      layer4 = "1; 3; 3; 0; 0; 0; 3; 3; 3; ";
      layer5 = "3; 0; 3; 3; 0; 3; 3; 0; 3; ";
      layer6 = "1; 0; 1; 3; 1; 3; 1; 0; 1; ";
      layer7 = "0; 0; 3; 0; 0; 0; 0; 0; 0; ";
      layer8 = "0; 0; 3; 0; 0; 0; 0; 0; 0; ";
    } 
    if (this.level == 94) {
      layer0 = "0; 1; 3; 0; 0; 0; 3; 1; 0; ";
      layer1 = "0; 0; 0; 3; 0; 1; 0; 0; 0; ";
      layer2 = "0; 0; 3; 3; 3; 3; 3; 0; 0; ";
      layer3 = "0; 3; 1; 3; 0; 3; 3; 3; 0; ";
      layer4 = "3; 0; 0; 3; 1; 3; 0; 0; 1; ";
      layer5 = "0; 3; 1; 3; 0; 3; 3; 3; 0; ";
      layer6 = "0; 0; 3; 1; 3; 3; 3; 0; 0; ";
      layer7 = "0; 0; 0; 3; 0; 1; 0; 0; 0; ";
      layer8 = "0; 1; 3; 0; 0; 0; 3; 1; 0; ";
    } 
    if (this.level == 95) {
      layer0 = "0; 1; 0; 0; 0; 0; 0; 1; 0; ";
      layer1 = "0; 1; 0; 0; 3; 0; 0; 3; 0; ";
      layer2 = "0; 3; 1; 3; 0; 1; 1; 3; 0; ";
      layer3 = "3; 3; 3; 0; 1; 0; 3; 1; 3; ";
      layer4 = "0; 1; 0; 3; 3; 1; 0; 3; 0; ";
      layer5 = "3; 3; 3; 0; 1; 0; 1; 3; 3; ";
      layer6 = "0; 3; 3; 3; 0; 3; 3; 3; 0; ";
      layer7 = "0; 1; 0; 0; 1; 0; 0; 3; 0; ";
      layer8 = "0; 3; 0; 0; 0; 0; 0; 1; 0; ";
    } 
    if (this.level == 96) {
      layer0 = "1; 3; 1; 3; 3; 0; 1; 1; 1; ";
      layer1 = "3; 3; 3; 3; 1; 0; 3; 1; 1; ";
      layer2 = "3; 1; 0; 3; 0; 0; 3; 0; 0; ";
      layer3 = "1; 3; 0; 3; 1; 0; 1; 1; 3; ";
      layer4 = "3; 1; 0; 3; 1; 0; 1; 3; 1; ";
      layer5 = "3; 0; 0; 0; 0; 0; 1; 1; 1; ";
      layer6 = "1; 3; 1; 3; 1; 1; 3; 3; 1; ";
      layer7 = "3; 3; 1; 0; 1; 1; 3; 3; 1; ";
      layer8 = "1; 3; 1; 0; 1; 3; 1; 3; 3; ";
    } 
    if (this.level == 97) {
      layer0 = "1; 0; 0; 0; 3; 0; 0; 0; 0; ";
      layer1 = "1; 3; 0; 0; 3; 0; 0; 0; 0; ";
      layer2 = "0; 3; 3; 0; 1; 3; 1; 0; 0; ";
      layer3 = "0; 0; 3; 3; 3; 3; 3; 3; 1; ";
      layer4 = "0; 3; 3; 1; 0; 3; 3; 3; 3; ";
      layer5 = "0; 0; 3; 3; 3; 3; 3; 3; 1; ";
      layer6 = "0; 3; 3; 0; 3; 3; 1; 0; 0; ";
      layer7 = "1; 1; 0; 0; 3; 0; 0; 0; 0; ";
      layer8 = "3; 0; 0; 0; 1; 0; 0; 0; 0; ";
    } 
    if (this.level == 98) {
      layer0 = "0; 0; 0; 3; 3; 3; 0; 0; 0; ";
      layer1 = "0; 1; 0; 0; 3; 0; 0; 3; 0; ";
      layer2 = "0; 0; 1; 1; 3; 1; 3; 0; 0; ";
      layer3 = "0; 1; 3; 1; 0; 1; 3; 3; 0; ";
      layer4 = "1; 0; 3; 0; 0; 0; 3; 0; 3; ";
      layer5 = "0; 1; 1; 1; 0; 1; 3; 3; 0; ";
      layer6 = "0; 0; 1; 3; 3; 3; 1; 0; 0; ";
      layer7 = "0; 1; 0; 0; 1; 0; 0; 1; 0; ";
      layer8 = "0; 0; 0; 3; 3; 1; 0; 0; 0; ";
    } 
    if (this.level == 99) {
      layer0 = "3; 0; 0; 1; 1; 1; 0; 0; 1; ";
      layer1 = "1; 3; 0; 0; 3; 0; 0; 3; 1; ";
      layer2 = "0; 0; 3; 3; 1; 3; 3; 0; 0; ";
      layer3 = "1; 0; 3; 3; 3; 1; 3; 0; 1; ";
      layer4 = "3; 3; 3; 3; 3; 3; 1; 3; 3; ";
      layer5 = "3; 0; 1; 1; 1; 3; 1; 0; 3; ";
      layer6 = "0; 0; 3; 3; 1; 3; 3; 0; 0; ";
      layer7 = "1; 3; 0; 0; 3; 0; 0; 1; 1; ";
      layer8 = "1; 0; 0; 3; 1; 1; 0; 0; 1; ";
    } 
    // Level 0 is loaded whenever level is 0. That includes the level after 99: the next win makes
    // level 100, which is folded back to 0 above.
    if (this.level == 0) {
      layer0 = "3; 3; 1; 3; 1; 1; 1; 1; 0; ";
      layer1 = "3; 1; 3; 3; 3; 3; 3; 1; 0; ";
      layer2 = "1; 1; 0; 0; 0; 0; 3; 1; 0; ";
      layer3 = "3; 3; 0; 3; 1; 0; 1; 1; 0; ";
      layer4 = "3; 1; 0; 1; 3; 1; 3; 1; 0; ";
      layer5 = "1; 3; 0; 1; 1; 1; 1; 1; 0; ";
      layer6 = "3; 1; 0; 0; 0; 0; 0; 0; 0; ";
      layer7 = "3; 3; 3; 3; 3; 1; 3; 3; 1; ";
      layer8 = "1; 3; 3; 3; 1; 3; 1; 3; 1; ";
    } 
    // Cleared first; the nine parses that follow then write all 81 entries.
    for (int y = 0; y <= 8; y++) {
      for (int x = 0; x <= 8; x++) {
        this.layout[x][y] = 0;
      }
    }
    // Row strings go in as the second index, so layerN becomes screen row N, matching how paint
    // reads cells.
    parseLayoutRow(0, layer0, 8);
    parseLayoutRow(1, layer1, 8);
    parseLayoutRow(2, layer2, 8);
    parseLayoutRow(3, layer3, 8);
    parseLayoutRow(4, layer4, 8);
    parseLayoutRow(5, layer5, 8);
    parseLayoutRow(6, layer6, 8);
    parseLayoutRow(7, layer7, 8);
    parseLayoutRow(8, layer8, 8);
    // tile is 1 for any positive entry, so a 3 is a hole that also holds a stone. Each stone
    // starts idle with a random blink phase, and every other cell is emptied.
    for (int y = 0; y <= 8; y++) {
      for (int x = 0; x <= 8; x++) {
        if (this.layout[x][y] == 0)
          this.cells[x][y].tile = 0; 
        if (this.layout[x][y] > 0)
          this.cells[x][y].tile = 1; 
        if (this.layout[x][y] == 3) {
          this.cells[x][y].state = 1;
          this.cells[x][y].frame = (r.nextInt() & Integer.MAX_VALUE) % 40 + 1;
        } else {
          this.cells[x][y].state = 0;
        } 
      } 
    } 
    // The stone the cursor rests on starts highlighted. It starts from frame 0, and because the
    // animation pass runs later in this tick, it is first shown at frame 1.
    if (this.cells[this.cursorX][this.cursorY].state != 0) {
      this.cells[this.cursorX][this.cursorY].state = 2;
      this.cells[this.cursorX][this.cursorY].frame = 0;
    } 
  }
  
  // Parses a "n; n; ...; " row string into column rowIndex of the layout.
  private void parseLayoutRow(int rowIndex, String data, int width) {
    // pos is the number of characters consumed so far.
    int pos = 0;
    // width is the last column index, so 8 reads nine entries; any characters after the ninth are
    // ignored.
    for (int x = 0; x <= width; x++) {
      String num = "";
      // Collects characters until the next one is ';', so multi-digit numbers work: in "12; " it
      // takes 1, then 2, and stops before the semicolon. The string must continue past every
      // number, or substring throws.
      while (true) {
        pos++;
        String symbol = data.substring(pos - 1, pos);
        String nextSymbol = data.substring(pos, pos + 1);
        num = num + symbol;
        if (nextSymbol.equals(";"))
          break;  
      } 
      // Skips to just past the next space, consuming "; ". For "0; 3; " the first entry leaves pos
      // at 3, so the second read starts on the 3.
      do {
        pos++;
      } while (!data.substring(pos - 1, pos).equals(" "));
      // Integer.parseInt throws NumberFormatException on a token that is not a number, such as one
      // with a leading space left by a doubled space in the row string.
      this.layout[x][rowIndex] = Integer.parseInt(num);
    } 
  }
  
  /**
   * Draws one character of the large digit set with its top-left at (x, y). The clip is one glyph,
   * 8 by 9, and the strip is shifted left by the glyph's offset: 1 to 9 at 0 to 64, 0 at 72 and
   * the dash at 80. Any other string keeps offset 0 and shows the 1.
   */
  private void drawDigit(Graphics g, String digit, int x, int y) {
    int index = 0;
    g.setClip(x, y, 8, 9);
    if (digit.equals("1")) {
      index = 0;
    } else if (digit.equals("2")) {
      index = 8;
    } else if (digit.equals("3")) {
      index = 16;
    } else if (digit.equals("4")) {
      index = 24;
    } else if (digit.equals("5")) {
      index = 32;
    } else if (digit.equals("6")) {
      index = 40;
    } else if (digit.equals("7")) {
      index = 48;
    } else if (digit.equals("8")) {
      index = 56;
    } else if (digit.equals("9")) {
      index = 64;
    } else if (digit.equals("0")) {
      index = 72;
    } else if (digit.equals("-")) {
      index = 80;
    } 
    g.drawImage(this.digitImage, x - index, y, Graphics.TOP|Graphics.LEFT);
  }
  
  /**
   * Same lookup as drawDigit, but for the small set, which lies 8 rows lower in the strip. The
   * sheet is drawn at y - 8, so the 9-row clip at y shows sheet rows 8 to 16.
   */
  private void drawSmallDigit(Graphics g, String digit, int x, int y) {
    int index = 0;
    g.setClip(x, y, 8, 9);
    if (digit.equals("1")) {
      index = 0;
    } else if (digit.equals("2")) {
      index = 8;
    } else if (digit.equals("3")) {
      index = 16;
    } else if (digit.equals("4")) {
      index = 24;
    } else if (digit.equals("5")) {
      index = 32;
    } else if (digit.equals("6")) {
      index = 40;
    } else if (digit.equals("7")) {
      index = 48;
    } else if (digit.equals("8")) {
      index = 56;
    } else if (digit.equals("9")) {
      index = 64;
    } else if (digit.equals("0")) {
      index = 72;
    } else if (digit.equals("-")) {
      index = 80;
    } 
    g.drawImage(this.digitImage, x - index, y - 8, Graphics.TOP|Graphics.LEFT);
  }
}
