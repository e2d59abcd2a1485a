package nornevik.app.basketballtactics.testcase;

import nornevik.app.basketballtactics.parser.TacticDocument;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.junit.Assert;
import org.junit.Before;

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
		// A missing file leaves is null, so setup fails here rather than later.
		Assert.assertNotNull(is);
		
		InputStreamReader isr = new InputStreamReader(is);
		Assert.assertNotNull(isr);
		
		try {
			DBConv = new TacticDocument(isr);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		
		Assert.assertNotNull(DBConv);
	}
}
