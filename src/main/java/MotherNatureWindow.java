/*
 * Shows a non-modal dialog, placed relative to the main window, with one checkbox that turns plant
 * spreading on or off in the panel's MotherNatureThread.
 */
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class MotherNatureWindow extends JDialog implements ActionListener
{
	antFarm app;
	PlayPanel playPan;
	JCheckBox newPlantsCB;
	JTextField searchTF;
	
	public MotherNatureWindow (antFarm a, PlayPanel p)
	{
		super (a, "Mother Nature Options", false);
		app = a;
		playPan = p;
		setResizable (true);
		Point appPt = app.getLocation();
		int y =(int) appPt.getY();
		int x =(int) appPt.getX();

		// Places the dialog 160 pixels right of and 150 pixels below the main window's corner.
		setLocation (new Point(x+160, y+150) );
		
		Container cont = getContentPane();
		cont.setLayout (new GridLayout (2,2));
		
		// Starts checked, matching newPlants' default of true in MotherNatureThread.
		newPlantsCB = new JCheckBox ("Plants Spread", true);
		newPlantsCB.addActionListener (this);
		cont.add (newPlantsCB);
			cont.add (new JLabel ("This Allows plants to grow \nbaby plants near them." ) );

		
		
		
		
		
		
		pack();
		// The dialog starts hidden, and the caller shows it.
		setVisible (false);
	}
	public void actionPerformed (ActionEvent e)
	{
		// Passes the checkbox state to the thread, which reads it before each 1-in-11 sprout roll.
		if (e.getSource() == newPlantsCB)
			if (newPlantsCB.isSelected() )
				playPan.getMotherNatureThread().setNewPlants (true);
			else {
					playPan.getMotherNatureThread().setNewPlants (false);
					System.out.println ("NEW PLANTS OFF!!!!!!!!!!");
				 	}
	}//end actionPerformed
}//end MotherNatureWindow class
