/*
 * Builds a carryable, movable food item whose weight follows its food amount.
 */
import javax.swing.ImageIcon;

class PlantFood extends CarryableObject
{
	public PlantFood (int foodAmt)
	{
		ImageIcon image = new ImageIcon ("graphics/plant_food.gif");
		setImage (image);
		ImageIcon infoWinImage = new ImageIcon ("graphics/info_win_plantfood.gif");
		setInfoWinImage (infoWinImage);
		setAmtFood (foodAmt);
		setWeight (foodAmt);
		setMobile (true);
		setFood (true);
		setType ("Plant Food");
	}
	
	/**
	 * Returns the current food amount, so weight follows later changes to it.
	 */
	public int getWeight () { return getAmtFood();}
		
}
