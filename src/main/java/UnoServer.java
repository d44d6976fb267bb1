/*
 * Serves one card game to two socket clients: it listens on args[0] or 4444, gives both handlers
 * the same UnoGame, and points each handler at the other's socket.
 */
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

public class UnoServer {

	public static void main(String[] args) throws IOException {
		int port = 4444;
		if (args.length > 0)
			port = Integer.parseInt(args[0]);
		ServerSocket server = new ServerSocket(port);
		System.out.println("Card server listening on port " + port);
		UnoGame game = new UnoGame();

		//player 1 waits with no opponent yet
		Socket socket1 = server.accept();
		ThreadedEchoHandler player1 = new ThreadedEchoHandler(socket1, null, 1);
		player1.connectGame(game);
		player1.start();

		Socket socket2 = server.accept();
		ThreadedEchoHandler player2 = new ThreadedEchoHandler(socket2, socket1, 2);
		player2.connectGame(game);
		//player 1 gets its opponent before player 2 can send anything
		player1.updateSock(socket2);
		player2.start();
		// Closing the listener refuses later clients; the two accepted sockets stay open.
		server.close();
	}
}
