/*
 * Keeps a kXML document for reading players; as written, the single-player call returns null and
 * the list call returns a new empty list.
 */
package nornevik.app.basketballtactics.parser;

import nornevik.app.basketballtactics.data.Player;

import java.util.ArrayList;

import org.kxml2.kdom.Document;

public class PlayerInfoParser {

	Document Doc;

	public PlayerInfoParser(Document _Doc) {
		Doc = _Doc;
	}

	public Player doParsePlayerInfo() {

		return null;
	}

	public ArrayList<Player> doParsePlayerInfoList() {
		ArrayList<Player> playerList = new ArrayList<Player>();

		return playerList;
	}
}
