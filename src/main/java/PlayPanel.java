import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * <p>"PlayPanel.java"
 * <p>This class represents the JPanel in which the entire simulation is
 run on.  It implements MouseListener to detect mouse-activity on the
 * panel, and is the master-controller of the simulation.
 */

public class PlayPanel extends JPanel implements MouseListener
{
    private antFarm app;                // Reference to 'ant farm'
    private MotherNatureThread nature;  // Reference to 'Mother Nature Thread'
    private ImageIcon idleBack;
    private ImageIcon back;             // Background image
    private Toolkit tk;		    // ToolKit
    private Cursor cursor;              // Current Cursor
    private int MAX = 150;              // Max # of Inanimate Objects
    private int antMAX = 50;            // Max # of Ant Objects
    private int pathMAX = 30;           // Max # of paths
    private InanimateObject moveObject; // Object ready to be moved via cursor
    private InanimateObject[] inObjects;// Array of inanimate objects
    private Ant[] antObjects;           // Array of Ant objects
    private Nest nest = null;           // Nest object
    private boolean gameInSession = false; // indicates if a game is taking place
    private boolean pathsEnabled = false;  // indicates if paths are shown
    private String gameType = "";       // Type of game being played
    private Point nestEntrance;         // location of the Nest's entrance
    private InfoWindow infoWin;         // Reference to 'InfoWindow'
    private InfoWinUpdater infoWinUpdater; // 'InfoWindow's updater thread
    private Refresher refresh; //Refresher thread
    private BufferedImage bi;
    private BufferedImage bi2;
    private Graphics2D big;
    private Graphics2D paths;
    private Path[] pathArray;



    /**
     * <p>PlayPanel constructor
     * @param app reference to 'ant farm'
     * @param infoWin references to the 'InfoWindow'
     */

    public PlayPanel(antFarm app, InfoWindow infoWin)
    {
        // Passing false turns off Swing's own double buffering, because paint composes each frame
        // in the off-screen image bi and draws it in one step.
        super(false);
        this.app = app;
        this.infoWin = infoWin;
        back = new ImageIcon("graphics/idleback.jpg");
        addMouseListener(this);
        // 800x600 matches the size of both off-screen images below, so a frame covers the whole
        // panel.
        setSize(800,600);
        pathArray = new Path[pathMAX];
        inObjects = new InanimateObject[MAX];
        antObjects = new Ant[antMAX];
        setOpaque(false);
        // bi holds the scene for one frame. It is rebuilt from the background on every paint, so
        // nothing carries over between frames.
        bi = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
        big = bi.createGraphics();
        // bi2 has an alpha channel so it can lie over the scene. It is only drawn onto while a
        // game runs, so path dots build up across frames.
        bi2 = new BufferedImage(800, 600, BufferedImage.TYPE_4BYTE_ABGR);
        paths = bi2.createGraphics();

    }


    /**
     * <p>Starts a select type of game
     * @param gameType : The selected 'type' of game to be played
     */

   public void startGame(String gameType)
   {
      // The game type is set before the threads start, so they read the new type from their first
      // step.
      this.gameType = gameType;
      gameInSession = true;
      changeCursor("arrow");
      back = new ImageIcon("maps/default.bak");
      infoWinUpdater = new InfoWinUpdater(this, infoWin);
      infoWinUpdater.start();
      // In a mother_nature game the nest is placed before MotherNatureThread starts, so that
      // thread begins with a nest present.
      if(gameType.equals("mother_nature"))
      {
         placeRandomNest();
      }
      nature = new MotherNatureThread(this, app.getPrefWin());
      nature.start();
      refresh = new Refresher(this);
      refresh.start();
   }


   /**
    * <p>Kills the game after player makes desicion to leave current game
    */

    public void killGame()
    {
       // The simulation thread is told to stop before the arrays are cleared.
       nature.bye(); // Kills the 'Mother Nature Thread'
       gameType = ""; // Resets game type
       nest = null;
       nestEntrance = null;
       changeCursor("arrow");
       back = new ImageIcon("graphics/idleback.jpg");
       for(int i = 0; i < MAX; i++)
       {
          inObjects[i] = null;
       }
       for(int i = 0; i < pathArray.length; i++)
       {
           pathArray[i] = null;
       }
       // The shown trails go with the game.
       bi2 = new BufferedImage(800, 600, BufferedImage.TYPE_4BYTE_ABGR);
       paths = bi2.createGraphics();
       // Each ant is stopped before its slot is nulled, so no ant thread outlives its reference
       // here.
       for(int i = 0; i < antMAX; i++)
       {
          if(antObjects[i] != null)
          {
              antObjects[i].bye();
              antObjects[i] = null;
          }
       }
       gameInSession = false;
       infoWinUpdater.bye();
       infoWin.clearInfoWin();
       refresh.bye();

    }


