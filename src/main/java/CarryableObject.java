/**
 * Object that can be picked up: passable, drawn on the bottom layer, typed CarryableObject, and it
 * returns itself when taken.
 */
class CarryableObject extends InanimateObject
{

	private int weight;

	public CarryableObject (PlayPanel playPanIn, int x, int y)
	{
		
		super(playPanIn, x, y);
		setPrefs();

	}

	public CarryableObject()
	{
		
		setPrefs();

	}

	/**
	 * Only flags it removable, unlike the base version, which clears its slot in the shared array.
	 */
	public void removeObject()
	{
		setRemoveable(true);
	}

	public int getWeight()
	{
		return weight;
	}

	public CarryableObject takeCarryableObj()
		{
			return this;
		}
	public CarryableObject getSelf()
		{
			return this;
		}

	public void setPrefs()
	{
		setHasCarryableObj(true);
		setPassable(true);
		setType("CarryableObject");
		setLayer("bot");

	}

	public void setWeight(int num)
		{
			weight = num;
		}

}
