import java.awt.Color;

/**
 * Shows a message for timeout ms, then fades its alpha down in steps of 17 every 50 ms.
 */
class MessageFader extends Thread
{

	String message;
	MessageField field;
	Color originalColor = Color.white;
	int timeout = 1000;

	public MessageFader(MessageField txt, String txtIn)
	{
	
		field = txt;
		message = txtIn;

	}

	public void run()
	{
		Color c = originalColor;

		int r = c.getRed();
		int g = c.getGreen();
		int b = c.getBlue();
		int a = 255;	// alpha #

		field.setText(message);

		try{Thread.sleep(timeout);} catch(InterruptedException ie) {}

		// There are 15 steps (0 to 238), about 750 ms. Alpha lags one step, so the first two
		// frames are opaque and the last is 34.
		for( int step = 0 ; step < 255 ; step += 17 )
			{
			try {
				Thread.sleep(50);
			} catch(InterruptedException ie) {
				System.out.println("InterruptedException  " + ie);
				field.setDisabledTextColor(originalColor);
				break;
			}

			field.setText(message);
			
			field.setDisabledTextColor( new Color(r,g,b,a) );
			a = 255 - step;

			}

		// Show original blank message to refresh
		field.setText("");
		field.setDisabledTextColor(originalColor);

		// Makes it so that all messages can be seen.
		// That is, the text field is checked for a quedMessage,
		// and if it exists, another fade is run with that message.
		// If during that fade another message comes in
		// it will be displayed.  In effect, it only keeps the LAST message
		// that was received during a fade.
		if( !field.getQuedMessage().equals("") )
		{
			message = field.getQuedMessage();
			// timeout 0 starts the queued message fading at once. Calling run() directly keeps it
			// on this thread, so isAlive stays true.
			timeout = 0;
			field.setQuedMessage("");
			run();
		}
	}
}
