import java.awt.Point;
import java.awt.geom.Point2D;

/**
 * Trail of up to 50 points kept in order with no gaps, plus a potency that fades over time.
 */
class Path 
{
	private Point startPT;
	private Point endPT;
	private Point[] pheremonePoints;
	private int potencyMax = 90;
	private int MAX = 50;
	/**
	 * Starts at MAX (50), not potencyMax; addPotency can raise it to 90.
	 */
	private int potency= MAX;
	
	public Path(Point SPT)
	{
		pheremonePoints = new Point[MAX];
		addPheremonePoint (SPT);
		startPT = SPT;
	}//end constructor
	
	 public void addPheremonePoint (Point p)
	{
		boolean added = false;
		
		// Points after the 50th are dropped.
		for (int i=0; added==false && i<MAX; i++)
		{
			if (pheremonePoints[i] == null)
			{
				pheremonePoints[i] = p;
				added=true;
				System.out.println ("Path has " + i + " points...  " + p);
			}
		}
	}//end addPheremonePoint
//_________________________________________________________________________________________	
	
	public boolean pathDetected()
	{
		// Detection chance is potency percent: 50 gives about 50%, and 0 or less never detects.
		if (potency >= 1+(int) (Math.random()*100 ))
			return true;
		return false;
	}//end pathDetected
//_________________________________________________________________________________________
	
	public Point getClosestPoint (Point a)
	{
		return getClosestPoint ((int) a.getX(), (int) a.getY() );
	}//end getClosestPoint
//_________________________________________________________________________________________
	
	public Point getClosestPoint (int x, int y)			//EFFECTS: returns location of the Pheremone Point on path that
	{													//			is closest to the location given as parameter
		Point2D a = new Point (x, y);
		Point closest = startPT;
		// Distances are truncated to int; on a tie the earlier point is kept.
		int closestDist=9999;
		int tempDist=0;
		boolean hole = false;
	
		for (int k=0; hole==false && k<MAX; k++)
		{
			if (pheremonePoints[k] != null)
			{
				tempDist = (int) a.distance (pheremonePoints[k]);
			}
			else 
			{
					hole = true;
			}
			
			if (tempDist < closestDist)
			{
				closestDist = tempDist;
				closest = pheremonePoints[k];
			}
		}
		
		return closest;
	}//end getClosestPoint 
//_________________________________________________________________________________________
	
	public Point getEndPT()					//returns the last point in the pheremonePoints array
	{
		boolean found = false;
		for (int k=0; found==false && k<MAX; k++)
		{
			if (pheremonePoints[k] == null)
			{
				// The constructor always adds a point, so the first null is at index 1 or later.
				endPT = pheremonePoints[k-1];
				found = true;
			}
		}
		// When all 50 are filled, the last one is the end.
		if (found==false)
			endPT = pheremonePoints[MAX-1];
		return endPT;
	}//end getEndPT
//_________________________________________________________________________________________

	public Point getStartPT(){return startPT;}
	
	public void addPotency()
	{
		if (potency < potencyMax)
			potency+=1;
	}//end addPotency
//_________________________________________________________________________________________
	
	public void subtractPotency()
	{
		// No lower bound here; MotherNatureThread removes a path once this reaches 0 or less.
		potency-=1;
	}
//_________________________________________________________________________________________
	
	public int getPotency(){return potency;}
//_________________________________________________________________________________________

	public Point getNextPT(Point fromPT, String direction)	//EFFECTS: takes fromPT and finds the closest point of pheremonePoints to that, then Finds a nextPoint based on
	{															//			parameter direction
		Point target = getClosestPoint (fromPT);
		Point newTarget = new Point(0,0);
		int index=0;
		boolean done=false;
	
		for (int i=0; done==false && i<MAX; i++)
		{
			// Identity comparison works because getClosestPoint returns an element of this array.
			if (pheremonePoints[i] == target)
			{
				index = i;
				done = true;
			}
		}
		// "start" steps toward index 0 and "end" toward the last point; any other string gives
		// (0,0).
		if (direction.equals ("start") )
		{
			if (index != 0)
				newTarget = pheremonePoints[index-1];
			else
				newTarget = pheremonePoints[0];
		}
	
		else if (direction.equals ("end"))
		{
			if (index+1<MAX)
			{	
					if (pheremonePoints[index+1] != null)
						newTarget = pheremonePoints[index+1];
					else 
						newTarget = pheremonePoints[index];
			}
			else newTarget = pheremonePoints[index];
		}
		return newTarget;
	}//end getNextPT
}//end Path class
