/*
 * A Plant holding 25 food, with no depleted-stage images to swap in.
 */
import javax.swing.ImageIcon;

class BabyPlant extends Plant
{
	public BabyPlant (PlayPanel playPanIn, int x, int y)
	{

		super(playPanIn, x, y);
		setImage(new ImageIcon("graphics/babyplant.gif"));
		setAmtFood(25);
		setGoingImage(null);
		setGoingImage2(null);

	}

}