   /**
    * @return gamaInSession
    */

   public boolean isGameInSession()
   {
      return gameInSession;
   }


   /**
    * <p>Sets a nest to a random position on the screen
    */

   public void placeRandomNest()
    {
         // x falls in [50, 750) and y in [50, 550), keeping the nest 50 px from every edge. For
         // example, a random value of 0.5 gives (400, 300).
         int x = (int)(50 + (Math.random()*700));
         int y = (int)(50 + (Math.random()*500));
         // If a nest already exists, the random point is dropped and the nest stays where it is.
         if(nest == null)
         {
            nest = new Nest(this, x, y);
            nestEntrance = new Point(x,y);
         }
    }


   /**
    * @return Point containing the Nest's entrance location on the screen
    */

    public Point getNestEntrance()
    {
       return nestEntrance;
    }


   /**
    * @return gameType
    */

    public String getGameType()
    {
       return gameType;
    }


   /**
    * @return array of Ant objects
    */

    public Ant[] getAntObjects()
    {
        // This returns the live array, not a copy, so callers see and change the same slots.
        return antObjects;
    }


   /**
    * @return array of InanimateObject objects
    */
    
   public InanimateObject[] getInAnObjects()
   {
      return inObjects;
   }


    /**
    * @return nest
    */

   public Nest getNest()
   {
      return nest;
   }

   public Path[] getPathArray()
   {
       return pathArray;
   }


    /**
    * @return Reference to MotherNatureThread
    */

    public MotherNatureThread getMotherNatureThread()
    {
       return nature;
    }


   /**
    * @return colony size (non-zero objects in antObjects array)
    */

    public int getColonySize()
    {
       // The result is the number of non-null slots, from 0 to antMAX.
       int count = 0;
       for(int i = 0; i < antObjects.length; i++)
       {
          if(antObjects[i] != null)
          {
              count++;
          }
       }
       return count;

    }

   /**
    * <p>dispalys message to screen
    */

    public void setMessage(String s)
    {
       app.setMessage(s);
    }


   /**
    * <p>enables the visability of ant paths
    */

    public void enablePaths(boolean enablePaths)
    {
        pathsEnabled = enablePaths;
    }

    public boolean pathsEnabled()
    {
       return pathsEnabled;
    }


   /**
    * <p>changes the background image
    */

    public void changeBack(File file)
    {
       back = new ImageIcon(file.getAbsolutePath());
    }


    /**
     * <p>Writes the colony to a plain text file: the game type, then a line
     * for the nest, each inanimate object and each live ant
     * @param file the file to be written
     */

    public void saveColony(File file) throws IOException
    {
        PrintWriter out = new PrintWriter(new FileWriter(file));
        out.println("colony " + gameType);
        // The nest is written first, so it comes back before the ants that read its entrance.
        if(nest != null)
        {
            out.println(objectLine(nest));
        }
        for(int i = 0; i < MAX; i++)
        {
            // Removeable objects are already gone from the field.
            if(inObjects[i] != null && !inObjects[i].isRemoveable())
            {
                out.println(objectLine(inObjects[i]));
            }
        }
        for(int i = 0; i < antMAX; i++)
        {
            Ant a = antObjects[i];
            if(a != null)
            {
                // An ant inside the nest is parked at y 2000, so it is saved at the entrance.
                int y = a.getY() == 2000 ? (int)nestEntrance.getY() : a.getY();
                out.println("Ant " + a.getX() + " " + y + " " + a.getStrength() + " "
                            + a.getSight() + " " + a.getName());
            }
        }
        out.close();
    }

    private String objectLine(InanimateObject o)
    {
        return o.getClass().getName() + " " + o.getX() + " " + o.getY() + " "
               + o.getAmtFood() + " " + o.getName();
    }


    /**
     * <p>Starts the game saved in a colony file and puts its nest, objects
     * and ants back
     * @param file the file to be read
     * @return false, starting no game, if the file holds no colony
     */

