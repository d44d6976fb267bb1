import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.Point2D;

import javax.swing.ImageIcon;

/**
 * A simulated ant that runs on its own thread.
 */
public class Ant extends Thread {

    private PlayPanel playPan;
    private int        hp, amtFood, height, width, locX, locY;
    private int        direction = 0;

    private int        timeout = 75;    // base delay for each step and sleep (x 0.001 seconds)
    private int        sight;
    private int        hungerInt, satisfiedInt, weight;

    private ImageIcon  image, infoWinImage;
    private boolean    food = false, passable = false, alive = false;
    private boolean    on = true, hasInfoWin = false;
    private boolean    makingPath = false, carryingItem = false;
    private boolean    eating = false;
    private boolean    pathsOn = false;
    private String     name = "", type = "Ant", species = "", action = "";
    private Point      nestEntrance;
    private Graphics2D graphics2d;
    private ImageIcon  ant_n, ant_ne, ant_e, ant_se, ant_s, ant_sw, ant_w, ant_nw;
    private Mind       mind;
    private InanimateObject inobj[];
    private Ant        antObj[];
    private Path       paths[];
    private AntEvent   eventArray[];
    private CarryableObject carryobj;
    private int        hpMax, energyMax, energy, energyCounter = 0, str, strMax, hungerWeight, carryWeight;
    private int        exploreCounter = 0;
    private Color      color;
    private Path       path;

    
    /**
     * Creates an ant at the given location on the play panel
     */
    public Ant(PlayPanel pp, int x, int y ) {
        // Create images for directions
        ant_n  = new ImageIcon( "graphics/ant_n.gif");
        ant_ne = new ImageIcon( "graphics/ant_ne.gif");
        ant_e  = new ImageIcon( "graphics/ant_e.gif");
        ant_se = new ImageIcon( "graphics/ant_se.gif");
        ant_s  = new ImageIcon( "graphics/ant_s.gif");
        ant_sw = new ImageIcon( "graphics/ant_sw.gif");
        ant_w  = new ImageIcon( "graphics/ant_w.gif");
        ant_nw = new ImageIcon( "graphics/ant_nw.gif");
        infoWinImage = new ImageIcon( "graphics/transparent_ant1.gif");
        setColor();
        image = ant_n;
        // Size comes from the north-facing image set just above, so the image must be assigned
        // first.
        width = getWidth();
        height = getHeight();
        setName("");
        locX = x;
        locY = y;
        playPan = pp;
        // Sight starts at five image heights, in pixels.
        sight = height * 5;
        // Attributes
        int drawnInt;
        // Hitpoints range from 20 to 39.
        drawnInt = ( 20 + (int)(Math.random() * 20)); // 20 = hitpoints base + random 0 - 19
        hpMax = drawnInt; hp = drawnInt;
        drawnInt = ( 5 + (int)(Math.random() * 35)); // 5 = energy base + random 0 - 34
        energyMax = 40; energy = 30;
        // Strength ranges from 1 to 10, and strMax caps it at 10.
        drawnInt = ( 1 + (int)(Math.random() * 10)); // 1 = strength base + random 0 - 9
        strMax = 10; str = drawnInt;
        mind = new Mind(this);
        antObj = playPan.getAntObjects();
        nestEntrance = playPan.getNestEntrance();
        inobj = playPan.getInAnObjects();
        paths = playPan.getPathArray();
        eventArray = mind.getAntEventArray();
        // Below or at hungerInt the ant seeks food. Eating continues until satisfiedInt is
        // reached, which stays under energyMax 40.
        hungerInt = 15; // Lowest energy level for ant to care about
        satisfiedInt = 40; // level of energy for ant to stop eating
        
        }


    public void run() {
    // ---------------------------------
    // Main  method for Ant objects
    // ---------------------------------
        
        getImage().paintIcon(playPan, playPan.getGraphics(), getCtrX(), getCtrY());
        assessAttributes();
        // One task per pass, then attributes are reassessed. The loop stops once on is cleared by
        // bye(), by energy running out, or by a boxed-in collision check.
        while ( on ) {
            taskManage();
            assessAttributes();
            }
        // After the loop the ant's slot in the shared array is replaced by a DeadAnt at its last
        // location. The slot is found by equals on this thread.
        for (int a = 0; a < antObj.length; a++) {
            if ( antObj[a] != null ) {
                if ( antObj[a].equals(this) ) {
                    playPan.putInAnArray(new DeadAnt(playPan, locX, locY, getName()));
                    antObj[a] = null;
                    }
                }
            }
        }


