/*
 * Unit tests for the XML parsing helpers inherited from TacticXmlPackage, run against one fixed
 * document. The document holds one category with one tactic, ten players each with two locations,
 * and two scenes. Before each test the fixture text is parsed with TacticDocument and its root
 * element is stored in Root. Every test then walks the same chain, from root to category elements
 * to tactic elements to player elements, and checks counts and values taken from the fixture.
 */
package nornevik.app.basketballtactics.testcase;

import nornevik.app.basketballtactics.customtype.LocationArray;
import nornevik.app.basketballtactics.data.Category;
import nornevik.app.basketballtactics.data.Player;
import nornevik.app.basketballtactics.data.Scene;
import nornevik.app.basketballtactics.data.Tactic;
import nornevik.app.basketballtactics.database.manager.TacticXmlPackage;
import nornevik.app.basketballtactics.parser.TacticDocument;

import java.util.ArrayList;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.kxml2.kdom.Document;
import org.kxml2.kdom.Element;

/**
 * Extends the class under test so its parsing helpers and its PlayerList field can be used
 * directly, with no separate instance.
 */
public class testTacticXmlPackage extends TacticXmlPackage{
	/**
	 * Root element of the parsed fixture, set again before every test so no test depends on
	 * another's parse.
	 */
	private Element Root;
	@Before
	public void beforeTest(){
		// Player elements are listed offense first, then defense, each in the order PG, SG, SF,
		// PF, C. Page 1 x is 5 more than page 0 x. Offense y goes from 80 to 75 and defense y from
		// 110 to 120. Every expected count and value below comes from this text, so editing it
		// means updating those assertions.
		String source ="<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
		 "<header app=\"Basketball Tactics\" author=\"Sample Studio\" version=\"1.0\">\n" + 
		 "\t<category name=\"Quick offense\" desc=\"very quick quick\">\n" + 
		 "\t\t<tactic name=\"fast and quick #1\" desc=\"this is really fast\">\n" + 
          	"\t\t\t<player side=\"offense\" position=\"PG\">\n" + 
              "\t\t\t\t<location page=\"0\" x=\"20\" y=\"80\"></location>\n" + 
              "\t\t\t\t<location page=\"1\" x=\"25\" y=\"75\"></location>\n" + 
              "\t\t\t</player>\n" + 
          	"\t\t\t<player side=\"offense\" position=\"SG\">\n" + 
              "\t\t\t\t<location page=\"0\" x=\"30\" y=\"80\"></location>\n" + 
              "\t\t\t\t<location page=\"1\" x=\"35\" y=\"75\"></location>\n" + 
              "\t\t\t</player>\n" + 
          	"\t\t\t<player side=\"offense\" position=\"SF\">\n" + 
              "\t\t\t\t<location page=\"0\" x=\"40\" y=\"80\"></location>\n" + 
              "\t\t\t\t<location page=\"1\" x=\"45\" y=\"75\"></location>\n" + 
              "\t\t\t</player>\n" + 
          	"\t\t\t<player side=\"offense\" position=\"PF\">\n" + 
              "\t\t\t\t<location page=\"0\" x=\"50\" y=\"80\"></location>\n" + 
              "\t\t\t\t<location page=\"1\" x=\"55\" y=\"75\"></location>\n" + 
              "\t\t\t</player>\n" + 
          	"\t\t\t<player side=\"offense\" position=\"C\">\n" + 
              "\t\t\t\t<location page=\"0\" x=\"60\" y=\"80\"></location>\n" + 
              "\t\t\t\t<location page=\"1\" x=\"65\" y=\"75\"></location>\n" + 
              "\t\t\t</player>\n" + 
          
            "\t\t\t<player side=\"defense\" position=\"PG\">\n" + 
              "\t\t\t\t<location page=\"0\" x=\"20\" y=\"110\"></location>\n" + 
              "\t\t\t\t<location page=\"1\" x=\"25\" y=\"120\"></location>\n" + 
              "\t\t\t</player>\n" + 
          	"\t\t\t<player side=\"defense\" position=\"SG\">\n" + 
              "\t\t\t\t<location page=\"0\" x=\"30\" y=\"110\"></location>\n" + 
              "\t\t\t\t<location page=\"1\" x=\"35\" y=\"120\"></location>\n" + 
              "\t\t\t</player>\n" + 
          	"\t\t\t<player side=\"defense\" position=\"SF\">\n" + 
              "\t\t\t\t<location page=\"0\" x=\"40\" y=\"110\"></location>\n" + 
              "\t\t\t\t<location page=\"1\" x=\"45\" y=\"120\"></location>\n" + 
              "\t\t\t</player>\n" + 
          	"\t\t\t<player side=\"defense\" position=\"PF\">\n" + 
              "\t\t\t\t<location page=\"0\" x=\"50\" y=\"110\"></location>\n" + 
              "\t\t\t\t<location page=\"1\" x=\"55\" y=\"120\"></location>\n" + 
              "\t\t\t</player>\n" + 
          	"\t\t\t<player side=\"defense\" position=\"C\">\n" + 
              "\t\t\t\t<location page=\"0\" x=\"60\" y=\"110\"></location>\n" + 
              "\t\t\t\t<location page=\"1\" x=\"65\" y=\"120\"></location>\n" + 
              "\t\t\t</player>\n" + 
              "\t\t\t\n" + 
              "\t\t\t<scene page=\"0\" desc=\"This is scene 1. Gogogo!\" playerWithBall=\"0\"></scene>\n" + 
              "\t\t\t<scene page=\"1\" desc=\"This is scene 2. Gogogo!!\" playerWithBall=\"1\"></scene>\n" + 
              "\t\t</tactic>\n" + 
             "\t</category>\n" + 
             "</header>";
        TacticDocument tacticDoc = new TacticDocument(source);
        Document doc = tacticDoc.getDocument();
        Root = doc.getRootElement();
		// If TacticDocument yields no root, each test fails here instead of failing later inside a
		// helper.
		Assert.assertNotNull(Root);
	}
	@Test
	public void testParseCategoryElementList(){

		ArrayList<Element> categoryElementList = parseCategoryElementList(Root);	
        // The fixture holds exactly one category element under the header.
        Assert.assertEquals(1, categoryElementList.size());
	}
	@Test
	public void testParseTacticElementList(){
		
		ArrayList<Element> categoryElementList = parseCategoryElementList(Root);	
		ArrayList<Element> tacticElementList = parseTacticElementList(categoryElementList);
        // The one category holds one tactic element, so the flattened tactic list has one entry.
        Assert.assertEquals(1, tacticElementList.size());
	}
	@Test
	public void testParsePlayerElementList(){
		ArrayList<Element> categoryElementList = parseCategoryElementList(Root);	
		ArrayList<Element> tacticElementList = parseTacticElementList(categoryElementList);
		ArrayList<Element> playerElementList = parsePlayerElementList(tacticElementList);
		// Ten player elements, five offense and five defense, all in the single tactic.
		Assert.assertEquals(10, playerElementList.size());
	}
	
