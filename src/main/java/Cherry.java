/*
 * Food worth 30, flagged as carryable but not a CarryableObject subclass.
 */
import javax.swing.ImageIcon;

class Cherry extends InanimateObject
{

	public Cherry (PlayPanel playPanIn, int x, int y)
	{

		super(playPanIn, x, y);
		setImage(new ImageIcon("graphics/cherry.gif"));
		setAmtFood(30);
		setFood(true);
		setHasCarryableObj(true);

	}

}
