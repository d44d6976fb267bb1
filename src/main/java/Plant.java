/*
 * Sets up a food plant with random starting HP and food. Its type "Plant" makes MotherNatureThread
 * grow it.
 */
import javax.swing.ImageIcon;

/**  This is the class for the plants
  */
class Plant extends InanimateObject
{
	/**
	 * Runs after super(...), before the constructor body. For tempInt=7: HP 95, food 260.
	 */
	int tempInt = 5 + (int) (Math.random()*6);
	public Plant(PlayPanel playPan, int x, int y)
	{
		super (playPan, x, y);
		ImageIcon image = new ImageIcon ("graphics/plant.gif");
		setImage (image);
		ImageIcon goingImg = new ImageIcon ("graphics/plant_going.gif");
		setGoingImage (goingImg);
		ImageIcon goingImg2 = new ImageIcon ("graphics/plant_going2.gif");
		setGoingImage2 (goingImg2);
		//		tempInt ranges from 5-10
		setHP ((tempInt*10) + 25 );
		setAmtFood ( (tempInt * 30) + 50 );
		setType ("Plant");
		setName ("");
		setFood (true);
		setPassable (true);
		setHasCarryableObj (true);
		setLayer ("top");
	}
	
	public CarryableObject takeCarryableObj()
	{
		// Passes 5 to takeFood and wraps the result in a new PlantFood.
		return new PlantFood (takeFood (5) );
	}
}
