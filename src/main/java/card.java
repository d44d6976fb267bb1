class card{

	protected String cardId; //ie red_0 or wild_wild2
	protected String value;
	protected String color;


	public card ( String name){
		cardId = name;
	}

	public void setId(String id){
		cardId = id;
	}

	public String getId(){
		return cardId;  
	}

	public String getColor(){
		//parses the ID and return the color
		String color = "";
		boolean flag = false;

		//loops..should be found early
		for(int i=0; i<cardId.length() && !flag; i++){
			//gets the char and adds to the new string
			char single = cardId.charAt(i);
			if(single == '_'){
				//then we go no farther
				flag= true;
			}else{
				color = color + single;
			}
		}
		return color;
	}

	public String getValue(){
		//parses the ID and return the value
		String value = "";
		boolean flag = false;

		for(int i=0; i<cardId.length(); i++){
			//gets the char and adds to the new string
			char single = cardId.charAt(i);
			if(flag){
				//past the underscore, collect the value
				value = value + single;
			}
			if(single == '_'){
				//then we go farther
				flag = true;
				}
		}
		
		return value;
	}

}