    /**
     * Only clears the flag. The thread ends after the current step of goTo or the current task
     * returns.
     */
    public void bye() {
    // ---------------------------------
    // Hide the ant / end this thread
    // ---------------------------------
        on = false;
        }

    
    public void taskManage() {
    // ---------------------------------
    // Manages all the tasks the ant can do
    // ---------------------------------
        InanimateObject foodRemember = null, foodSee = null;
        // Memory is refreshed first, so both food lookups below see the current events. The
        // branches after it are tried in order and only the first that matches runs.
        look();
        // foodSee needs food unmoved for 8 ticks. foodRemember accepts any remembered, visible
        // food (0 ticks).
        foodSee = foodNotMoving(8);
        foodRemember = foodNotMoving(0);
        /*/ Carrying something?  Take it to the nest /*/
        if ( carryingItem ) { action = "Carrying Item";
            // Carrying continues only while the item still lies inside the ant's box and energy is
            // above hungerInt. Otherwise the flag is dropped and the item left where it is.
            if ( isClicked(carryobj.getX(),carryobj.getY()) && energy > hungerInt ) {
                /*/  can I see nestEntrance?   /*/
                if ( ! canSee(nestEntrance) ) {
                    /*/  do I have a path? /*/
                    if ( ! makingPath && path != null ) {
                        /*/ is the next point the end of this path?  /*/
                        if ( path.getEndPT() == path.getNextPT(new Point(locX,locY),"end") ) {
                            // yes, head for the nest
                            goTo(nestEntrance);
                            enterNest();
                            }
                        else {
                            // no, keep following the path
                            followPath("end");
                            }
                        }
                    /*/ no path to follow, head straight for the nest /*/
                    else {
                        goTo(nestEntrance);
                        enterNest();
                        }
                    }
                /*/  Found the nest!   /*/
                else {
                    goTo(nestEntrance);
                    enterNest();
                    }
                }
            else {
                carryingItem = false;
                }
            }
        /*/    Getting low on food ?   /*/
        else if ( energy <= 8 && canSee(nestEntrance) && playPan.getNest().getAmtFood() >= 100 ) { action = "Getting a Snack";
            goTo(nestEntrance);
            enterNest();
            } 
        /*/ Im eating?  done eating?  /*/
        else if ( eating ) {
            eat();
            if ( energy >= satisfiedInt ) {
                eating = false;
                }
            }
        /*/ most important task:  Too hungry?  go get food /*/
        else if ( energy <= hungerInt && foodRemember != null ) { action = "Getting Food";
            goTo(foodRemember);
            eat();
            if ( energy >= satisfiedInt ) {
                eating = false;
                }
            }        
        /*/  See any food?  pick it up and go home /*/
        else if ( foodRemember != null ) { action = "Foraging";
            goTo(foodRemember);
            getCarryObj();
            }
        /*/  Food in sight and few other ants around?  Go get it /*/
        else if ( foodSee != null && canSeeNumAnts() < playPan.getColonySize()/3 ) { action = "Foraging";
            goTo(foodSee);
            getCarryObj();
            }
        /*/  Has a path been made yet? /*/
        else if ( canSeePath() ) {
            followPath("start");
            }
        /*/  Too hungry?  go remember food /*/
        else if ( energy <= hungerInt && mind.foodEventInMind() ) { action = "Getting Food";
            goTo(mind.getFoodLoc());
            eat();
            if ( energy >= satisfiedInt ) {
                eating = false;
                }
            }
        /*/  explore /*/
        else {
            explore();
            }
        }


    public void assessAttributes() {
    // ------------------------
    // Assess various attributes
    // ------------------------

        if ( energy <= 0 ) {
            bye();
            }

        // Carry state is cleared together whenever the item is missing or has left the ant's box,
        // so carryobj is never null while carryingItem is true after this.
        if ( ! carryingItem || carryobj == null || ! isClicked(carryobj.getX(), carryobj.getY()) ) {
            carryingItem = false;
            carryobj = null;
            }

        // Hunger adds weight only below hungerInt. Example: hungerInt 15 and energy 10 give
        // hungerWeight 5.
        if ( energy < hungerInt ) {
            hungerWeight = hungerInt - energy;
            }
        else {
            hungerWeight = 0;
            }
            
        if ( carryingItem ) {
            // Only weight beyond the ant's strength slows it. Example: item weight 12 and str 4
            // give 8, and never less than 0.
            carryWeight = carryobj.getWeight() - str;
            if ( carryWeight < 0 ) {
                carryWeight = 0;
                }
            }
        else {
            carryWeight = 0;
            }

        // Counts consecutive assessments spent exploring and restarts at 0 on any other action.
        if ( action.equals("Exploring") ) {
            exploreCounter++;
            }
        else {
            exploreCounter = 0;
            }
            
        // Add up weights
        weight = carryWeight + hungerWeight;
        }
    

    public void goTo(Ant ant) {
    // ---------------------------------
    // Move ant to the location of another ant
    // ---------------------------------
        int x = ant.getX();
        int y = ant.getY();
        goTo(new Point(x, y));
        }


    public void goTo(InanimateObject obj) {
    // ---------------------------------
    // Move ant to the location of an object
    // ---------------------------------
        int x = obj.getX();
        int y = obj.getY();
        goTo(new Point(x, y));
        }


    public void goTo(int x, int y) {
    // --------------------------------
    // Move ant to the given coords
    // ---------------------------------
        goTo(new Point(x, y));
        }
    

