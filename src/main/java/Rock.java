import javax.swing.ImageIcon;

/**
 * <p>"Rock.java"
 * <p>This class represents a 'rock' object in the simulation.
 *
 */

class Rock extends InanimateObject
{

   ImageIcon image;

   /**
    * <P>Constructor
    * <p>@param p The PlayPanel which the object will reside
    * <p>@param x the x-value of the center of the object
    * <p>@param y the y-value of the center of the object
    */

   public Rock(PlayPanel p, int x, int y)
   {
      super(p, x, y);
      image = new ImageIcon("graphics/rock.gif");
      setImage(image);
      setHP(99999999);
      setType("Rock");
      // The empty name can never match a search, since selectAnt only looks at ants and DeadAnt
      // objects.
      setName("");
      // Being mobile lets the hand cursor pick up and move rocks.
      setMobile(true);
   }
}