    public boolean loadColony(File file) throws IOException
    {
        BufferedReader in = new BufferedReader(new FileReader(file));
        String line = in.readLine();
        if(line == null || !line.startsWith("colony "))
        {
            in.close();
            return false;
        }
        String type = line.substring(7);
        line = in.readLine();
        // A nest that stands before the game starts keeps a mother_nature game from placing a
        // random one.
        if(line != null && line.startsWith("Nest "))
        {
            nest = (Nest)makeObject(line.split(" ", 5));
            nestEntrance = new Point(nest.getX(), nest.getY());
            line = in.readLine();
        }
        app.setGameType(type);
        for(; line != null; line = in.readLine())
        {
            String[] f = line.split(" ", 6);
            if(f[0].equals("Ant"))
            {
                Ant a = new Ant(this, Integer.parseInt(f[1]), Integer.parseInt(f[2]));
                a.setStrength(Integer.parseInt(f[3]));
                a.setSight(Integer.parseInt(f[4]));
                a.setName(f[5]);
                putInAntArray(a);
            }
            else
            {
                putInAnArray(makeObject(line.split(" ", 5)));
            }
        }
        in.close();
        return true;
    }

    private InanimateObject makeObject(String[] f)
    {
        int x = Integer.parseInt(f[1]);
        int y = Integer.parseInt(f[2]);
        InanimateObject o;
        if(f[0].equals("Nest"))
        {
            o = new Nest(this, x, y);
        }
        else if(f[0].equals("Plant"))
        {
            o = new Plant(this, x, y);
        }
        else if(f[0].equals("BabyPlant"))
        {
            o = new BabyPlant(this, x, y);
        }
        else if(f[0].equals("Rock"))
        {
            o = new Rock(this, x, y);
        }
        else if(f[0].equals("DeadAnt"))
        {
            o = new DeadAnt(this, x, y, f[4]);
        }
        else
        {
            o = new PlantFood(0);
            o.setX(x);
            o.setY(y);
        }
        o.setAmtFood(Integer.parseInt(f[3]));
        o.setName(f[4]);
        return o;
    }


    /**
     * <p>find an ant with the name corresponding to the name input parameter.
     * If an ant or DeadAnt is found, then it is send to the InfoWinUpdater
     * thread.
     * @param name the name of the Ant object to be found.
     */

    public void selectAnt(String name)
    {
        // Live ants are searched before dead ones, and the first slot whose name matches wins. A
        // DeadAnt is checked only if no live ant has that name. name must not be null.
        boolean found = false;
        for(int i = 0; !found && i < antObjects.length; i++)
        {
            if(antObjects[i] != null && name.equals(antObjects[i].getName()))
            {
                found = true;
                infoWinUpdater.selectedObject(antObjects[i]);
            }

        }
        // Only DeadAnt entries are matched here, so other inanimate objects cannot be found by
        // name. If nothing matches, nothing is sent.
        for(int i = 0; !found && i < inObjects.length; i++)
        {
            if(inObjects[i] != null && inObjects[i] instanceof DeadAnt
               && name.equals(inObjects[i].getName()))
            {
               found = true;
               infoWinUpdater.selectedObject(inObjects[i]);
            }

        }

    }


   /**
    * change cursor type and frame
    */

    public void changeCursor(String type)
    {
        // The names given to custom cursors here are what mouseClicked compares against. An
        // unknown type leaves the current cursor as it is and applies it again.
        if(type.equals("hand"))
       {
           cursor = new Cursor(Cursor.HAND_CURSOR);
       }
       else if(type.equals("arrow"))
       {
           cursor = new Cursor(Cursor.DEFAULT_CURSOR);
       }
       else if(type.equals("nest"))
       {
            ImageIcon cursoric = new ImageIcon("graphics/nest_cursor.gif");
            cursor = Toolkit.getDefaultToolkit().createCustomCursor(cursoric.getImage(),
                                           new Point(0,0), "nest");

       }
       else if(type.equals("magnify"))
       {
           ImageIcon cursoric = new ImageIcon("graphics/magnify_cursor.gif");
           // The magnify cursor's hot spot is at (4,4), not (0,0), so clicks register at that
           // point in the image.
           cursor = Toolkit.getDefaultToolkit().createCustomCursor(cursoric.getImage(), new Point(4,4),
                                          "magnify");
       }
       else if(type.equals("plant"))
       {
           ImageIcon cursoric = new ImageIcon("graphics/plant_cursor.gif");
           cursor = Toolkit.getDefaultToolkit().createCustomCursor(cursoric.getImage(), new Point(0,0),
                                          "plant");
       }
      else if(type.equals("rock"))
       {
          ImageIcon cursoric = new ImageIcon("graphics/rock_cursor.gif");
          cursor = Toolkit.getDefaultToolkit().createCustomCursor(cursoric.getImage(), new Point(0,0),
                                         "rock");
       }
       else if(type.equals("ant"))
       {
          ImageIcon cursoric = new ImageIcon("graphics/ant_cursor.gif");
          cursor = Toolkit.getDefaultToolkit().createCustomCursor(cursoric.getImage(), new Point(0,0),
                                         "ant");
       }
       setCursor(cursor);
    }