    public void goTo(Point point) {
    // ---------------------------------
    // Move ant step by step towards point, steering around obstacles
    // ---------------------------------
        int goalX = (int)point.getX();
        int goalY = (int)point.getY();
        Point currentPT;
        int offsetX = 0, offsetY = 0, offsetXusr = 0, offsetYusr = 0;
        int firstPass = 0, move = 0, noMovement = 0, breakLoop = 0;
        int pathCount = 0, startedWithCarry = 0;
    
        currentPT = new Point(locX,locY);
        if ( carryingItem ) { startedWithCarry = 1; }
        // The walk ends when the ant reaches the point, when the thread is told to stop, or when
        // breakLoop is set. breakLoop is set when an ant that started with an item no longer
        // carries it, or after repeated steps with no movement.
        while( ! point.equals(currentPT) && on && breakLoop == 0 ) {
            offsetX = 0; offsetY = 0;
            if ( startedWithCarry != 0 && ! carryingItem ) { breakLoop = 1; }
            // *A* Check for clear way *A*
            if ( goalX > locX  &&  goalY < locY  &&  ! checkCollision("northEast") ) { offsetX = 1; offsetY = -1; }  // head northEast
            else if ( goalX < locX  &&  goalY < locY  &&  ! checkCollision("northWest") ) { offsetX = -1; offsetY = -1; }  // head northWest
            else if ( goalX > locX  &&  goalY > locY  &&  ! checkCollision("southEast") ) { offsetX = 1; offsetY = 1; }  // head southEast
            else if ( goalX < locX  &&  goalY > locY  &&  ! checkCollision("southWest") ) { offsetX = -1; offsetY = 1; }  // head southWest
            else if ( goalX > locX  &&  ! checkCollision("east") && ! checkCollision("all") ) { offsetX = 1; }  // head east
            else if ( goalY > locY  &&  ! checkCollision("south") && ! checkCollision("all")  ) { offsetY = 1; }  // head south
            else if ( goalX < locX  &&  ! checkCollision("west") && ! checkCollision("all") ) { offsetX = -1; }  // head west
            else if ( goalY < locY  &&  ! checkCollision("north") && ! checkCollision("all") ) { offsetY = -1; }  // head north
            // *B* Continue on last path *B*
            else if ( goalX > locX  &&  ! checkCollision("east") &&  offsetXusr == 1 && move != 0 ) { offsetX = 1; }  // continue east
            else if ( goalY > locY  &&  ! checkCollision("south") &&  offsetYusr == 1 && move != 0 )  { offsetY = 1; }  // continue south
            else if ( goalX < locX  &&  ! checkCollision("west") && offsetXusr == -1 && move == 0 ) { offsetX = -1; }  // continue west
            else if ( goalY < locY  &&  ! checkCollision("north") &&  offsetYusr == -1 && move == 0 ) { offsetY = -1; }  // continue north
            // *C* Already in a 45 degree path  *C*
            else if ( goalY < locY && checkCollision("north") ) {
                if ( ! checkCollision("west") && ! checkCollision("east") ) {
                    offsetX = offsetXusr;  // finish heading west and or east
                    }
                }
            else if ( goalY > locY && checkCollision("south") ) { 
                if ( ! checkCollision("west") && ! checkCollision("east") ) {
                    offsetX = offsetXusr;  // finish heading ease and or west
                    }
                }
            else if ( goalX > locX && checkCollision("east") ) { 
                if ( ! checkCollision("south") && ! checkCollision("north") ) {
                    offsetY = offsetYusr;  // finish heading north and or south
                    }
                }
            else if ( goalX < locX && checkCollision("west") && ! checkCollision("south") && ! checkCollision("north")   ) { 
                offsetY = offsetYusr;  // finish heading south and or north
                }


            // Toggle to allow offsetY to move over offsetX in next pass
            if ( move == 1 ) { move = 0; }
            else { move = 1; }
            // Initialize temp offsets
            if ( firstPass == 0 )  {
                if ( offsetX == 0 && goalX > locX ) { offsetXusr = 1; }
                else if ( offsetX == 0 && goalX < locX ) { offsetXusr = -1; }
                else { offsetXusr = offsetX; }
                if ( offsetY == 0 && goalY > locY ) { offsetYusr = 1; }
                else if ( offsetY == 0 && goalY < locY ) { offsetYusr = -1; }
                else { offsetYusr = offsetY; }
                firstPass = 1;
                }
            // Image rotation
            if ( offsetX == 0 && offsetY == 1 ) { image = ant_s;  }
            else if ( offsetX == 0 && offsetY == -1 ) { image = ant_n;  }
            else if ( offsetX == 1 && offsetY == 0 ) { image = ant_e;  }
            else if ( offsetX == -1 && offsetY == 0 ) { image = ant_w;  }
            else if ( offsetX == 1 && offsetY == 1 ) { image = ant_se;  }
            else if ( offsetX == -1 && offsetY == 1 ) { image = ant_sw;  }
            else if ( offsetX == -1 && offsetY == -1 ) { image = ant_nw;  }
            else if ( offsetX == 1 && offsetY == -1 ) { image = ant_ne;  }
            // Change point coords
            locX = locX + offsetX;
            locY = locY + offsetY;
            currentPT = new Point(locX, locY);
            // Each step waits the base delay plus 20 ms per point of weight. Example: weight 13
            // gives 75 + 260 = 335 ms per step.
            try { Thread.sleep( timeout + (weight * 20) ); }  // slow down
               catch (InterruptedException e) {}
            consumeEnergy();

            // Make pheromone trail
            if ( makingPath && pathCount >= 25 && carryobj != null && path != null && carryobj.isFood() ) {
                path.addPheremonePoint(new Point(locX,locY));
                pathCount = 0;
                }
            // Decrease energy reserves while carrying items
            else if ( carryingItem && pathCount >= 40 ) { 
		energy--;
		pathCount = 0;
		}
            pathCount++;

            // Reassessed before the item is moved. If the item no longer lies inside the ant's
            // box, carrying is cleared here, so the item is not dragged along.
            assessAttributes();
            if ( carryingItem ) {
                carryobj.setX(carryobj.getX() + offsetX);
                carryobj.setY(carryobj.getY() + offsetY);
                }


            // Check for movement errors
            if ( offsetX == 0 && offsetY == 0 ) {
                noMovement++;
                if ( noMovement == 10 ) {
                    System.out.println("Movement error...");
                    // Head directly towards desired location
                    if ( isPointPassable(goalX, goalY) ) {
                        goTo(new Point(goalX, goalY));
                        }
                    else {
                        breakLoop = 1; // Break the loop
                        }
                    }
                if ( noMovement >= 50 ) {
                    breakLoop = 1;
                    } 
                }
            else {
                noMovement = 0;
                }
            }
        }


