/*
 * Keeps an ant's memory in two parts: a fixed array of events, where a new sighting of an already
 * stored referenced object updates that entry instead of adding another, and a table that counts
 * which strings occur together. Callers queue strings with addAssociation, then call
 * processAssociations, which gives each new string a slot in KEY, adds one to the count for each
 * pair in the batch, and empties the queue. getAssociatedLocationFor joins both parts: it picks
 * the string counted most often with the given one and returns the nearest stored event of that
 * type.
 */
import java.awt.Point;
import java.awt.geom.Point2D;

public class Mind
{
	private AntEvent[] eventArray;				//memory objects
	/**
	 * add, foodEventInMind, hasEventOf and getFoodLoc loop up to MAX instead of the array length,
	 * so MAX must stay equal to eventArray's size.
	 */
	private int MAX = 100;				//size of eventArray
	private int id = 0;							//the param for an AntEvent
	/**
	 * Sets both the length of KEY and each side of the associations table, so at most 20 distinct
	 * strings ever get an index.
	 */
	private int associateMAX=20;				//the maximum value for the array key to assoc
	private Ant ant;							//ant to which this belongs
	private String[] KEY;		//stores data for all events ant experiences
	/**
	 * Has 12 slots, and addAssociation drops any string that arrives once all of them are taken.
	 */
	private String[] tempAssociations;			//the STArray that holds temporary associations
	/**
	 * associations[i][k] counts how many processed batches held both KEY[i] and KEY[k], with the
	 * indices taken from KEY positions.
	 */
	private int[][] associations;				//stores aloof memory of past associations
	private boolean vocal = false;				//allows debugging

	
	public Mind(Ant owner)
	{
		eventArray = new AntEvent[MAX];
		KEY = new String[associateMAX];
		associations = new int[associateMAX][associateMAX];
		tempAssociations = new String[12];
		ant = owner;
		for (int i=0; i<associateMAX; i++)
		{
			for (int k=0; k<associateMAX; k++)
			{
				associations[i][k] = 0;
			}
		}
		
	}//end constructor
	
//**********************ASSOCIATIONS*******************************************

	public void addAssociation(String a)
	{
		boolean found = false;
		
		// Fills the first empty slot, so the queue has no gaps. A duplicate string is stored again
		// and counted again later.
		for (int i=0; found==false && i<tempAssociations.length; i++)
		{
			if (tempAssociations[i] == null)
			{
				tempAssociations[i] = a;
				found = true;
			}
		}
		
	}//end addAssociation
//__________________________________________________________________________________________________
	
	public void clearTempAssociations()
	{
		for (int i=0; i<tempAssociations.length; i++)
				{
					tempAssociations[i] = null;
				}
	}//end clearTempAssociations
	
//__________________________________________________________________________________________________
	
	public int getIndexFor(String key)
	{
		boolean found = false;
		int foundAt = 0;
		
		// KEY is filled front to back with no gaps, so the first null ends the search. A string
		// not in KEY gets 0, the same result as KEY[0], so check hasAssociationFor first.
		for (int i=0; found==false && i<KEY.length; i++)
		{
			
			if (KEY[i] == null)
			{
				found = true;
				if (vocal)
					System.out.println ("@Mind: ERROR...  this is null and shouldn't be!!!_ " + i);
			}
			else {
				if (KEY[i].equals (key))
				{
					foundAt = i;
					found = true;
				}
			}
		}
		
		return foundAt;
	}//end getIndexFor
//__________________________________________________________________________________________________
	
	public void processAssociations()
	{
		 //takes all KEY's in tempAssociations and forgets about them (doesn't actually forget about 	
		//, just clears tempAssociations) and associates all the associations together, in
		//the KEY
		 
		boolean done = false;
		boolean found = false;
		boolean isThere = false;
				
		// First pass: give each queued string a KEY slot. The queue ends at its first null because
		// addAssociation fills it without gaps.
		for (int i=0; done==false && i<tempAssociations.length; i++)
		{
			
			if (tempAssociations[i] == null)
				done = true;
			found=false;
			isThere=false;
			
			// Stops at a match, or at the first empty KEY slot, which means the string is new.
			for (int k=0; done==false && found==false && k<KEY.length; k++)
			{
				if (KEY[k] != null)
				{
					if ( KEY[k].equals ( tempAssociations[i] ) )
					{
						isThere = true;
						found = true;
					}
				}
				else
				{
					found = true;
				}
			}
			
			if (done == false && isThere==false)
			{
				boolean hole0 = false;
				// When all 20 KEY slots are taken, the string gets no slot, and hasAssociationFor
				// then leaves it out of the second pass.
				for (int x=0; hole0==false && x<KEY.length; x++)
				{
					if (KEY[x] == null)
					{
						KEY[x] = tempAssociations[i];
						hole0 = true;
					}
				}
			}
		
		}
		
		done=false;
		
		// Second pass: visits every ordered pair, so each pair adds to both [i1][i2] and [i2][i1].
		// For the batch "Plant","Plant","Nest", each direction between Plant and Nest goes up by
		// 2.
		for (int i=0; done == false && i<tempAssociations.length; i++)
		{
			if (tempAssociations[i] == null)
				done = true;
			else {
				boolean done2=false;
				
				for (int x=0; done2==false && x<tempAssociations.length; x++)
				{
					if (tempAssociations[x] == null)
						done2=true;
					else 
					{
						int i1 = getIndexFor (tempAssociations[i]);
						int i2 = getIndexFor (tempAssociations[x]);
						
						// A string paired with itself maps to one index and is skipped, and so is
						// a string that got no key, since getIndexFor gives it index 0.
						if (i1 != i2 && hasAssociationFor (tempAssociations[i]) && hasAssociationFor (tempAssociations[x]))
						{
							associations[i1][i2]+=1;
							System.out.println (ant.getName() + " @Mind Has associated: " + tempAssociations[i] + 
							 " With " + tempAssociations[x] + ":  " + associations[i1][i2]); 
						}
					}//end else
				}
			}//end else
		}//end for
	
	
		// Emptying the queue ends the batch, so the next addAssociation starts at slot 0 and these
		// strings are not counted again.
		clearTempAssociations();
	
	}//end processAssociations
	
//__________________________________________________________________________________________________
	
