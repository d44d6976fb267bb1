/*
 * Relays a line-based text protocol between the two players of a card game. Each instance runs on
 * its own thread and reads lines from its player's socket. parse answers each command by printing
 * lines to this player (meout), the opponent (youout), or both, while drawing cards from and
 * reporting hand-size changes to a shared UnoGame. connectGame must be called before
 * pickUpRequest, unoCalled or playedCard arrive, since those use game.
 */
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.StringTokenizer;

class ThreadedEchoHandler extends Thread {  

	private Socket me;  
	/**
	 * Opponent's socket, only ever written to; it may be null at construction and can be replaced
	 * later by updateSock.
	 */
	private Socket you;  
	private PrintWriter youout;
	private PrintWriter meout;
	private int PlayerNo;
	private int otherPlayerNo;
	private UnoGame game;
	private BufferedReader inme;
	private String income = "";


	public ThreadedEchoHandler(Socket s, Socket k, int ply) {  
		me = s;  
		you = k;
		PlayerNo = ply;
		// Any number other than 1 makes the opponent player 1, so ply 1 gives 2 and ply 2 gives 1.
		if (PlayerNo ==1){
			otherPlayerNo = 2;
		}else
			otherPlayerNo = 1;
	}  
	public void connectGame( UnoGame ug){
		game = ug;
	}


	public void run() {  
		int flag = 1;
		try{
			inme= new BufferedReader
    				(new InputStreamReader (me.getInputStream() ));
    		meout = new PrintWriter(me.getOutputStream(), true);
    		if (you!= null)
    			youout = new PrintWriter(you.getOutputStream(), true);
    		
    		
    		// readLine returns null when the client closes its side; that ends the loop, and
    		// finally closes only this player's socket.
    		while(flag !=0){
    			income = inme.readLine();
    			if(income == null)
    				flag = 0;
    			else
    				parse(income);
    		}

		}catch(IOException ex){
			System.out.println("Error " + ex );
		}finally{
			try{
				me.close();
			}catch(IOException ex){
			}
		}

	}

	public void parse (String in){
		StringTokenizer msgtokens = new StringTokenizer(in);
		
		// An empty line yields an empty command that matches none of the checks below, though it
		// is still printed at the end.
		String command = msgtokens.hasMoreTokens() ? msgtokens.nextToken() : "";
		
		//if for a chat message
		if(command.equals("chat")){
			String temp = "";
			String msg = "";
			// Tokens are rejoined with single spaces plus a trailing one, so "chat hi   there"
			// reaches both players as "chat hi there ".
			while(msgtokens.hasMoreTokens()){
			temp = ""+msgtokens.nextToken().trim();
			msg = msg + temp + " ";
		}
		youout.println("chat "+ msg);
		meout.println("chat "+ msg);
		}
	
//if just asked to pickup a card 
		if(command.equals("pickUpRequest")){
			meout.println("cardGained " + game.giveCard());
			game.updateCards(PlayerNo,1);
		}
		
		//if just declared uno or not
		if(command.equals("unoEcho")){
			String temp ="";
			temp = msgtokens.nextToken().trim();
			youout.println("toggleUno " + temp);
			meout.println("toggleUno " + temp);
			System.out.println("unoEcho recieved... " + temp);
		}
		//if not gonna play a card
		if(command.equals("turnOver")){
			youout.println("yourTurn");
		}

		//if an uno has been called on an opponent
		if(command.equals("unoCalled")){
			// A value of 1 only clears the uno flag on both sides; any other value first gives the
			// opponent two cards and adds 2 to its count.
			int a = Integer.valueOf(msgtokens.nextToken()).intValue();
			//returned a 1 to play (successful)
			if(a ==1){
				youout.println("toggleUno off");
				meout.println("toggleUno off");
			}else{
				//wrong accusation
				youout.println("cardGained " + game.giveCard());
				youout.println("cardGained " + game.giveCard());
				game.updateCards(otherPlayerNo,2);
				youout.println("toggleUno off");
				meout.println("toggleUno off");
			}
		}
		
		if(command.equals("iWin")){
			youout.println("youLose");
			System.out.println("Game Over, player " + PlayerNo + " wins!");
		}

		if(command.equals("playedCard")){
			String temp ="";
			temp = msgtokens.nextToken().trim();
			// The text after the first underscore picks what follows. red_skip gives skip, so the
			// opponent gets turnOver and this player keeps the turn. drawTwo and wildD4 also keep
			// the turn here, after feeding the opponent two or four cards.
			card played = new card(temp);
			//put the played card on the discard pile
			game.discard(played);
			youout.println("cardOnTable " + temp );
			meout.println("cardOnTable " + temp );
			game.updateCards(PlayerNo,-1);
			
			//check to see if something spiecial happened
			//player plays draw two, your turn... they gain two
			if(played.getValue().equals("drawTwo")){
				youout.println("cardGained " + game.giveCard());
				youout.println("cardGained " + game.giveCard());
				meout.println("yourTurn");
				game.updateCards(otherPlayerNo,2);
			}else if(played.getValue().equals("skip")||played.getValue().equals("reverse")){
				youout.println("turnOver " + temp);
				meout.println("yourTurn " + temp);
			}else if(played.getValue().equals("wildD4")){
			youout.println("cardGained " + game.giveCard());
			youout.println("cardGained " + game.giveCard());
			
			youout.println("cardGained " + game.giveCard());
			youout.println("cardGained " + game.giveCard());
			game.updateCards(otherPlayerNo,4);
			meout.println("yourTurn " + temp );
			}else if(played.getValue().equals("wild")){
				youout.println("yourTurn " + temp);
			}else{
				youout.println("yourTurn " + temp );
			}
		}
		System.out.println(in);
	}

	public void updateSock(Socket k){
		try{
			you = k;
			youout = new PrintWriter(you.getOutputStream(), true);
		}catch(IOException ex){
			System.out.println("Error " + ex );
		}
	}
}