	@Test
	public void testGetCategoryListFromCategoryElementList(){
		ArrayList<Element> categoryElementList = parseCategoryElementList(Root);	
		ArrayList<Category> CategoryList = getCategoryListFromCategoryElementList(categoryElementList);
		Assert.assertEquals(1, CategoryList.size());
		// The name and description come from the category element's name and desc attributes.
		Assert.assertEquals("Quick offense", CategoryList.get(0).getName());
		Assert.assertEquals("very quick quick", CategoryList.get(0).getDesc());
	}
	@Test
	public void testGetTacticListFromCategoryElementList(){
		
		ArrayList<Element> categoryElementList = parseCategoryElementList(Root);	
		ArrayList<Tactic> tacticList = getTacticListFromCategoryElementList(categoryElementList);
		Assert.assertEquals(1, tacticList.size());
		// The tactic is reached straight from the category elements, with no separate tactic
		// element step, and its name and desc come from the tactic element's attributes.
		Assert.assertEquals("fast and quick #1", tacticList.get(0).getName());
		Assert.assertEquals("this is really fast", tacticList.get(0).getDesc());

	}
	@Test
	public void testGetPlayerListFromTacticElementList(){
		ArrayList<Element> categoryElementList = parseCategoryElementList(Root);	
		ArrayList<Element> tacticElementList = parseTacticElementList(categoryElementList);
		ArrayList<Player> PlayerList = getPlayerListFromTacticElementList(tacticElementList);
		Assert.assertEquals(10, PlayerList.size());
		// Side and position are expected as numbers: offense 0, defense 1, and PG, SG, SF, PF, C
		// as 0 to 4, in document order. For example, the sixth player, defense PG, must give side
		// 1 and position 0.
		Assert.assertEquals(0, PlayerList.get(0).getSide());
		Assert.assertEquals(0, PlayerList.get(0).getPosition());
		Assert.assertEquals(0, PlayerList.get(1).getSide());
		Assert.assertEquals(1, PlayerList.get(1).getPosition());
		Assert.assertEquals(0, PlayerList.get(2).getSide());
		Assert.assertEquals(2, PlayerList.get(2).getPosition());
		Assert.assertEquals(0, PlayerList.get(3).getSide());
		Assert.assertEquals(3, PlayerList.get(3).getPosition());
		Assert.assertEquals(0, PlayerList.get(4).getSide());
		Assert.assertEquals(4, PlayerList.get(4).getPosition());
		Assert.assertEquals(1, PlayerList.get(5).getSide());
		Assert.assertEquals(0, PlayerList.get(5).getPosition());
		Assert.assertEquals(1, PlayerList.get(6).getSide());
		Assert.assertEquals(1, PlayerList.get(6).getPosition());
		Assert.assertEquals(1, PlayerList.get(7).getSide());
		Assert.assertEquals(2, PlayerList.get(7).getPosition());
		Assert.assertEquals(1, PlayerList.get(8).getSide());
		Assert.assertEquals(3, PlayerList.get(8).getPosition());
		Assert.assertEquals(1, PlayerList.get(9).getSide());
		Assert.assertEquals(4, PlayerList.get(9).getPosition());
		}
	@Test
	public void testGetSceneListFromTacticElementList(){
		ArrayList<Element> categoryElementList = parseCategoryElementList(Root);	
		ArrayList<Element> tacticElementList = parseTacticElementList(categoryElementList);
		ArrayList<Scene> SceneList = getSceneListFromTacticElementList(tacticElementList);
		Assert.assertEquals(2, SceneList.size());
		// Scene page numbers and desc text are taken from the two scene elements in document
		// order.
		Assert.assertEquals(0, SceneList.get(0).getPage());
		Assert.assertEquals("This is scene 1. Gogogo!", SceneList.get(0).getDesc());
		Assert.assertEquals(1, SceneList.get(1).getPage());
		Assert.assertEquals("This is scene 2. Gogogo!!", SceneList.get(1).getDesc());
	}

	@Test
	public void testGetLocationListFromPlayerElementList(){
		ArrayList<Element> categoryElementList = parseCategoryElementList(Root);	
		ArrayList<Element> tacticElementList = parseTacticElementList(categoryElementList);
		ArrayList<Element> playerElementList = parsePlayerElementList(tacticElementList);
		// The players are stored in the inherited PlayerList field before the locations are
		// gathered from the player elements.
		PlayerList = getPlayerListFromTacticElementList(tacticElementList);
		LocationArray LocationList = getLocationListFromPlayerElementList(playerElementList);
		// Ten players with two locations each give 20. The first entry must be the offense PG's
		// page 0 point (20, 80), so locations are expected in document order.
		Assert.assertEquals(20, LocationList.size());
		Assert.assertEquals(0, LocationList.get(0).getPage());
		Assert.assertEquals(20, LocationList.get(0).getPlayerPosX());
		Assert.assertEquals(80, LocationList.get(0).getPlayerPosY());
	}
}
