/*
 * Sets up a food plant with fixed 200 HP and 55 food. Its type "Plant" lets MotherNatureThread
 * grow it like Plant.
 */
import javax.swing.ImageIcon;

class Plant_flower extends InanimateObject
{
	int tempInt = 1 + (int) (Math.random()*20);
	public Plant_flower	(PlayPanel playPan, int x, int y)
	{
		super (playPan, x, y);
		ImageIcon image = new ImageIcon ("graphics/plant2.gif");
		setImage (image);
		ImageIcon infoWinImage = new ImageIcon ("graphics/info_win_plant2.gif");
		setInfoWinImage (infoWinImage);
		ImageIcon goingImg = new ImageIcon ("graphics/plant2_going.gif");
		setGoingImage (goingImg);
		setHP (200);
		setAmtFood (55);
		setType ("Plant");
		setName ("");
		setFood (true);
	}
}//end Plant_flower class
