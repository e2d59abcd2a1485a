/*
 * Parses the bundled tactic XML into a TacticDocument before each test, then checks the
 * categories, tactics, players, locations and scenes that TacticXmlPackage builds from it.
 */
package nornevik.app.basketballtactics.testcase;

import nornevik.app.basketballtactics.database.manager.TacticXmlPackage;
import nornevik.app.basketballtactics.parser.TacticDocument;
import nornevik.app.basketballtactics.tactic.TacticPack;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class testTacticDBConverter {

	TacticDocument DBConv = null;
	
	@Before
	public void beforeTest() {
		InputStream is = null;
		try {
			is = new FileInputStream("res/raw/tactic.xml");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		Assert.assertNotNull(is);
		
		InputStreamReader isr = new InputStreamReader(is);
		Assert.assertNotNull(isr);
		
		try {
			DBConv = new TacticDocument(isr);
		} catch (Exception e) {
			e.printStackTrace();
			// A parse failure is only printed, and DBConv stays null.
			return;
		}
		
		Assert.assertNotNull(DBConv);
	}
	
	/**
	 * The bundled file holds two categories and three tactics; every tactic has 11 players, each
	 * placed on every page, and one scene a page.
	 */
	@Test
	public void bundledTacticsParse() {
		TacticXmlPackage tacticXmlPackage = new TacticXmlPackage();
		Assert.assertTrue(tacticXmlPackage.initWithTacticDocument(DBConv));
		Assert.assertEquals(2, tacticXmlPackage.getCategoryList().size());
		
		ArrayList<TacticPack> packs = tacticXmlPackage.getTacticPackList();
		Assert.assertEquals(3, packs.size());
		Assert.assertEquals("Pick and Roll", packs.get(0).getCurrentTactic().getName());
		Assert.assertEquals("Defense", packs.get(2).getCurrentCategory().getName());
		for (TacticPack pack : packs) {
			int pages = pack.getSceneList().size();
			Assert.assertEquals(11, pack.getPlayerList().size());
			// Every player has one location per page, so a three-page tactic holds 33 locations.
			Assert.assertEquals(11 * pages, pack.getLocationList().size());
			for (int page = 0; page < pages; page++)
				for (int player = 0; player < 11; player++)
					Assert.assertNotNull(pack.getLocationForPlayerWithPage(player, page));
		}
		Assert.assertEquals(3, packs.get(0).getSceneList().size());
	}
}
