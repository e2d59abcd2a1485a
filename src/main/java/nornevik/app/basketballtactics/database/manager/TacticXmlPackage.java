/*
 * Turns a parsed tactic XML document into model objects and regroups them into one pack per
 * tactic. initWithTacticDocument walks the tree in three levels (category, tactic and player
 * elements) and fills flat Category, Tactic, Player, Scene and Location lists kept in fields. The
 * lists are linked by positions, not stored keys: a tactic's category id is its category's index,
 * and players, scenes and locations carry the global index of their tactic element.
 * makeTacticPackList then groups the flat lists per tactic, so initWithTacticDocument must succeed
 * before getTacticPackList is used.
 */
package nornevik.app.basketballtactics.database.manager;

import nornevik.app.basketballtactics.customtype.LocationArray;
import nornevik.app.basketballtactics.data.Category;
import nornevik.app.basketballtactics.data.Location;
import nornevik.app.basketballtactics.data.Player;
import nornevik.app.basketballtactics.data.Scene;
import nornevik.app.basketballtactics.data.Tactic;
import nornevik.app.basketballtactics.parser.TacticDocument;
import nornevik.app.basketballtactics.tactic.TacticPack;

import java.util.ArrayList;

import org.kxml2.kdom.Document;
import org.kxml2.kdom.Element;

public class TacticXmlPackage {
	private DatabaseManager databaseManager;
	private TacticDocument tacticDoc ;
	/**
	 * Flat lists filled by initWithTacticDocument and read by makeTacticPackList; a later
	 * successful init replaces them rather than appending.
	 */
	private ArrayList<Category>CategoryList;
	private ArrayList<Tactic>TacticList;
	protected ArrayList<Player>PlayerList;
	private ArrayList<Scene>SceneList;
	private ArrayList<Location>LocationList;

	/**
	 * The id is left unset here; getCategoryListFromCategoryElementList assigns it from the
	 * element's position.
	 */
	protected Category getCategory(Element el)
	{
		String name = el.getAttributeValue(null, "name");
		String desc = el.getAttributeValue(null, "desc");

		Category category = new Category();
		category.setName(name);
		category.setDesc(desc);
		return category;
	}

	protected Tactic  getTactic(Element el,int categoryId)
	{
		String name = el.getAttributeValue(null, "name");
		String desc = el.getAttributeValue(null, "desc");
		Tactic tactic = new Tactic();
		tactic.setCategoryId(categoryId);
		tactic.setName(name);
		tactic.setDesc(desc);

		return tactic;
	}



	/**
	 * Side and position become integer codes through verifySide and verifyPosition, with -1 for an
	 * absent or unknown value.
	 */
	protected Player  getPlayer(Element el,int tacticId)
	{
		String side = el.getAttributeValue(null, "side");
		String position = el.getAttributeValue(null, "position");
		Player player = new Player();
		player.setSide(verifySide(side));
		player.setPosition(verifyPosition(position));
		player.setTacticId(tacticId);
		return player;
	}

	/**
	 * Integer.parseInt throws NumberFormatException when page is missing or not a decimal integer,
	 * and that exception propagates out of initWithTacticDocument.
	 */
	private Scene  getScene(Element el ,int tacticId){
		int page = Integer.parseInt(el.getAttributeValue(null, "page"));
		String desc = el.getAttributeValue(null, "desc");
		Scene scene = new Scene();
		scene.setPage(page);
		scene.setDesc(desc);
		scene.setTacticId(tacticId);
		return scene;
	}

	/**
	 * Page, x and y must all be decimal integers or parsing throws; playerId and tacticId come
	 * from the caller.
	 */
	private Location  getLocation(Element el,int tacticId,int playerId)
	{
		int page = Integer.parseInt(el.getAttributeValue(null, "page"));
		int x = Integer.parseInt(el.getAttributeValue(null, "x"));
		int y = Integer.parseInt(el.getAttributeValue(null, "y"));

		Location location = new Location();
		location.setPage(page);
		location.setPlayerPosX(x);
		location.setPlayerPosY(y);
		location.setTacticId(tacticId);
		location.setPlayerId(playerId);
		return location;
	}
	/**
	 * Builds the packs again on each call, so every call returns new TacticPack objects.
	 */
	public ArrayList<TacticPack> getTacticPackList()
	{
		return makeTacticPackList();
	}

	/**
	 * Only direct element children named category are kept, in document order; text nodes and
	 * deeper elements are skipped.
	 */
	protected ArrayList<Element> parseCategoryElementList(Element root)
	{
		// First, Parse Category
		ArrayList<Element> list = new ArrayList<Element>();
		for (int i = 0; i < root.getChildCount(); i++) {
			if (root.getType(i) == Element.ELEMENT) {
				Element elCategory = (Element) root.getChild(i);
				if (elCategory.getName().equals("category")) {
					list.add(elCategory);
				}
			}
		}
		return list;
	}

