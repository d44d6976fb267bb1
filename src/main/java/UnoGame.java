import java.util.ArrayList;
import java.util.Collections;

class UnoGame {

	private ArrayList<String> deck = new ArrayList<String>(); //draw pile, top card first
	private ArrayList<card> pile = new ArrayList<card>(); //discard pile, top card last
	private int[] cards = new int[3]; //cards held by players 1 and 2

	public UnoGame(){
		String[] colors = {"red", "yellow", "green", "blue"};
		String[] values = {"1","2","3","4","5","6","7","8","9","skip","reverse","drawTwo"};
		for(int c=0; c<colors.length; c++){
			deck.add(colors[c] + "_0");
			//every other card is in each colour twice
			for(int v=0; v<values.length; v++){
				deck.add(colors[c] + "_" + values[v]);
				deck.add(colors[c] + "_" + values[v]);
			}
		}
		for(int i=0; i<4; i++){
			deck.add("wild_wild");
			deck.add("wild_wildD4");
		}
		Collections.shuffle(deck);
	}

	public synchronized String giveCard(){
		//out of cards, so all discards but the top one are shuffled back in
		if(deck.isEmpty()){
			card top = pile.remove(pile.size()-1);
			for(int i=0; i<pile.size(); i++){
				deck.add(pile.get(i).getId());
			}
			pile.clear();
			pile.add(top);
			Collections.shuffle(deck);
		}
		return deck.remove(0);
	}

	public synchronized void discard(card played){
		pile.add(played);
	}

	public synchronized void updateCards(int player, int change){
		cards[player] = cards[player] + change;
	}
}
