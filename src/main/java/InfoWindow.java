/*
 * Non-modal dialog showing the selected object's image, type, name and food or energy figures,
 * filled by updateInfoWin and reset by clearInfoWin. A two-step button opens the name field and
 * then stores the entered name for getNewName to hand out once. For ants a slider from 1 to 10
 * edits strength or sight, whichever grouped box is picked.
 */
import java.awt.Color;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class InfoWindow extends JDialog implements ActionListener,ChangeListener 
{

	private JLabel nameJL;
	private JLabel imageJL;
	private JLabel typeJL;
	private JLabel miscJL;
	private JLabel miscJL2;
	private JTextField nameTF;
	private JButton button;
	private String newName = "";
	/**
	 * Set when a name is confirmed and cleared by getNewName.
	 */
	private boolean isNewName = false;
	private antFarm app;
	private JSlider jslide;
	private JCheckBox strCB;
	private JCheckBox sightCB;
	private ButtonGroup group;
	private Ant antRef;

	public InfoWindow(antFarm app)
	{

		super(app, "Information Window", false);
		this.app = app;

		setVisible(false);
		setResizable(false);
		setLocation(578,247);
		Container cPane = getContentPane();
		// Null layout: components are placed by their setBounds calls.
		cPane.setLayout(null);

		imageJL = new JLabel();
		cPane.add(imageJL);
		imageJL.setBounds(3,0,90,90);

		typeJL = new JLabel("Type:");
		cPane.add(typeJL);
		typeJL.setBounds(80,3,150,16);

		nameJL = new JLabel("Name:");
		cPane.add(nameJL);
		nameJL.setBounds(80,23,150,16);

		miscJL = new JLabel();
		cPane.add(miscJL);
		miscJL.setBounds(80,43,150,16);

		miscJL2 = new JLabel();
		cPane.add(miscJL2);
		miscJL2.setBounds(80,63,150,16);

		button = new JButton("Click to Change Name");
		button.addActionListener(this);
		button.setEnabled(false);
		cPane.add(button);
		button.setBounds(3,83,175,18);

		nameTF = new JTextField();
		cPane.add(nameTF);
		nameTF.setBounds(3,106,175,16);
		nameTF.setEnabled(false);
		nameTF.setBackground(Color.lightGray);

		// Range 1 to 10 bounds the values written to strength or sight.
		jslide = new JSlider(1,10);
		jslide.setBounds(2,128,175,18);
		jslide.setEnabled(false);
		jslide.setPaintLabels(true);
		jslide.setSnapToTicks(true);
		jslide.addChangeListener(this);
		cPane.add(jslide);

		// The group makes the two boxes exclusive, so stateChanged writes one attribute.
		group = new ButtonGroup();
		strCB = new JCheckBox("Strength:", true);
		strCB.addActionListener(this);
		cPane.add(strCB);
		strCB.setBounds(3,148,90,18);
		group.add(strCB);

		sightCB = new JCheckBox("Sight:");
		sightCB.addActionListener(this);
		cPane.add(sightCB);
		sightCB.setBounds(95,148,90,18);
		group.add(sightCB);

		pack();
		setVisible(false);
		// Set after pack, so this fixed size is the one kept.
		setSize(225,200);
		
	}

	public void enableSlider(boolean enable)
	{
		jslide.setEnabled(enable);
		strCB.setEnabled(enable);
		sightCB.setEnabled(enable);
	}

	public void updateInfoWin (InanimateObject o)
	{
		enableSlider(false);	// Turn off slider for InanimateObjects
		// Prefers the dedicated info image, falling back to the object's map image.
		if(o.getInfoWinImage() != null)
			imageJL.setIcon(o.getInfoWinImage());
		else
			imageJL.setIcon(o.getImage());

		nameJL.setText("Name:  " + o.getName());
		typeJL.setText("Type:  " + o.getType());
		button.setEnabled(true);
		miscJL2.setText("");

		// Food takes priority; a non-food object of type "Ant Nest" shows its stored amount
		// instead.
		if(o.isFood())
			miscJL.setText("Food:  " + String.valueOf(o.getAmtFood()));
		else if(o.getType().equals("Ant Nest"))
			miscJL.setText("Stored food:  " + String.valueOf(o.getAmtFood()));
		else
			miscJL.setText("");
		
	}

	public void updateInfoWin (Ant o)
	{
		enableSlider(true);
		// Kept for stateChanged, which writes the slider value back to this ant.
		antRef = o;
		if(o.getInfoWinImage() != null)
			imageJL.setIcon(o.getInfoWinImage());
		else
			imageJL.setIcon(o.getImage());

		nameJL.setText("Name:  " + o.getName());
		typeJL.setText("Type:  " + o.getType());
		button.setEnabled(true);


		miscJL.setText("Energy:  " + String.valueOf(o.getEnergy()) + "  /  " + String.valueOf(o.getEnergyMax()));
		miscJL2.setText("Action:  " + o.getAction());

		strCB.setText("Strength: " + String.valueOf(o.getStrength()));
		sightCB.setText("Sight: " + String.valueOf(o.getSight()));
		// Moves the slider to the chosen attribute; if the value moves, the change event writes
		// that same value back to the ant.
		if(strCB.isSelected())
			jslide.setValue(antRef.getStrength());
		else if(sightCB.isSelected())
			jslide.setValue(antRef.getSight());
		
	}

	public void clearInfoWin()
	{
		imageJL.setIcon(null);
		nameJL.setText("Name:");
		typeJL.setText("Type");
		miscJL.setText("");
		miscJL2.setText("");
		button.setEnabled(false);
		nameTF.setEnabled(false);
		nameTF.setBackground(Color.lightGray);
		nameTF.setText("");
		button.setText("Click to Change Name");
		button.setForeground(Color.black);
		button.requestFocus();
		enableSlider(false);	// Turn off slider
	}

	/**
	 * Hands out a confirmed name once, then empty strings until the next confirmation.
	 */
	public String getNewName()
	{
		String s;
		if(isNewName)
		{
			s = newName;
			isNewName = false;
		}
		else
			s = "";
		return s;
	}
	
	// The change name button has two functions and changes its
	// appearance to show what mode it's in.
	public void actionPerformed(ActionEvent e)
	{

		// The check boxes also report here but are not handled; the slider follows the new choice
		// on the next updateInfoWin.
		if(e.getSource() == button)
			if(nameTF.isEnabled())
			{
				// Blank entries are dropped, but the field is still cleared and locked.
				if(!nameTF.getText().trim().equals(""))
				{
					newName = nameTF.getText().trim();
					isNewName = true;
				}
				nameTF.setText("");
				nameTF.setEnabled(false);
				nameTF.setBackground(Color.lightGray);
				button.setText("Click to Change Name");
				button.setForeground(Color.black);
			}
			else
			{
				button.setForeground(Color.red);
				nameTF.setEnabled(true);
				nameTF.setBackground(Color.white);
				button.setText("Click to Confirm Name");
				nameTF.requestFocus();
			}

	}

	public void stateChanged(ChangeEvent e)
	{
		// antRef is set only by updateInfoWin for an Ant, and the slider stays disabled until that
		// call enables it.
		if(strCB.isSelected())
			antRef.setStrength(jslide.getValue());
		if(sightCB.isSelected())
			antRef.setSight(jslide.getValue());
	}
}
