/**
 * Runs the world clock as a background loop, one tick per pass with a one-second sleep after each,
 * until bye() clears the flag. Each tick sends the panel's colony size to the preferences window,
 * then walks the object array taken from the panel. It ages dead ants every 12 ticks. Every 60
 * ticks it grows plants, may sprout baby plants around them and turns grown baby plants into
 * plants. Objects marked removable are cleared, and path potency drops every 6 ticks, with a path
 * removed once its potency is spent.
 */
class MotherNatureThread extends Thread
{
	private boolean on=true;
	private boolean newPlants=true;
	private PlayPanel playPan;
	private PreferenceWindow prefWin;
	private InanimateObject[] inobj;
	private Ant[] antObj;
	private Path[] paths;
	/**
	 * Tick count; its remainders against 12, 60 and 6 set how often each action runs.
	 */
	private int counter=0;
	private int pathTimer=8;
	
	public MotherNatureThread (PlayPanel playP, PreferenceWindow prefW)
	{
		playPan = playP;
		prefWin = prefW;
		inobj = playPan.getInAnObjects();
		paths = playPan.getPathArray();
		antObj = playPan.getAntObjects();
		setPriority (Thread.MIN_PRIORITY);
	}
//_______________________________________________________________________________________________________
	
	public void bye()
	{
		on = false;
	}//end bye
//_______________________________________________________________________________________________________
	
	public void run()
	{
		while (on)
		{
			prefWin.setColonySize( playPan.getColonySize() );
			
			for (int i=0; i<antObj.length; i++)
			{
				if (antObj[i] != null)
				{
				}
			}
			
			for (int i=0; i<inobj.length; i++)
			{
				if (inobj[i] != null)
				{
					
					// These branches form one else-chain, so the removable check runs only when
					// neither earlier branch fired for that object on this tick.
					if (inobj[i] instanceof DeadAnt && counter%12 == 0)		//-------------------------------------
					{
						((DeadAnt) inobj[i]).age();
					}
					
					else 												//---------------------------------
					if ((inobj[i]).getType().equals ("Plant") &&		//		PLANTS
						counter%60 == 0)							//---------------------------------
					{	
						// Adds 1 to 50 food while the plant is under 1500.
						if (inobj[i].getAmtFood() < 1500 )
						{
							int tempInt = (1+ (int) (Math.random()*50));
							inobj[i].setAmtFood(inobj[i].getAmtFood()+ tempInt);
						}
										
						if (newPlants == true)
						{
							if (inobj[i].getAmtFood() >= 500)
								if (1==( (int) (Math.random()*11) ))
								{
									int randX;
									int randY;
									int pwidth = (inobj[i]).getWidth();
									int pheight = inobj[i].getHeight();
									
									// Picks a point within one width or height of the plant's
									// position. For x=100 and width 20, randX falls between 80 and
									// 119.
									randX = (   inobj[i].getX()-pwidth+(int) (Math.random()*(pwidth*2)));
									randY = (	inobj[i].getY()-pheight+ (int) (Math.random()*(pheight*2)));
									playPan.putInAnArray (new BabyPlant (playPan, randX, randY));
								}
						}
											
						if (inobj[i] instanceof BabyPlant)
						{
							if (inobj[i].getAmtFood() >= 200)
							{
								// The coordinates are read before the slot is cleared, and the
								// replacement Plant is added through the panel.
								int x= inobj[i].getX();
								int y = inobj[i].getY();
								inobj[i] = null;
								playPan.putInAnArray (new Plant (playPan, x, y));
								
							}
						}
					}
					
					else 
					if ((inobj[i]).isRemoveable())
						inobj[i] = null;	
				}
	
													//----------------------------------
	 	}								//cleanup and counting mechanism zone
		
		
		//				PATHS
		for (int i=0; i<paths.length; i++)
		{
			if (paths[i] != null)
			{
				// A new path starts at potency 50, so with no added potency it lasts 50 × 6 = 300
				// ticks, about 300 seconds.
				if (counter%6 == 0)
				{
					paths[i].subtractPotency();
					System.out.println (paths[i].getPotency() );
					if (paths[i].getPotency() <= 0)
					{
						paths[i] = null;
						System.out.println ("Path Removed from PlayPan");
					}
				}
			}
		}
		
		// Resets before the increment so the int never overflows. 0 is a multiple of 12, 60 and 6.
		if (counter >= 2147483600)
			counter=0;
		
		counter++;
		sleepy();
	}
		
		
		
	}//end run
//_______________________________________________________________________________________________________
	
	public void sleepy()
	{
		try {
				// An interrupt only cuts the sleep short. The loop keeps running until bye() is
				// called.
				Thread.sleep (1000);
			}
		catch (InterruptedException e)
			{
				System.out.println ("InterruptedException  " + e);
			}
	
	}//end sleepy
//_______________________________________________________________________________________________________

	
	
	public void setNewPlants (boolean f) { newPlants = f;} 
	public boolean getNewPlants() {return newPlants;}
	
	
	
	
}//end MotherNatureThread class
