/*
 * Records one observation of an Ant or InanimateObject: its type, position, image and food flags,
 * plus a rolling history of its last five positions and the times they were seen, newest at index
 * 0. Each constructor and each update pushes one position and one timestamp, so the two arrays
 * stay aligned. update also counts how many updates have arrived. hasntMoved compares the two
 * newest entries to estimate speed.
 */
import java.awt.Point;
import java.awt.geom.Point2D;
import java.util.Calendar;

import javax.swing.ImageIcon;

public class AntEvent
{

	private String type;
	private int locX;
	private int locY;
	private int id;
	/**
	 * Length of both history arrays; older entries fall off the end.
	 */
	private int locMAX = 5;
	private int amtFood;
	private int amtEvents = 0;
	private Point locations[];
	private ImageIcon image;
	private InanimateObject inanobject;
	private Ant ant;
	private boolean food = false;
	private boolean mobile = false;
	private boolean alive = false;
	private boolean passable = true;
	private boolean foodSource = false;
	/**
	 * Wall-clock milliseconds from getTime, kept parallel to locations.
	 */
	private long timeStamps[];

	public AntEvent (InanimateObject e)
	{
		type = e.getType();
		locX = e.getX();
		locY = e.getY();
		image = e.getImage();
		food = e.isFood();
		mobile = e.isMobile();
		passable = e.isPassable();
		locations = new Point[locMAX];
		timeStamps = new long[locMAX];
		inanobject = e;
		amtFood = e.getAmtFood();
	
		setNewLoc(new Point(locX,locY));
		setTimeStamp();
		
		// Only food that is not a CarryableObject counts as a food source.
		if (!(e instanceof CarryableObject) && food)
			foodSource = true;
	}
	
	/**
	 * Ants keep the field defaults: not food, not mobile, passable, no food amount.
	 */
	public AntEvent (Ant e)
	{
		type = e.getType();
		locX = e.getX();
		locY = e.getY();
		image = e.getImage(); 
		locations = new Point[locMAX];
		timeStamps = new long[locMAX];
		ant = e;
		setTimeStamp();
		setNewLoc(new Point(locX,locY));
	}
	
	public void update(AntEvent e)
	{
		type = e.getType();
		locX = e.getX();
		locY = e.getY();
		food = e.isFood();
		mobile = e.isMobile();
		passable = e.isPassable();
		amtFood = e.getAmtFood();
		// Counts updates only; the first observation made by a constructor is not included.
		amtEvents++;
		setTimeStamp();
		setNewLoc(new Point(e.getX(),e.getY()));
	}
	
	public void setNewLoc(Point p)
	{
	
		// Shifts each entry one slot toward the end, overwriting the last; with slots A,B,C,D,E,
		// pushing P gives P,A,B,C,D.
		for(int i = locations.length-2; i >= 0; i--)
			locations[i+1] = locations[i];
	
		locations[0] = p;
	}
	
	public void setTimeStamp()
	{
		long currentTime = getTime();
		
		for(int i = timeStamps.length-2; i >= 0; i--)
			timeStamps[i+1] = timeStamps[i];
	
		timeStamps[0] = currentTime;
	}
	
	public boolean hasntMoved(int num)
	{
		boolean ans = false;
		
		Point2D p1 = new Point(locations[0]);
		
		// Needed to prevent null pointer exceptions
		if(p1 != null && locations[1] != null)
		{
			// Distance and seconds each get 1 added, which keeps the divisor nonzero; moving from
			// (0,0) to (3,4) with 2500 ms since the older stamp gives 6 / 3 = speed 2. Under one
			// second timed is 1 and speed is bumped, so the same move gives 7.
			int dism = 1 + (int)p1.distance(locations[1]);
			int timed = 1 + (int)(getTime() - timeStamps[1]) / 1000;
			int speed = dism / timed;
			if(timed==1)
				speed++;
			if(speed<=num)
				ans = true;
		}
	
	
		return ans;
	}

	public void setId(int num)
		{
			id = num;
		}
	public int getX()
		{
			return locX;
		}
	public int getY()
		{
			return locY;
		}
	public int getId()
		{
			return id;
		}
	public int getAmtFood()
		{
			return amtFood;
		}
	public int getAmtEvents()
		{
			return amtEvents;
		}
	public String getType()
		{
			return type;
		}
	public boolean isFood()
		{
			return food;
		}
	public boolean isMobile()
		{
			return mobile;
		}
	public boolean isAlive()
		{
			return alive;
		}
	public boolean isPassable()
		{
			return passable;
		}
	public boolean isFoodSource()
		{
			return foodSource;
		}

	/**
	 * Prefers the Ant, then the InanimateObject; a plain new Object comes back if neither was set.
	 */
	public Object getRefObj()
		{
		Object a = new Object();
		if(ant != null)
			a = ant;
		else if(inanobject != null)
			a = inanobject;
		return a;
		}

	public Ant getAnt()
		{
			return ant;
		}
	public InanimateObject getInAnObject()
		{
			return inanobject;
		}
	public long getTime()
		{
			return Calendar.getInstance().getTimeInMillis();
		}
}
