/*
 * Base for objects on the play panel, holding position, images, food and flags. The full
 * constructor keeps the panel's object array, and removeObject takes the object out of play by
 * nulling its slots there. takeFood draws food down, swaps to depletion images as the stock falls
 * and removes the object when empty. Position is the image's centre, with width and height cached
 * by setImage for hit tests.
 */
import javax.swing.ImageIcon;

public class InanimateObject
{

	private PlayPanel playPan;
	private int hp;
	private int amtFood;
	private int firstAmtFood;
	private int height;
	private int width;
	private int locX;
	private int locY;
	private ImageIcon image;
	private ImageIcon infoWinImage;
	private ImageIcon goingImage;
	private ImageIcon goingImage2;
	private boolean food = false;
	private boolean mobile = false;
	private boolean removeable = false;
	private boolean alive = false;
	private boolean hasInfoWin = false;
	private boolean passable = false;
	private boolean hasCarryableObj = false;
	private String name = "";
	private String type = "";
	private String species = "";
	private String layer = "mid";
	/**
	 * Array from the panel that removeObject edits; the no-argument constructor leaves it and
	 * playPan unset.
	 */
	private InanimateObject inobj[];

	public InanimateObject(PlayPanel playPanIn, int x, int y)
	{
		playPan = playPanIn;
		locX = x;
		locY = y;
		image = new ImageIcon("graphics/no_image.gif");
		inobj = playPan.getInAnObjects();
	}

	public InanimateObject()
	{  }

	public void setHP(int num)
	{
		hp = num;
	}

	public void setImage( ImageIcon image )
	{
		this.image = image;
		// These cached sizes feed getCtrX, getCtrY and isClicked; the image swaps in takeFood do
		// not refresh them.
		height = this.image.getIconHeight();
		width = this.image.getIconWidth();
	}

	public void setAmtFood(int num)
	{	
		amtFood = num;
		firstAmtFood = num;
	}

	public void setType(String s)
	{
		type = s;
	}

	/**
	 * Some names act as commands: "xxx" takes up to 100 food, "clear" blanks the name, and
	 * "remove" or "kill" removes the object; anything else becomes the name.
	 */
	public void setName(String s)
	{
		if(s.equals("xxx"))
			takeFood(100);
		else if(s.equals("clear"))
			name = "";
		else if(s.equals("remove") || s.equals("kill"))
			removeObject();
		else
			name = s;
	}

	public void setFood(boolean b)
	{
		food = b;
	}

	public void setMobile(boolean b)
	{
		mobile = b;
	}

	public void setAlive(boolean b)
	{
		alive = b;
	}

	public void setInfoWinImage(ImageIcon img)
	{
		infoWinImage = img;
	}

	public void setGoingImage( ImageIcon image )
	{
		goingImage = image;
	}

	public void setGoingImage2( ImageIcon image )
	{
		goingImage2 = image;
	}

	public void setSpecies(String s)
	{
		species = s;
	}

	public void setX(int x)
	{
		locX = x;
	}

	public void setY(int y)
	{
		locY = y;
	}

	public void setPassable(boolean b)
	{
		passable = b;
	}

	public void setHasCarryableObj(boolean b)
	{
		hasCarryableObj = b;
	}

	public void setHasInfoWin(boolean b)
	{
		hasInfoWin = b;
	}

	public void setLayer(String s)
	{
		layer = s;
	}

	public void setRemoveable(boolean b)
	{
		removeable = b;
	}

	public boolean isRemoveable()
	{
		return removeable;
	}

	public String getLayer()
	{
		return layer;
	}

	public boolean hasInfoWin()
	{
		return hasInfoWin;
	}

	public boolean hasCarryableObj()
	{
		return hasCarryableObj;
	}

	public boolean isFood()
	{
		return food;
	}

	public boolean isPassable()
	{
		return passable;
	}

	public int getWidth()
	{
		return image.getIconWidth();
	}

	public int getHeight()
	{
		return image.getIconHeight();
	}

	public String getSpecies()
	{
		return species;
	}

	public boolean isMobile()
	{
		return mobile;
	}

	public int getAmtFood()
	{
		return amtFood;
	}

	public ImageIcon getGoingImage( )
	{
		return goingImage;
	}

	public ImageIcon getGoingImage2( )
	{
		return goingImage2;
	}

	public ImageIcon getInfoWinImage()
	{
		return infoWinImage;
	}

	public int getHP()
	{
		return hp;
	}

	public String getType()
	{
		return type;
	}

	public String getName()
	{
		return name;
	}

	public ImageIcon getImage( )
	{
		return image;
	}

	public int getX( )
	{
		return locX;
	}

	public int getY( )
	{
		return locY;
	}

	/**
	 * Returns the left edge, treating locX as the centre; locX 100 with width 20 gives 90.
	 */
	public int getCtrX( )
	{
		return locX - width/2;
	}

	public int getCtrY( )
	{
		return locY - height/2;
	}

	public boolean isClicked(int x, int y)
	{
		// Hit box is centred on the location with inclusive edges: with locX 100 and width 20, x
		// from 90 to 110 counts.
		if( x >= ( locX - width/2 ) && x <= ( locX + width/2 ) && y <= ( locY + height/2 ) && y >= ( locY - height/2 ) )
			return true;
		else
			return false;
	}

	public int takeFood(int num)
	{
		int ate = 0;
		// Nests give food even without the food flag.
		if(food || this instanceof Nest)
			{
			// Clamps to what is left: 30 food asked for 100 returns 30 and leaves 0.
			if ( amtFood - num < 0 )
			{
				ate = amtFood;
				amtFood = 0;
			}
			else
			{	
				ate = num;
				amtFood -= num;
			}

			// The emptier stage is checked first; 120 left uses goingImage and 40 uses
			// goingImage2, each only if set.
			if( amtFood <= 50 && goingImage2 != null)
				image = goingImage2;
			else if( amtFood <= 150 && goingImage != null)
				image = goingImage;

			// Emptied objects are removed through removeObject.
			if( amtFood == 0 )
				removeObject();

			}
		return ate;	
	}

	public CarryableObject takeCarryableObj()
	{
		return null;
	}

	public void removeObject()
	{
		// Each slot equal to this object is cleared, so duplicate entries all go.
		for ( int i = 0 ; i < inobj.length ; i++ )
		{
			if( inobj[i] != null )
				if( inobj[i].equals(this) )
					inobj[i] = null;
		}
	}

}
