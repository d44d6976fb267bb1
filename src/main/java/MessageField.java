import java.awt.Color;
import java.awt.Font;

import javax.swing.JTextArea;

/**
 * Disabled and black on black, so the text shows only through the disabled text colour that
 * MessageFader animates.
 */
public class MessageField extends JTextArea
{

	private antFarm app;
	private MessageFader fader;
	private String quedMessage = "";	// For placing in events that occur
										// while a message is fading.

	public MessageField(antFarm app)
	{

		this.app = app;

		setBackground(Color.black);
		setForeground(Color.black);
		setCaretColor(Color.black);
		setFont(new Font("Impact",Font.PLAIN,18));
		setDisabledTextColor(Color.white);
		setEnabled(false);
		setEditable(false);
	}

	public String getQuedMessage()
		{
			return quedMessage;
		}
	public void setQuedMessage(String newString)
		{
			quedMessage = newString;
		}
	public void setMessage(String message)
	{
		// Checks to see if last MessageFader is still going
		if ( fader == null || !fader.isAlive() )
		{
			fader = new MessageFader(this, message);
			fader.start();
		}
		else
		{
			quedMessage = message;
		}
		
	}

}