    /**
     * Acts only when the ant stands exactly on the entrance point. Its y is parked at 2000 while
     * inside and restored to savedY on exit.
     */
    public void enterNest() {
    // ---------------------------------
    // Enter nest and rest
    // ---------------------------------

        Point thisPoint = new Point(locX,locY);
        int savedY = getY();
        if ( nestEntrance.equals(thisPoint) ) {
            action = "In nest";
            // enter nest
            locY = 2000;
            // Drop stuff off
            if ( carryingItem ) {
                // The item is handed to the nest, moved to y 2000 and removed before the carry
                // state is cleared, so it is not drawn at the entrance.
                playPan.getNest().putInNest(carryobj);
                carryobj.setY(2000);
                carryobj.removeObject();
                carryobj = null;
                carryingItem = false;
                }
            // An open path the ant still holds is closed by adding the entrance as its last
            // pheromone point.
            if ( makingPath && path != null ) {
                path.addPheremonePoint(nestEntrance);
                }
            makingPath = false;
            // Rest and eat a snack
            if ( energy <= hungerInt ) {
                // Takes one unit of nest food per second until energy is above hungerInt. Energy
                // rises only by what takeFood returns.
                while ( energy <= hungerInt ) {
                    energy = energy + playPan.getNest().takeFood(1);
                    sleepy(1000);
                    }
                }
            // Rests 3 to 6 seconds (plus the base timeout) before leaving.
            sleepy(3000 + (int)(Math.random() * 3000));
            action = "Exiting Nest";
            locY = savedY;
            }
        }

    
    public boolean checkCollision(String dirToCheck) {
    // ---------------------------------
    // Check for collisions in given direction
    // ---------------------------------
        boolean suggest = false;
        int x = getX(),  y = getY();
        int hit_NW = 0, hit_NE = 0, hit_SW = 0, hit_SE = 0, hit_N = 0, hit_E = 0, hit_S = 0, hit_W = 0, hit_C = 0;
        // Nine probe points on the ant's bounding box: four corners, four edge midpoints and the
        // centre. Only impassable objects count as hits.
        Point pt_NW = new Point(x - width/2, y - height/2);
        Point pt_NE = new Point(x + width/2, y - height/2);
        Point pt_SW = new Point(x - width/2, y + height/2);
        Point pt_SE = new Point(x + width/2, y + height/2);
        Point pt_N  = new Point(x, y - height/2);
        Point pt_E  = new Point(x + width/2, y );
        Point pt_S  = new Point(x, y + height/2);
        Point pt_W  = new Point(x - width/2, y );

        for ( int a = 0; a < inobj.length; a++ ) {
            if( inobj[a] != null ) {
                if ( ! inobj[a].isPassable() ) {
                    if ( inobj[a].isClicked((int)pt_NW.getX(),(int)pt_NW.getY()) ) { hit_NW = 1; }
                    if ( inobj[a].isClicked((int)pt_NE.getX(),(int)pt_NE.getY()) ) { hit_NE = 1; }
                    if ( inobj[a].isClicked((int)pt_SE.getX(),(int)pt_SE.getY()) ) { hit_SE = 1; }
                    if ( inobj[a].isClicked((int)pt_SW.getX(),(int)pt_SW.getY()) ) { hit_SW = 1; }
                    if ( inobj[a].isClicked(locX, locY) ) { hit_C = 1; }
                    if ( inobj[a].isClicked((int)pt_N.getX(),(int)pt_N.getY()) ) { hit_N = 1; }
                    if ( inobj[a].isClicked((int)pt_E.getX(),(int)pt_E.getY()) ) { hit_E = 1; }
                    if ( inobj[a].isClicked((int)pt_S.getX(),(int)pt_S.getY()) ) { hit_S = 1; }
                    if ( inobj[a].isClicked((int)pt_W.getX(),(int)pt_W.getY()) ) { hit_W = 1; }
                    }
                }
            }

        // A straight direction is blocked only when its edge midpoint and at least one adjacent
        // corner are both hit. A diagonal is blocked when any one of its three probe points is
        // hit. "all" is blocked by any corner. Unknown names give false.
        if ( dirToCheck.equals("north") ) { 
            if ( ( hit_NW != 0 && hit_N != 0 )  ||   ( hit_NE != 0 && hit_N != 0 ) ) {
                suggest = true; }
            }

        else if ( dirToCheck.equals("northEast") ) { 
            if ( hit_NE != 0  ||  hit_N != 0  ||  hit_E != 0 ) {
                suggest = true; }
            }

        else if ( dirToCheck.equals("east") ) {
            if ( ( hit_NE != 0 && hit_E != 0 )  ||  ( hit_SE != 0 && hit_E != 0 ) ) { 
                suggest = true; }
            }

        else if ( dirToCheck.equals("southEast") ) { 
            if ( hit_SE != 0  ||  hit_E != 0  ||  hit_S != 0 ) {
                suggest = true; }
            }

        else if ( dirToCheck.equals("south") ) { 
            if ( ( hit_SE != 0 && hit_S != 0 )  ||  ( hit_SW != 0 && hit_S != 0 ) ) {
                suggest = true; }
            }

        else if ( dirToCheck.equals("southWest") ) { 
            if ( hit_SW != 0  ||  hit_W != 0  ||  hit_S != 0 ) {
                suggest = true; }
            }

        else if ( dirToCheck.equals("west") ) { 
            if ( ( hit_NW != 0 && hit_W != 0 )  ||  ( hit_SW != 0 && hit_W != 0 ) ) {
                suggest = true; }
            }

        else if ( dirToCheck.equals("northWest") ) { 
            if ( hit_NW != 0  ||  hit_N != 0  ||  hit_W != 0 ) {
                suggest = true; }
            }

        else if ( dirToCheck.equals("all") ) { 
            if ( hit_NW != 0 || hit_NE != 0 || hit_SW != 0 || hit_SE != 0 ) {
                suggest = true; }
            }

        else { 
            suggest = false; }

        // If boxed in, die
        if (  hit_NW != 0 && hit_NE != 0 && hit_SW != 0 && hit_SE != 0 && hit_C != 0  ) {
            on = false;
            }
            
        return suggest;
        }

    
    public boolean canSee(Point point) {
    // ---------------------------------
    // Is object within sight range?
    // ---------------------------------
        return canSee((int)point.getX(),(int)point.getY());
        }