    /**
     * <p>Puts an InanimateObject object into an open slot of its corresponding
     * array.  If none exist and an error message is displayed
     * @param in InanimateObject object to be inserted
     */

    public void putInAnArray(InanimateObject in)
    {

        // The object goes into the first free slot. If all MAX slots are full, it is dropped and
        // only a message is shown.
        boolean unplaced = true;
        for(int i = 0; i < MAX && unplaced; i++)
        {
            if(inObjects[i] == null)
            {
                inObjects[i] = in;
                unplaced = false;
            }
        }
        if(unplaced == true)
        {
            app.setMessage("Err: no more inAn objects can be added");
        }
    }


    /**
     * <p>Puts an Ant object into an open slot of its corresponding array
     * If none exist and an error message is displayed
     * @param a Ant object to be inserted
     */

    public void putInAntArray(Ant a)
    {
        boolean unplaced = true;
        // The ant's thread is started only once it has a slot, so an ant that is turned away never
        // runs.
        for(int i = 0; unplaced && i < antMAX; i++)
        {
            if(antObjects[i] == null)
            {
                antObjects[i] = a;
                antObjects[i].start();
                unplaced = false;
            }
        }
        if(unplaced == true)
        {
            app.setMessage("Err: no more ant objects can be added");
        }
    }


    /**
     * <p>This method handles all mouse-click actions on the JPanel.  Based upon
     * the current cursor type (as determined by cursor string attribute name),
     * it will switch on certain cases to decide how to react.
     * @param e the MouseEvent caught
     */

