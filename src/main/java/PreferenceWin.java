/*
 * Builds a non-modal, fixed-size dialog placed 160 pixels right of and 150 pixels below the owning
 * window's top-left corner.
 */
import java.awt.Point;

import javax.swing.JDialog;

public class PreferenceWin extends JDialog
{
    antFarm app;
    public PreferenceWin(antFarm a)
    {
        super(a, "Prefrences", false);
        app = a;
        setResizable(false);
        Point appPt = app.getLocation();
        int y2 = (int)appPt.getY();
        int x2 = (int)appPt.getX();
        this.setLocation(new Point(x2 + 160, y2 + 150));
        getContentPane();
    }

 }