    public boolean canSee(int x, int y) {
    // ---------------------------------
    // Is object within sight range?
    // ---------------------------------
        Point2D p1 = new Point(locX, locY); //point 1
        // Distance is truncated to an int before comparing with sight. Example: sight 100 still
        // counts a point 100.9 away as seen.
        double distance = p1.distance(x,y); //find distance
        distance = (int)distance;
        boolean suggest = false;
        if ( distance <= sight ) {
            suggest = true;
            }
        return suggest;
        }


    public boolean canSee(Ant obj) {
    // ---------------------------------
    // Is object within sight range?
    // ---------------------------------
        Point2D p1 = new Point(locX, locY); //point 1
        double distance = p1.distance(obj.getX(),obj.getY()); //find distance
        distance = (int)distance;
        boolean suggest = false;
        // An ant never sees itself.
        if ( obj.equals(this) ) { suggest = false; }
        else if ( distance <= sight ) {
            suggest = true;
            }
        return suggest;
        }


    public int canSeeNumAnts() {
    // ---------------------------------
    // Returns number of ants within sight
    // ---------------------------------
        int num = 0;
        for (int a = 0; a < antObj.length; a++) {
            if ( antObj[a] != null && antObj[a] != this && canSee(antObj[a]) ) {
                num++;
                }
            }
        return num;
        }


    public boolean canSee(InanimateObject obj) {
    // ---------------------------------
    // Is object within sight range?
    // ---------------------------------
        Point2D p1 = new Point(locX, locY); //point 1
        double distance = p1.distance(obj.getX(),obj.getY()); //find distance
        distance = (int)distance;
        boolean suggest = false;
        if ( distance <= sight ) {
            suggest = true;
            }
        return suggest;
        }

    
    /**
     * Returns the closest food that is in sight and has an event in the ant's mind passing
     * hasntMoved(ticks). Distance ties keep the earlier array entry. Returns null when nothing
     * qualifies.
     */
    public InanimateObject foodNotMoving(int ticks) {
    // ---------------------------------
    // Return closest food that hasnt moved in x ticks
    // ---------------------------------
        Point2D antPt;
        Point pt;
        InanimateObject foodObjClosest = null;

        antPt = new Point(locX, locY); //point1
        for ( int a = 0; a < inobj.length; a++ ) {
            if ( inobj[a] != null && inobj[a].isFood() && canSee(inobj[a].getX(),inobj[a].getY()) ) {
                    for ( int aEvent = 0; aEvent < eventArray.length; aEvent++ ) {
                        if ( eventArray[aEvent] != null && inobj[a].equals(eventArray[aEvent].getRefObj()) ) {
                            if ( eventArray[aEvent].hasntMoved(ticks) ) {
                                if ( foodObjClosest != null ) {
                                    pt = new Point(foodObjClosest.getX(),foodObjClosest.getY());
                                    if ( antPt.distance(new Point(inobj[a].getX(),inobj[a].getY())) < antPt.distance(pt) ) {
                                        foodObjClosest = inobj[a];
                                        }
                                    }
                                else {
                                    foodObjClosest = inobj[a];
                                    }
                                }
                            }
                        }
                }
            }
        return foodObjClosest;
        }
    

    public boolean canSeeFood() {
    // ---------------------------------
    // Returns boolean true if food visible
    // ---------------------------------
        Point2D antPt = new Point(locX, locY);
        boolean suggest = false;
        for (int a = 0; a < inobj.length; a++) {
            if ( inobj[a] != null && inobj[a].isFood() ) {
                if ( (int)antPt.distance(inobj[a].getX(), inobj[a].getY()) <= sight ) {
                    suggest = true;
                    }
                }
            }
        return suggest;
        }