    public void mouseClicked(MouseEvent e)
    {

       // Clicks are ignored when no game is running.
       if(gameInSession)
       {
          int clickX;
          int clickY;
          Point point = e.getPoint();
          clickX = (int)point.getX();
          clickY = (int)point.getY();


          //if an ant was selcted
          if(cursor.getName().equals("ant"))
          {
              // check to make sure an ant can be placed
              // at given location

              boolean accept = true;
              // accept is set false here, so the loop and the nest.isClicked test below are
              // skipped. That keeps nest from being read while it is null.
              if(nest == null)
              {
                  accept = false;
                  app.setMessage("Build a nest First");
              }
              // An ant may not be placed on an inanimate object or on the nest. Other ants are not
              // checked.
              for(int i = 0; accept && i < MAX; i++)
              {
                  if(inObjects[i] != null && inObjects[i].isClicked(clickX, clickY))
                  {
                      accept = false;
                      app.setMessage("Can't place here");
                  }
              }
              if(accept && nest.isClicked(clickX, clickY))
              {
                  accept = false;
                  app.setMessage("Can't place here");
              }


              // if an ant can be placed at that location, it is
              if(accept == true)
              {
                  putInAntArray(new Ant(this, clickX, clickY));
              }
          }

          // if a nest was selected
          else if(cursor.getName().equals("nest"))
          {
                // Only one nest is allowed. Its entrance is the click point itself.
                if(nest == null)
                {
                   nest = new Nest(this, clickX, clickY);
                   nestEntrance = point;
                }
                else
                {
                   app.setMessage("Only 1 nest can exist");
                }
           }

           // if a plant or a rock was selected
           else if(cursor.getName().equals("plant") ||
                   cursor.getName().equals("rock"))
           {
              //check to make sure a plant can be placed
              //at that location
              boolean accept = true;
              // The same guard as for ants: with no nest, the nest.isClicked test below is never
              // reached.
              if(nest == null)
              {
                  accept = false;
                  app.setMessage("Build a nest First");
              }
              for(int i = 0; accept && i < MAX; i++)
              {
                  if(inObjects[i] != null && inObjects[i].isClicked(clickX, clickY))
                  {
                      accept = false;
                      app.setMessage("Can't place here");
                  }
              }
              if(accept && nest.isClicked(clickX, clickY))
              {
                  accept = false;
                  app.setMessage("Can't place here");
              }

              // if it can, then place a plant in that location
              if(accept == true && cursor.getName().equals("plant"))
              {
                 putInAnArray(new Plant(this, clickX, clickY));
              }

              // if it can, then place a rock in that location
              if(accept == true && cursor.getName().equals("rock"))
              {
                 putInAnArray(new Rock(this, clickX, clickY));
              }
          }

          // if the magnify tool was selected
          else if(cursor.getName().equals("magnify"))
          {
              // Checks run in the order ants, inanimate objects, nest. The first hit stops the
              // rest, so an ant wins over an object at the same point.
              boolean continu = true;
              InanimateObject temp = null;
              Ant tempAnt = null;

              //first we make sure the nest exists
              if(nest == null)
              {
                  // With no nest, nothing is selected and the window is not cleared either.
                  continu = false;
              }

              // next we check to see if the user clicked on an ant
              for(int i = 0; continu && i < antMAX; i++)
              {
                  if(antObjects[i] != null && antObjects[i].isClicked(clickX,clickY))
                  {
                      tempAnt = antObjects[i];
                      continu = false;
                  }
              }

              // next we check to see if an InanimateObject object was clicked
              for(int i = 0; continu && i < MAX; i++)
              {
                  if(inObjects[i] != null &&
                     inObjects[i].isClicked(clickX,clickY))
                  {
                      temp = inObjects[i];
                      continu = false;
                  }
              }

              // final check to see if the nest was clicked
              if(continu && nest.isClicked(clickX,clickY))
              {
                  temp = nest;
                  continu = false;
              }

              // if an InanimateObject was clicked, the information is
              // sent to the InfoWinUpdater thread to be displayed
              if( (!continu) && ( temp != null) )
              {
                  infoWinUpdater.selectedObject(temp);
              }
              else if( (!continu) && (tempAnt != null) )
              {
                  infoWinUpdater.selectedObject(tempAnt);
              }

              // i nothing was clicked; the InfoWindow clears
              if(continu)
              {
                  infoWinUpdater.clearWindow();
              }

          }

          // Any click during a game repaints, whether or not anything changed.
          repaint();
      }

   }


   /**
    * necessary mouse click actions
    */

   public void mouseEntered(MouseEvent e)
   {
    }

   public void mouseExited(MouseEvent e)
   {
   }


   /**
    * <p>Intercepts mouse click actions on the JPanel.  Unlike above method,
    * this method only reacts when the current cursor = hand, because this
    * indicates the user wishes to move an object.
    * @param e mouse click action
    */

   public void mousePressed(MouseEvent e)
   {
       if(gameInSession)
       {
          int clickX;
          int clickY;
          // This uses the cursor type, not its name. Custom cursors have type CUSTOM_CURSOR, so
          // only the hand cursor starts a drag.
          if(cursor.getType() == Cursor.HAND_CURSOR)
          {
                Point point = e.getPoint();
                clickX = (int)point.getX();
                clickY = (int)point.getY();

                // Loop through all objects to see if one was clicked
                boolean continueLoop = true;
                for(int i = 0; continueLoop && i < MAX; i++)
                {
                    // Only mobile objects can be picked up. The first match in array order is
                    // taken.
                    if(inObjects[i] != null && inObjects[i].isMobile()
                    && inObjects[i].isClicked(clickX, clickY))
                    {
                       moveObject = inObjects[i];
                       continueLoop = false;
                    }
                }

                // no mobile object was clicked on
                if(continueLoop)
                {
                      app.setMessage("You can't move this");
                }

          }
      }

    }


   /**
    * <p>Intercepts when a previous click has been released
    * @param e mouselea action
    */