	/**
	 * Tactics are collected category by category in document order, which gives each tactic its
	 * global index. getTacticListFromCategoryElementList walks the tree the same way, so index i
	 * in both lists refers to the same tactic.
	 */
	protected ArrayList<Element> parseTacticElementList(ArrayList<Element> categoryElementList)
	{
		// Second, Parse Tactic
		ArrayList<Element> list = new ArrayList<Element>();
		for(int i = 0; i < categoryElementList.size(); i++)
		{

			Element elCategory = categoryElementList.get(i);

			for (int j = 0; j < elCategory.getChildCount(); j++) {
				if (elCategory.getType(j) == Element.ELEMENT) {
					Element elTactic = (Element) elCategory.getChild(j);
					if (elTactic.getName().equals("tactic")) {
						list.add(elTactic);
					}
				}
			}
		}
		return list;
	}

	/**
	 * Players are gathered tactic by tactic in the same order that
	 * getPlayerListFromTacticElementList uses, so position i here matches PlayerList.get(i).
	 */
	protected ArrayList<Element> parsePlayerElementList(ArrayList<Element> tacticElementList)
	{
		ArrayList<Element> list = new ArrayList<Element>();

		// Third, Parse Player

		for (int i = 0; i < tacticElementList.size(); i++) {

			Element elTactic= tacticElementList.get(i);
			for (int j = 0; j < elTactic.getChildCount(); j++) {
				if (elTactic.getType(j) == Element.ELEMENT) {
					Element elPlayer = (Element) elTactic.getChild(j);
					if (elPlayer.getName().equals("player")) {
						list.add(elPlayer);
					}
				}
			}
		}
		return list;
	}

	/**
	 * Each id is the category's position, so the third category element gets id 2;
	 * makeTacticPackList relies on this when it calls CategoryList.get.
	 */
	protected ArrayList<Category> getCategoryListFromCategoryElementList(ArrayList<Element> categoryElementList)
	{
		ArrayList<Category> list = new ArrayList<Category>();
		for (int tmpCategoryIdx = 0; tmpCategoryIdx < categoryElementList.size(); tmpCategoryIdx++) {
			Category category = getCategory(categoryElementList.get(tmpCategoryIdx)) ;
			category.setId(tmpCategoryIdx);
			list.add(category);
		}
		return list;
	}

	/**
	 * categoryId is the category's index in categoryElementList. Tactics get no id; their position
	 * in the returned list is their identity.
	 */
	protected ArrayList<Tactic> getTacticListFromCategoryElementList(ArrayList<Element> categoryElementList)
	{
		ArrayList<Tactic> tacticList = new ArrayList<Tactic>();
		for (int tmpCategoryIdx = 0; tmpCategoryIdx < categoryElementList.size(); tmpCategoryIdx++) {
			Element el = categoryElementList.get(tmpCategoryIdx);
			for (int k = 0; k < el.getChildCount(); k++) {
				if (el.getType(k) == Element.ELEMENT) {
					Element elChild = (Element) el.getChild(k);
					if (elChild.getName().equals("tactic"))
					{
						Tactic tactic = getTactic(elChild,tmpCategoryIdx);
						tacticList.add(tactic);
					}
				}
			}
		}
		return tacticList;
	}
	/**
	 * tacticId is the owning tactic's index across all categories. With two tactics in the first
	 * category and one in the second, players of that third tactic get tacticId 2.
	 */
	protected ArrayList<Player> getPlayerListFromTacticElementList(ArrayList<Element> tacticElementList)
	{
		ArrayList<Player> playerList = new ArrayList<Player>();
		for (int tmpTacticIdx = 0; tmpTacticIdx < tacticElementList.size(); tmpTacticIdx++) {
			Element el = tacticElementList.get(tmpTacticIdx);
			for (int k = 0; k < el.getChildCount(); k++) {
				if (el.getType(k) == Element.ELEMENT) {
					Element elChild = (Element) el.getChild(k);
					if (elChild.getName().equals("player")) {
						Player player= getPlayer(elChild,tmpTacticIdx);
						playerList.add(player);
					}
				}
			}
		}
		return playerList;
	}

	/**
	 * Uses the same global tactic index as players, so makeTacticPackList can match scenes to
	 * tactics.
	 */
	protected ArrayList<Scene> getSceneListFromTacticElementList(ArrayList<Element> tacticElementList)
	{
		ArrayList<Scene> list = new ArrayList<Scene>();
		for (int tmpTacticIdx = 0; tmpTacticIdx < tacticElementList.size(); tmpTacticIdx++) {
			Element el = tacticElementList.get(tmpTacticIdx);
			for (int k = 0; k < el.getChildCount(); k++) {
				if (el.getType(k) == Element.ELEMENT) {
					Element elChild = (Element) el.getChild(k);
					if (elChild.getName().equals("scene"))
					{
						Scene scene = getScene(elChild,tmpTacticIdx);
						list.add(scene);
					}
				}
			}
		}
		return list;
	}