    public void look() {
    // ---------------------------------
    // Look for stuff to add to mind
    // ---------------------------------

        /* Goes through inobj[], adds relevant data to mind */
        /* Check for inanimate objects in sight, add to mind */
        for ( int a = 0; a < inobj.length; a++ ) {
            // Every visible object is added to the mind on every call.
            if ( inobj[a] != null ) {
                if ( canSee(inobj[a]) ) {
                    mind.add( new AntEvent(inobj[a]) );
                    mind.addAssociation(inobj[a].getType());
                    }
                }
            }
        /* Goes through eventArray[], removes non relevant */
        /* Events in sight whose object is no longer seen are removed from mind */
        for ( int a = 0; a < eventArray.length; a++ ) {
            if ( eventArray[a] != null && canSee(eventArray[a].getX(),eventArray[a].getY())  ) {
                boolean contains = false;
                for ( int b = 0; contains == false && b < inobj.length; b++ ) {
                    if ( inobj[b] != null && inobj[b].equals(eventArray[a].getRefObj()) ) {
                        if ( canSee(inobj[b].getX(),inobj[b].getY()) ) {
                            contains = true;
                            }
                        }
                    }
                if ( contains == false ) {
                    System.out.println("@Ant: antEvent of a " + eventArray[a].getType() + " was removed");
                    eventArray[a] = null;
                    }
                }
            }

            mind.processAssociations();  // Build / check assoicaitons
        }

    
    public void searchFor(String searchTerm) {
    // ---------------------------------
    // Walk towards the given search target (only food is handled)
    // ---------------------------------
        boolean found = false;
        Point2D antPt;
        InanimateObject foodObjClosest = null;

        action = "Search for " + searchTerm;
        // Only the "food" term does anything. Other terms just set the action text.
        if ( searchTerm.equals("food") && on ) {
            /* Check for inanimate objects in sight*/
            for ( int a = 0; a < inobj.length; a++ ) {
                if ( inobj[a] != null && inobj[a].isFood() ) {
                    if ( canSee(inobj[a]) ) {
                        if ( foodObjClosest != null ) {
                            antPt = new Point(locX, locY); //point1
                            if ( (int)antPt.distance( inobj[a].getX(),inobj[a].getY() ) < (int)antPt.distance( foodObjClosest.getX(),foodObjClosest.getY() ) ) {
                                foodObjClosest = inobj[a];
                                }
                            }
                        else {
                            foodObjClosest = inobj[a];
                            }
                        found = true;
                        }
                    }
                }
            /* Food found reaction */
            if ( found != false ) {
                goTo(foodObjClosest.getX(),foodObjClosest.getY());
                }
            /* No food, use memory */
            else if ( found == false && mind.foodEventInMind() ) {
                goTo(mind.getFoodLoc());
                }
            /* No food, walk randomly */
            else {
                int coordX, coordY;
                antPt = new Point(locX, locY); //point1
                while ( true ) {
                    // Random targets are drawn over 800 x 600 and retried until one lies within
                    // sight and is passable.
                    coordX = (int)(Math.random() * 800); coordY = (int)(Math.random() * 600);
                    if ( (int)antPt.distance(coordX, coordY) < sight && isPointPassable(coordX, coordY)  ) {
                        goTo(new Point(coordX,coordY));
                        break;
                        }
                    }
                }

            }
        }

    
    public void explore() {
    // ---------------------------------
    // Walk randomly
    // ---------------------------------
        action = "Exploring";
        Point2D antPt;
        int coordX = 0, coordY = 0;

        antPt = new Point(locX, locY); //point1
        // Same random-target rule as searchFor: retried until the point is within sight and
        // passable.
        while ( true ) {
            coordX = (int)(Math.random() * 800); coordY = (int)(Math.random() * 600);
            if ( (int)antPt.distance(coordX, coordY) < sight && isPointPassable(coordX, coordY)  ) {
                break;
                }
            }
        goTo(coordX,coordY);
        }


    public boolean isPointPassable(int pointX, int pointY) {
    // ---------------------------------
    // Check for collisions
    // ---------------------------------
        boolean passable = true, checking = true;
        // Tests the centre and the four corners of an ant-sized box at the given point against
        // impassable objects. The while loop runs once.
        int x = pointX, y = pointY, w = width, h = height;
        while ( checking == true ) {
            for (int a = 0; a < inobj.length; a++) {
                if ( inobj[a] != null ) {
                    if ( ! inobj[a].isPassable() ) {
                        if ( inobj[a].isClicked(x,y) ) { passable = false; }
                        else if ( inobj[a].isClicked(x - w/2, y - h/2) ) { passable = false; }
                        else if ( inobj[a].isClicked(x + w/2, y - h/2) ) { passable = false; }
                        else if ( inobj[a].isClicked(x + w/2, y + h/2) ) { passable = false; }
                        else if ( inobj[a].isClicked(x - w/2, y + h/2) ) { passable = false; }
                        }
                    }
                }
            checking = false;
            }
        return passable;
        }


    public void consumeEnergy() {
    // ---------------------------------
    // Consume energy
    // ---------------------------------
        consumeEnergy(1);
        }


