/*
 * Runs the card server's main on a free port in a background thread and connects two line clients;
 * each test sends commands and checks the lines each client reads back. Setup passes the turn from
 * the second client to the first, so the server tests start with the first client to play. The
 * last two tests use UnoGame and card directly, without the server.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The card server, started through UnoServer's main, with two line clients on localhost.
 */
class UnoServerTest {

	static final String CARD = "(red|yellow|green|blue)_([0-9]|skip|reverse|drawTwo)|wild_wild(D4)?";

	Player one, two;

	class Player {
		Socket socket;
		BufferedReader in;
		PrintWriter out;

		Player(int port) throws Exception {
			// Retries up to 100 times, 50 ms apart, because main may not be listening yet; the
			// 101st failure is thrown.
			for (int tries = 0; socket == null; tries++) {
				try {
					socket = new Socket("localhost", port);
				} catch (IOException notYet) {
					if (tries == 100) throw notYet;
					Thread.sleep(50);
				}
			}
			socket.setSoTimeout(5000);
			in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
			out = new PrintWriter(socket.getOutputStream(), true);
		}

		String reads() throws IOException {
			return in.readLine();
		}
	}

	@BeforeEach
	void start() throws Exception {
		// Binding port 0 and closing it gives a free port number for main to bind.
		ServerSocket free = new ServerSocket(0);
		final int port = free.getLocalPort();
		free.close();
		new Thread(() -> {
			try {
				UnoServer.main(new String[] {"" + port});
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}).start();
		// main accepts in order, so the first connection becomes player 1.
		one = new Player(port);
		two = new Player(port);
		two.out.println("turnOver");
		assertEquals("yourTurn", one.reads());
	}

	@AfterEach
	void end() throws IOException {
		one.socket.close();
		two.socket.close();
	}

	@Test
	void chatReachesBothPlayers() throws Exception {
		one.out.println("chat hello   there");
		// Runs of spaces collapse to one and a trailing space is added; the line reaches both
		// players, the sender too.
		assertEquals("chat hello there ", one.reads());
		assertEquals("chat hello there ", two.reads());
	}

	@Test
	void pickUpRequestDealsACardOfTheDeck() throws Exception {
		two.out.println("pickUpRequest");
		String[] answer = two.reads().split(" ");
		assertEquals("cardGained", answer[0]);
		assertTrue(answer[1].matches(CARD), answer[1]);
	}

	@Test
	void drawTwoShowsTheCardAndGivesTheOtherPlayerTwo() throws Exception {
		// A drawTwo is shown to both players, the other player draws two, and the turn comes back
		// to the player who played it.
		one.out.println("playedCard red_drawTwo");
		assertEquals("cardOnTable red_drawTwo", one.reads());
		assertEquals("cardOnTable red_drawTwo", two.reads());
		assertTrue(two.reads().matches("cardGained (" + CARD + ")"));
		assertTrue(two.reads().matches("cardGained (" + CARD + ")"));
		assertEquals("yourTurn", one.reads());
	}

	@Test
	void unoCalledOneTurnsUnoOffAndZeroGivesTheOtherPlayerTwoCards() throws Exception {
		// unoCalled 1 only switches Uno off for both players; unoCalled 0 first deals the other
		// player two cards.
		one.out.println("unoCalled 1");
		assertEquals("toggleUno off", two.reads());
		assertEquals("toggleUno off", one.reads());
		one.out.println("unoCalled 0");
		assertTrue(two.reads().startsWith("cardGained "));
		assertTrue(two.reads().startsWith("cardGained "));
		assertEquals("toggleUno off", two.reads());
		assertEquals("toggleUno off", one.reads());
	}

	@Test
	void iWinTellsTheOtherPlayerYouLose() throws Exception {
		two.out.println("iWin");
		assertEquals("youLose", one.reads());
	}

	@Test
	void deckHoldsTheUsualCardsAndRefillsFromTheDiscards() {
		UnoGame game = new UnoGame();
		Map<String, Integer> count = new HashMap<String, Integer>();
		// 108 deals use up one full deck: 54 distinct ids, each 0 once, every other coloured card
		// twice, and each wild kind four times.
		for (int i = 0; i < 108; i++)
			count.merge(game.giveCard(), 1, Integer::sum);
		assertEquals(54, count.size());
		assertEquals(1, (int) count.get("blue_0"));
		assertEquals(2, (int) count.get("blue_7"));
		assertEquals(2, (int) count.get("yellow_reverse"));
		assertEquals(4, (int) count.get("wild_wildD4"));
		// The draw pile is now empty, so the refill keeps blue_1 on top and returns red_5 and
		// green_skip in either shuffled order.
		game.discard(new card("red_5"));
		game.discard(new card("green_skip"));
		game.discard(new card("blue_1"));
		String first = game.giveCard();
		String second = game.giveCard();
		assertTrue(first.equals("red_5") ? second.equals("green_skip") : first.equals("green_skip") && second.equals("red_5"));
	}

	@Test
	void cardSplitsItsIdIntoColourAndValue() {
		card played = new card("wild_wildD4");
		assertEquals("wild", played.getColor());
		assertEquals("wildD4", played.getValue());
	}
}