	public String getStrongestAssociationFor(String oneKEY)
	{
		// A string with no KEY slot gets index 0, so row 0 is read for it.
		int index = getIndexFor (oneKEY);
		int greatestValue=0;
		String result="";
	
		for (int i=0; i<associations.length; i++)
		{
			if (index != i)
			{
				// The strict comparison means a tie keeps the lower index. If no count is above
				// zero, the result stays "".
				if (associations[index][i] > greatestValue)
				{
					greatestValue = associations[index][i];
					result = KEY[i];
				}
			}
		}
	
		return result;
	
	}//end getStrongestAssociationFor
//__________________________________________________________________________________________________
	
	public boolean hasAssociationFor(String oneKEY)
	{
		// returns true if a KEY w/ association for oneKEY is found
	
		boolean result=false;
		boolean done=false;
		// The search stops at the first empty slot, so the result is true only if the string is
		// already in KEY.
		for (int i=0; done==false &&  i<KEY.length; i++)
		{
			if (KEY[i] != null)
			{
				if ( KEY[i].equals (oneKEY) )
				{
					result = true;
					done = true;
				}
			}
			else {
					done = true;
			}
		}
		return result;
	
	}//end hasAssociationFor
//__________________________________________________________________________________________________
	
	public Point getAssociatedLocationFor(String KEY)
	{
		Point2D a = new Point (ant.getX(), ant.getY());
		// This far-away starting point loses to any real match. It is returned as it is when no
		// stored event has the strongest associated type.
		Point b = new Point (9999, 9999);
		String strAss = getStrongestAssociationFor ( KEY );
		
		for (int i=0; i<eventArray.length; i++)
		{
			if (eventArray[i] != null)
			{
				if ((eventArray[i].getType()).equals (strAss))
				{
					Point c = new Point (eventArray[i].getX(), eventArray[i].getY()) ;
					
					if (a.distance (c) < a.distance (b))
						b = c
					;
				}
			}
		}
	
		return b;
	}//end getAssociatedLocationFor
//*************************END OF ASSOCIATIONS**************************************************	

//______________________________________________________________________________________________

	public void add (AntEvent newEvent)
	{
		boolean added = false;
		
		// The update pass reads the whole array and skips nulls without stopping. This keeps one
		// entry per referenced object before any new slot is taken.
		for (int i=0; added==false && i<MAX; i++)
		{
			if ( (eventArray[i] != null) && (newEvent.getRefObj().equals (eventArray[i].getRefObj() ) ) )
			{
				eventArray [i].update (newEvent);	//same referenced object, so the stored event is updated
				added = true;
				System.out.println ("@Mind: antEvent of a " + newEvent.getType() + " updated");
			}
		}
	
		// Runs only if no stored event refers to the same object.
		for (int i=0; added==false && i<MAX; i++)
		{
			if (eventArray[i] == null)
			{
				eventArray[i] = newEvent;
				added = true;
				System.out.println ("@Mind: antEvent of a " + newEvent.getType() + " created");
				
			}
		}
	
		// All 100 slots are full and none matched, so the event is dropped.
		if (added == false)
			System.out.println ("Error @Mind: no more spaces in eventArray");
	
	}//end add
	
//______________________________________________________________________________________________

	public boolean foodEventInMind()
	{
		boolean isThere = false;
	
		for (int i=0; isThere==false && i<MAX; i++)
		{
			if (eventArray[i] != null)
			{
				if (eventArray[i].isFoodSource() == true)
					isThere = true;
			}
		}
		return isThere;
	
	}//end foodEventInMind
	
//______________________________________________________________________________________________

	public boolean hasEventOf ( String type )
	{
		boolean isThere = false;
	
		for (int i=0; isThere==false && i<MAX; i++)
		{
			if (eventArray[i] != null)
			{
				if ( eventArray[i].getType().equals (type) )
					isThere = true;
			}
		}
		return isThere;
	
	}//end hasEventOf
	
//______________________________________________________________________________________________

	public Point getFoodLoc()
	{
	
		Point2D a = new Point (ant.getX(), ant.getY());
		Point b = null;
	
		for (int i=0; i<MAX; i++)
		{
	
			if (eventArray[i] != null)
			{
				if (eventArray[i].isFoodSource() == true)
				{
					// The first food event found is the starting candidate, and a later one
					// replaces it only if it is strictly closer. The result is null when no food
					// event is stored.
					if (b == null)
					{
						b = new Point (eventArray[i].getX(), eventArray[i].getY());
					}
					else
						if ( a.distance (eventArray[i].getX(), eventArray[i].getY() ) < a.distance(b) )
							b = new Point (eventArray[i].getX(), eventArray[i].getY());
				}
			}
		}
	
		return b;
	
	}//end getFoodLoc
	
//______________________________________________________________________________________________

	public AntEvent[] getAntEventArray()
	{
		// Hands back the live array rather than a copy, so a caller's changes alter this memory.
		return eventArray;
	}
	
//------------------***************--------------------***********--------

}//end Mind class