	public void consumeEnergy(int amount) {
    // ---------------------------------
    // Consume energy
    // ---------------------------------
        energyCounter = energyCounter + amount;
        if ( energyCounter >= 200 ) {
            energyCounter = 0;
            energy--;
		}
	}

    
    /**
     * Picks up only when the ant stands exactly on the object's coordinates, and takes at most one
     * object per call.
     */
    public void getCarryObj() {
    // ---------------------------------
    // Get CarryableObject(s) - if object is walked into
    // ---------------------------------
        int breakLoop = 0;
		Point startPoint;
        boolean onApath = false;

        // Collect carryableObject
        for ( int a = 0; breakLoop == 0 && a < inobj.length; a++ ) {
            if ( inobj[a] != null ) {
				if ( inobj[a].hasCarryableObj() ) {
					if ( inobj[a].getX() == locX && inobj[a].getY() == locY ) {
						breakLoop = 1;
						// pick up carryableobject
						action = "Carrying items";
						// The taken item is placed on the ant and registered with the panel so it
						// is drawn. The ant then pauses 0.4 to 1.9 s.
						carryobj = inobj[a].takeCarryableObj();
						// An object that hands nothing over (a cherry, the nest) is not carried.
						if ( carryobj == null ) { return; }
						carryobj.setX(locX);
						carryobj.setY(locY);
						playPan.putInAnArray(carryobj);
						carryingItem = true;
						sleepy( 400 + (int)(Math.random() * 1500) );
						// Make path to nest
						int pathCtr = 0;
						startPoint = new Point(locX,locY);
						for ( int a1 = 0; a1 < paths.length; a1++ ) {
                            if (paths[a1] != null) {
                                // An existing path starting at this exact spot is reused.
                                if ( paths[a1].getStartPT().equals(startPoint) ) {
                                    onApath = true;
                                    path = paths[a1];
                                    }
                                }
                            if(inobj[a] instanceof CarryableObject){
                                onApath = true;
                                }
                            }
						// Otherwise the first empty slot, claimed under the array's lock so that two ants
						// never take the same one, gets a new path starting here and the ant begins laying
						// it. If all slots are taken, no path is made.
						if ( ! onApath ) synchronized ( paths ) {
							for ( int c = 0; pathCtr == 0 && c < paths.length; c++ ) {
								if ( paths[c] == null ) {
									paths[c] = new Path(startPoint);
									pathCtr = 1;
                                    path = paths[c];
                                    makingPath = true;
                                    System.out.println("CREATING PATH ON PLAY PAN");
									}
								}
							}
						}
					}
				}
            }
        }


    public void eat() {
    // ---------------------------------
    // Get food - if object is walked into
    // ---------------------------------
        boolean found = false;

        // Eat from food at the current spot
        for (int a = 0; found == false && a < inobj.length; a++) {
            if ( inobj[a] != null ) {
                // Eats only from food at the ant's exact spot and only below energyMax. One unit
                // per call, then a pause of 2 to 3.5 s.
                if ( inobj[a].getX() == locX && inobj[a].getY() == locY ) {
                    if ( energy < energyMax && inobj[a].isFood() ) {
                        action = "Eating";
                        eating = true;
                        energy = energy + inobj[a].takeFood(1);
                        found = true;
                        sleepy( 2000 + (int)(Math.random() * 1500) );
                        }
                    }
                }
            }
        // Nothing to eat here ends the eating state.
        if ( found == false ) {
            eating = false;
            }
        }
   

    public boolean canSeePath() {
    // ---------------------------------
    // Looks for paths
    // ---------------------------------
        Point detectedPoint;
        boolean seen = false;
        for ( int a = 0; a < paths.length; a++ ) {
            if ( paths[a] != null ) {
                detectedPoint = paths[a].getClosestPoint(locX,locY);
                // Paths are checked in array order and the last qualifying one decides. A path
                // whose start is in sight while no food is visible is ignored and clears path.
                if ( canSee(detectedPoint) ) {
                    // Have ant choose between 2 paths
                    if ( canSee(paths[a].getStartPT()) && ! canSeeFood() ) { 
                        seen = false; 
                        path = null;
                    }
                    else if ( paths[a].pathDetected() ) {
                        seen = true;
                        path = paths[a];
                        }
                    }
                }
            }
        return seen;
        }


    public void followPath(String mode) {
    // ---------------------------------
    // Follows path to from start to finish
    // String mode = start or end
    // ---------------------------------
        Point nextPT = path.getNextPT(new Point(locX,locY),mode);
        // The target is the next path point shifted by -24 to +25 pixels on each axis, so ants
        // spread around the trail instead of stacking on it.
        int xOffset = 1 + (int)(Math.random() * 50);
        int yOffset = 1 + (int)(Math.random() * 50);
        int nextX = (int)nextPT.getX() - 25 + xOffset;
        int nextY = (int)nextPT.getY() - 25 + yOffset;
        // Walking a path while carrying strengthens that path.
        if ( carryingItem ) {
		    path.addPotency();
		    }
        goTo(nextX,nextY);
        action = "Following Path";
        }


    public void setHP(int newval) {
    // ---------------------------------
    // Sets hitpoints
    // ---------------------------------
        hp = newval;
        }


    public void setImage(ImageIcon newIm) {
    // ---------------------------------
    // Sets image icon.  If new image icon is different size, sets
    // local height/width variables.
    // ---------------------------------
        image = newIm;
        
        // Width and height follow the new image. sight stays in pixels, so getSight() reports a
        // different factor if the height changes.
        height = image.getIconHeight();
        width = image.getIconWidth();        
        }


    public void setType(String newval) {
    // ---------------------------------
    // Sets type
    // ---------------------------------
        type = newval;
        }


    public void SetName(String newval) {
    // ---------------------------------
    // Sets name, or runs a command word (kill, hunger, hungry, clear, paths)
    // ---------------------------------
        if ( newval.equals("kill") ) {
            energy = 0;
            }
        else if ( newval.equals("hunger") || newval.equals("hungry") ) {
            energy = 10;
        }
        else if ( newval.equals("clear") ) {
            // setName and getName here are Thread's own methods, not SetName or GetName.
            setName("");
            }
        else if ( newval.equals("paths") ) {
            if ( getPathsOn() ) { setPathsOn(false); }
            else { setPathsOn(true); }
		}
        else {
            setName(newval);
        	}
        }


    public void setFood(boolean newval) {
    // ---------------------------------
    // Sets food
    // ---------------------------------
        food = newval;
        }
    

    public void setAlive(boolean newval) {
    // ---------------------------------
    // Sets alive flag
    // ---------------------------------
        alive = newval;
        }

    
    public void setInfoWinImage(ImageIcon newIm) {
    // ---------------------------------
    // Set ImageIcon
    // ---------------------------------
        infoWinImage = newIm;
        }
    

