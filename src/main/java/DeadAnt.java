/*
 * Passable corpse that announces the death, then fades and removes itself as age is called.
 */
import javax.swing.ImageIcon;

class DeadAnt extends InanimateObject
{
	int goAway = 0;

	public DeadAnt (PlayPanel playPanIn, int x, int y, String s)
	{

		super(playPanIn, x, y);
		setImage(new ImageIcon("graphics/dead_ant.gif"));
		setInfoWinImage(new ImageIcon("graphics/transparent_ant2.gif"));
		setHP(0);
		setType("Dead Ant");
		setName(s);
		setMobile(false);
		setPassable(true);
		setLayer("bot");

		// An empty name gives a generic message.
		if(!s.equals(""))
			playPanIn.setMessage(s + " has died");
		else
			playPanIn.setMessage(" An ant has died");

	}

	/**
	 * The 4th call swaps to the second image, the 7th to the third, and the 11th removes it.
	 */
	public void age()
		{
			if ( goAway == 3 )
				{
					setImage(new ImageIcon("graphics/dead_ant2.gif"));
				}
			else if ( goAway == 6)
				{
					setImage(new ImageIcon("graphics/dead_ant3.gif"));
				}
			else if ( goAway >= 10 )
				{
					removeObject();
				}
			
			goAway++;

		}

}