    public void mouseReleased(MouseEvent e)
    {
       if(gameInSession)
       {
       if(cursor.getType() == Cursor.HAND_CURSOR)
       {
          int clickX;
          int clickY;
          Point p = e.getPoint();
          clickX = (int)p.getX();
          clickY = (int)p.getY();
          // Without a nest there is no entrance to check against, so the drag is dropped.
          if(nest == null)
          {
              app.setMessage("Build a nest first!");
          }
          else if(moveObject != null)
          {
              int x2, y2;
              x2 = moveObject.getX();
              y2 = moveObject.getY();
              int ex = (int)nestEntrance.getX();
              int ey = (int)nestEntrance.getY();
              // The object is moved first and then tested. If it now covers the entrance it goes
              // back: one at (100,100) released at the entrance (400,300) returns to (100,100).
              moveObject.setX(clickX);
              moveObject.setY(clickY);
              if(moveObject.isClicked(ex, ey))
              {
                  app.setMessage("You cannot block the entrance!");
                  moveObject.setX(x2);
                  moveObject.setY(y2);
              }
          }
          // The dragged object is cleared on every hand release, so the next drag must start with
          // a new press.
          moveObject = null;
       }
      }
    }


   /**
    * <p>Paints all mapped objects upon the graphics
    * @param g graphics to be applied to
    */

    public void paint(Graphics g)
    {
       Graphics2D g2D = (Graphics2D)g;
       // The background is drawn first and covers the whole of the last frame.
       big.drawImage(back.getImage(), 0, 0, this);
       if(nest != null)
       {
          big.drawImage(nest.getImage().getImage(), nest.getCtrX(), nest.getCtrY(), this);
          if(nest.hasInfoWin())
          {
              big.drawRect(nest.getCtrX(), nest.getCtrY(),nest.getWidth(),nest.getHeight());
          }
        }

       // Ants are drawn before every inanimate layer, so objects always cover ants.
       for(int i = 0; i < antMAX; i++)
       {
          if(antObjects[i] != null)
          {
              big.drawImage(antObjects[i].getImage().getImage(), antObjects[i].getCtrX(), antObjects[i].getCtrY(), this);
              if(antObjects[i].hasInfoWin())
              {
                  // The ring is larger than the ant by a few pixels: 3 px out on the top and left,
                  // and 2 px out on the other sides.
                  big.drawOval(antObjects[i].getCtrX()-3, antObjects[i].getCtrY()-3, antObjects[i].getWidth()+5,antObjects[i].getHeight()+5);
               }
              if(pathsEnabled)
              {
                  // Each step leaves a 1x1 dot of the ant's colour at its position in bi2. Dots
                  // are added only while paths are enabled.
                  paths.setColor(antObjects[i].getColor());
                  paths.fillRect(antObjects[i].getX(),antObjects[i].getY(), 1,1);
              }
          }
       }
       // The layers are drawn in the order bot, mid, top, so later layers cover earlier ones.
       for(int i = 0; i < MAX; i++)
       {
          if(inObjects[i] != null &&
             inObjects[i].getLayer().equals("bot"))
          {
             big.drawImage(inObjects[i].getImage().getImage(), inObjects[i].getCtrX(), inObjects[i].getCtrY(), this);
             if(inObjects[i].hasInfoWin())
             {
                 big.drawRect(inObjects[i].getCtrX(), inObjects[i].getCtrY(),inObjects[i].getWidth(),inObjects[i].getHeight());
             }
          }
       }
       for(int i = 0; i < MAX; i++)
       {
          if(inObjects[i] != null &&
             inObjects[i].getLayer().equals("mid"))
          {
             big.drawImage(inObjects[i].getImage().getImage(), inObjects[i].getCtrX(), inObjects[i].getCtrY(), this);
             if(inObjects[i].hasInfoWin())
             {
                 big.drawRect(inObjects[i].getCtrX(), inObjects[i].getCtrY(),inObjects[i].getWidth(),inObjects[i].getHeight());
             }
          }
       }
       for(int i = 0; i < MAX; i++)
       {
          if(inObjects[i] != null &&
             inObjects[i].getLayer().equals("top"))
          {
             big.drawImage(inObjects[i].getImage().getImage(), inObjects[i].getCtrX(), inObjects[i].getCtrY(), this);
             if(inObjects[i].hasInfoWin())
             {
                 big.drawRect(inObjects[i].getCtrX(), inObjects[i].getCtrY(),inObjects[i].getWidth(),inObjects[i].getHeight());
             }
          }
       }
       // This colour applies to the outlines drawn on the next frame. The first frame uses the
       // context's default colour.
       big.setColor(Color.white);
       // The finished scene goes to the screen in one draw. The path layer goes on top only when
       // paths are enabled.
       g2D.drawImage(bi, 0, 0, this);
       if(pathsEnabled)
       {
          g2D.drawImage(bi2, 0, 0, this);
       }

   }

 }