    public void setSpecies(String newval) {
    // ---------------------------------
    // Set species name
    // ---------------------------------
        species = newval;
        }

    
    public void setX(int newval) {
    // ---------------------------------
    // Sets X value
    // ---------------------------------
        locX = newval;
        }


    public void setY(int newval) {
    // ---------------------------------
    // Sets Y value
    // ---------------------------------
        locY = newval;
        }


    public void setHasInfoWin(boolean newval) {
    // ---------------------------------
    // Sets flag
    // ---------------------------------
        hasInfoWin = newval;
        }

    
    public void setPathsOn(boolean newval) {
    // ---------------------------------
    // Draw paths relevant to ant?
    // ---------------------------------
        pathsOn = newval;
        }

    
    public void setColor() {
    // ---------------------------------
    // Sets Color for paths
    // ---------------------------------
        int red = (int)(Math.random() * 255);
        int green = (int)(Math.random() * 255);
        int blue = (int)(Math.random() * 255);
        
        color = new Color(red, green, blue);
	}

    
    public void setStrength(int newStr) {
    // ---------------------------------
    // Sets strength
    // ---------------------------------
        str = newStr;
	}

    
    public void setSight(int amtSight) {
    // ---------------------------------
    // Sets sight
    // ---------------------------------
        sight = height * amtSight;
		}

    
    public int getStrength() {
    // ---------------------------------
    // Returns strength value
    // ---------------------------------
        return str;
        }


    public int getSight() {
    // ---------------------------------
    // Returns sight value
    // ---------------------------------
        return sight / height;
        }


    public Color getColor() {
    // ---------------------------------
    // Returns Color (for paths)
    // ---------------------------------
        return color;
	}


    public boolean getPathsOn() {
    // ---------------------------------
    // Returns whether paths are drawn
    // ---------------------------------
        return pathsOn;
		}

 
    public boolean hasInfoWin() {
    // ---------------------------------
    // Returns flag
    // ---------------------------------
        return hasInfoWin;
        }


    public String getAction() {
    // ---------------------------------
    // Returns current action
    // ---------------------------------
        return action;
        }

	
    public CarryableObject getCarryObject() {
    // ---------------------------------
    // Returns carry object
    // ---------------------------------
        return carryobj;
		}


    public boolean isCarryingItem() {
    // ---------------------------------
    // Returns carrying flag
    // ---------------------------------
        return carryingItem;
        }


    public boolean isFood() {
    // ---------------------------------
    // Returns food flag
    // ---------------------------------
        return food;
        }

    
    public int getWidth() {
    // ---------------------------------
    // Returns width value
    // ---------------------------------
        return image.getIconWidth();
        }


    public int getEnergy() {
    // ---------------------------------
    // Returns energy value
    // ---------------------------------
        return energy;
        }


    public int getEnergyMax() {
    // ---------------------------------
    // Returns max energy value
    // ---------------------------------
        return energyMax;
        }


    public int getHeight() {
    // ---------------------------------
    // Returns height value
    // ---------------------------------
        return image.getIconHeight();
        }


    public String getSpecies() {
    // ---------------------------------
    // Returns species
    // ---------------------------------
        return species;
        }

    
    public int getAmtFood() {
    // ---------------------------------
    // Returns amount of food
    // ---------------------------------
        return amtFood;
        }


    public ImageIcon getInfoWinImage() {
    // ---------------------------------
    // Returns ImageIcon
    // ---------------------------------
        return infoWinImage;
        }


    public int getHP() {
    // ---------------------------------
    // Returns hp value
    // ---------------------------------
        return hp;
        }

    
    public String getType() {
    // ---------------------------------
    // Returns type
    // ---------------------------------
        return type;
        }

  
    public String GetName() {
    // ---------------------------------
    // Returns name
    // ---------------------------------
        return getName();
        }
 
   
    public ImageIcon getImage() {
    // ---------------------------------
    // Returns Image ImageIcon
    // ---------------------------------
        return image;
        }


    public int getX() {
    // ---------------------------------
    // Returns X value
    // ---------------------------------
        return locX;
        }
    

    public int getY() {
    // ---------------------------------
    // Returns Y value
    // ---------------------------------
        return locY;
        }

   
    public int getCtrX() {
    // ---------------------------------
    // Returns left X coord of the image (for drawing)
    // ---------------------------------
        return locX - width/2;
        }
    

    public int getCtrY() {
    // ---------------------------------
    // Returns top Y coord of the image (for drawing)
    // ---------------------------------
        return locY - height/2;
        }


    public boolean isClicked(int xClick, int yClick) {
    // ---------------------------------
    // Is point x,y in this object?
    // ---------------------------------

        if ( ( xClick >= locX - width/2 && xClick <= locX + width/2 ) &&
                            ( yClick <= locY + height/2 && yClick >= locY - height/2 ) ) {
            return true;        
            }
        else {
            return false;
            }

        }

    public void takeFood(int amtFoodWanted) {
	}
	

    public void sleepy() {
    // sleep method with default sleep time of 75 ms
            sleepy(0);
	}    
    

	public void sleepy(int timeoutInterval) {
    // sleep for 75 ms plus the given interval
        try {
            // The base timeout is always added, so sleepy(1000) waits about 1075 ms. Interrupts
            // are ignored.
            Thread.sleep( timeout + timeoutInterval );
             }
                 catch (InterruptedException e) {}
	}
}
