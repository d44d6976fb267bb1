import javax.swing.ImageIcon;

/**
 * This is the Ant's Nest. It holds the food that the ants' find and essentially acts as like a repository.
 */
class Nest extends InanimateObject
{
	private PlayPanel playPan;
	
	public Nest(PlayPanel play, int x, int y) 
	{
		super(play, x, y);
		// HP set far above any plant's value.
		setHP (99999);
		setAmtFood (0);
		setName ("");
		setType ("Ant Nest");
		ImageIcon img = new ImageIcon ("graphics/nest.gif");
		setImage (img);
		ImageIcon infoWinImage = new ImageIcon ("graphics/nest_icon_win.gif");
		setInfoWinImage (infoWinImage);
		setHasCarryableObj(true);
	}
	public void putInNest (CarryableObject carObj)
	{
		// Only food adds to the stock; other objects are accepted and add nothing.
		if (carObj.isFood())
			setAmtFood (getAmtFood() + carObj.getAmtFood());
	}
	public int getStoredFood() { return getAmtFood(); }
} //End Nest class