	/**
	 * Reads the PlayerList field, so getPlayerListFromTacticElementList must have been assigned
	 * first.
	 */
	protected LocationArray getLocationListFromPlayerElementList(ArrayList<Element> playerElementList)
	{
		LocationArray list = new LocationArray();
		for (int tmpPlayerIdx = 0; tmpPlayerIdx < playerElementList.size(); tmpPlayerIdx++) {
			Element el = playerElementList.get(tmpPlayerIdx);
			for (int k = 0; k < el.getChildCount(); k++) {
				if (el.getType(k) == Element.ELEMENT) {
					Element elChild = (Element) el.getChild(k);
					if (elChild.getName().equals("location"))
					{
						// tacticId comes from the matching Player; playerId is the global player
						// index modulo 11, so the player at index 13 gets 2.
						Location location = getLocation(elChild,PlayerList.get(tmpPlayerIdx).getTacticId(),tmpPlayerIdx % 11 );
						list.add(location);
					}
				}
			}
		}
		return list;
	}

	/**
	 * For each tactic at position idx, scans the whole player, scene and location lists for a
	 * tacticId equal to idx, so the cost grows with tactics times items. The list fields are null
	 * until initWithTacticDocument has succeeded.
	 */
	protected ArrayList<TacticPack> makeTacticPackList() {

		ArrayList<TacticPack> tacticPackList = new ArrayList<TacticPack>();
		int idx = 0;
		for(idx = 0 ; idx < TacticList.size(); idx++)
		{
			TacticPack tacticPack = new TacticPack();
			Tactic tactic  = TacticList.get(idx);
			// Works because category ids equal list positions, as set in
			// getCategoryListFromCategoryElementList.
			Category category = CategoryList.get(tactic.getCategoryId());
			ArrayList<Player>playerList = new ArrayList<Player>();
			for(int k = 0; k < PlayerList.size() ; k++)
			{
				Player player = PlayerList.get(k);
				if(player.getTacticId() == idx)
				{
					playerList.add(player);
				}
			}
			ArrayList<Scene>sceneList = new ArrayList<Scene>();
			for(int k = 0; k < SceneList.size() ; k++)
			{
				Scene scene = SceneList.get(k);
				if(scene.getTacticId() == idx)
				{
					sceneList.add(scene);
				}
			}
			LocationArray locationList = new LocationArray();
			for(int k = 0; k < LocationList.size() ; k++)
			{
				Location location = LocationList.get(k);
				if(location.getTacticId() == idx)
				{
					locationList.add(location);
				}
			}
			tacticPack.setCurrentTactic(tactic);
			tacticPack.setCurrentCategory(category);
			tacticPack.setPlayerList(playerList);
			tacticPack.setSceneList(sceneList);
			tacticPack.setLocationList(locationList);
			tacticPackList.add(tacticPack);
		}
		return tacticPackList;
	}

	/**
	 * Maps offense, defense and neutral to 0, 1 and 2. The comparison is case-sensitive, and null
	 * or any other text gives -1.
	 */
	private int verifySide(String side)
	{
		int result = -1;
		if ("offense".equals(side)) {
			result = 0;
		} else if ("defense".equals(side)) {
			result = 1;
		} else if ("neutral".equals(side)) {
			result = 2;
		}
		return result;
	}

	/**
	 * For example SF gives 2 and BALL gives 7, while a lowercase pg falls through to -1.
	 */
	private int verifyPosition(String pos)
	{
		int result = -1;
		if ("PG".equals(pos)) {
			result = 0;
		} else if ("SG".equals(pos)) {
			result = 1;
		} else if ("SF".equals(pos)) {
			result = 2;
		} else if ("PF".equals(pos)) {
			result = 3;
		} else if ("C".equals(pos)) {
			result = 4;
		} else if ("G".equals(pos)) {
			result = 5;
		} else if ("F".equals(pos)) {
			result = 6;
		} else if ("BALL".equals(pos)) {
			result = 7;
		}
		return result;
	}

/**
 * Returns false and leaves the list fields as they were when the document has no tree; tacticDoc
 * is replaced either way.
 */
public boolean initWithTacticDocument(TacticDocument docParam)
{
	tacticDoc = docParam;
	boolean result = false;
	Document doc = tacticDoc.getDocument();
	if(doc != null)
	{
		Element root = doc.getRootElement();

		ArrayList<Element> categoryElementList = parseCategoryElementList(root);
		ArrayList<Element> tacticElementList = parseTacticElementList(categoryElementList);
		ArrayList<Element> playerElementList = parsePlayerElementList(tacticElementList);

		// Order matters: PlayerList has to be assigned before getLocationListFromPlayerElementList
		// reads it.
		CategoryList = getCategoryListFromCategoryElementList(categoryElementList);
		TacticList = getTacticListFromCategoryElementList(categoryElementList);
		PlayerList = getPlayerListFromTacticElementList(tacticElementList);
		SceneList = getSceneListFromTacticElementList(tacticElementList);
		LocationList = getLocationListFromPlayerElementList(playerElementList);
		result = true;
	}
	return result;
}

	public ArrayList<Category> getCategoryList() {
		return this.CategoryList;
	}

}
